/*
 * Declares accessors for five katana animations, filled the same way: register passes build to the
 * framework's registry event, and the fields stay null until it runs. ERWeapons reads JUMP and
 * OH_JUMP for the katana preset's jump attacks.
 */
package com.er.gameasset;

import com.er.ERAnimations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * The katana set: its jump attacks.
 */
public final class KatanaAnimations
{
    public static AnimationManager.AnimationAccessor<StaticAnimation> JUMP, AIR_HEAVY, OH_JUMP, OH_AIR_HEAVY, PS_AIR_HEAVY;

    private KatanaAnimations() {}

    public static void register(AnimationManager.AnimationRegistryEvent event)
    {
        // Registered under the same mod id as the greatsword set, so every path here must differ
        // from those paths.
        event.newBuilder(ERAnimations.MOD_ID, KatanaAnimations::build);
    }

    private static void build(AnimationManager.AnimationBuilder builder)
    {
        JUMP = builder.nextAccessor("katana/jump", StaticAnimation::new);
        AIR_HEAVY = builder.nextAccessor("katana/air_heavy", StaticAnimation::new);
        OH_JUMP = builder.nextAccessor("katana/oh_jump", StaticAnimation::new);
        OH_AIR_HEAVY = builder.nextAccessor("katana/oh_air_heavy", StaticAnimation::new);
        PS_AIR_HEAVY = builder.nextAccessor("katana/ps_air_heavy", StaticAnimation::new);
    }
}
