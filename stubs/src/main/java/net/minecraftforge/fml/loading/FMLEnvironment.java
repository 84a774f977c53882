// Host API stand-in: the side the launcher picked.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Writable here so the launcher can pick the side; final in Forge.
     */
    public static Dist dist = Dist.CLIENT;
}
