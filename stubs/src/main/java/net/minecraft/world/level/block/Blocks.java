// Host API stand-in: the vanilla blocks the mod names, in the block registry.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air"), f_152550_ = register("deepslate"), f_50354_ = register("packed_ice"),
            f_50080_ = register("obsidian"), f_220855_ = register("sculk");

    private static Block register(String name) {
        Block block = new Block();
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
