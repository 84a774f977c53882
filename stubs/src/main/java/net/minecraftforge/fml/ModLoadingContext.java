// Host API stand-in: the configs of the mod being loaded, by file name.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String activeModId;
    public final Map<String, ModConfig> configs = new LinkedHashMap<>();

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        registerConfig(type, spec, activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    // As Forge does, a second config under a file name already taken is a conflict.
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        if (configs.putIfAbsent(fileName, new ModConfig(type, spec, fileName)) != null)
            throw new IllegalStateException("Config conflict detected: " + fileName);
    }
}
