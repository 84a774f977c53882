package com.er.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The recipe config file; it holds no option yet.
 */
public final class ERRecipeConfig
{
    /**
     * An empty spec, so the recipe config file holds no entries.
     */
    public static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();

    private ERRecipeConfig() {}
}
