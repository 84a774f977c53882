/*
 * Builds the mod's common config spec from one switch and five ranged numbers, and exposes each
 * through a typed getter. Every value is defined on one shared builder before SPEC is built from
 * it, so each getter reads the value held by that spec; the double values are narrowed to float
 * for callers.
 */
package com.er.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's common config: the jump arc switch and the shape of its curve.
 */
public final class ERConfig
{
    /**
     * Shared by every define below; the fields must stay above SPEC, because static fields
     * initialise in order and any value defined after build would not be in the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue JUMP_ARC_ENABLED = BUILDER.define("jumpArcEnabled", true);
    // Blocks the curve rises to, and the seconds of each of its phases.
    public static final ForgeConfigSpec.DoubleValue JUMP_PEAK = BUILDER.defineInRange("jumpPeak", 1.25, 0.0, 8.0);
    public static final ForgeConfigSpec.DoubleValue JUMP_WINDUP = BUILDER.defineInRange("jumpWindupSeconds", 0.05, 0.0, 2.0);
    /**
     * Rise has a floor of 0.05 seconds and fall one of 0.1, while windup and hang may be 0, so
     * only those two phases can be skipped entirely.
     */
    public static final ForgeConfigSpec.DoubleValue JUMP_RISE = BUILDER.defineInRange("jumpRiseSeconds", 0.3, 0.05, 2.0);
    public static final ForgeConfigSpec.DoubleValue JUMP_HANG = BUILDER.defineInRange("jumpHangSeconds", 0.1, 0.0, 2.0);
    public static final ForgeConfigSpec.DoubleValue JUMP_FALL = BUILDER.defineInRange("jumpFallSeconds", 0.6, 0.1, 4.0);

    /**
     * Built last, from everything defined above.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private ERConfig() {}

    public static boolean jumpArcEnabled()
    {
        return JUMP_ARC_ENABLED.get();
    }

    public static float jumpPeak()
    {
        // The stored value is a Double within 0 to 8, so floatValue loses only precision, never
        // range.
        return JUMP_PEAK.get().floatValue();
    }

    public static float jumpWindupSeconds()
    {
        return JUMP_WINDUP.get().floatValue();
    }

    public static float jumpRiseSeconds()
    {
        return JUMP_RISE.get().floatValue();
    }

    public static float jumpHangSeconds()
    {
        return JUMP_HANG.get().floatValue();
    }

    public static float jumpFallSeconds()
    {
        return JUMP_FALL.get().floatValue();
    }
}
