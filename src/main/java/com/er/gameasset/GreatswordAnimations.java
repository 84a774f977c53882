/*
 * Declares accessors for eight greatsword animations, filled when the combat framework's animation
 * registry event runs build for the mod's namespace. register must be called with that event
 * first; until build runs, every field is null. Each accessor is made from a path under the mod
 * id.
 */
package com.er.gameasset;

import com.er.ERAnimations;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * The greatsword set: the living jump and sneak animations and the jump attacks.
 */
public final class GreatswordAnimations
{
    /**
     * Not final, because build assigns them after class load; ERWeapons reads JUMP and OH_JUMP
     * inside its preset lambda.
     */
    public static AnimationManager.AnimationAccessor<StaticAnimation> JUMP_LIVING, SNEAK_WALK, SNEAK_IDLE, JUMP, OH_JUMP, AIR_HEAVY, OH_AIR_HEAVY, PS_AIR_HEAVY;

    private GreatswordAnimations() {}

    public static void register(AnimationManager.AnimationRegistryEvent event)
    {
        // Only hands build over as a callback; the fields are set when the event invokes it.
        event.newBuilder(ERAnimations.MOD_ID, GreatswordAnimations::build);
    }

    private static void build(AnimationManager.AnimationBuilder builder)
    {
        JUMP_LIVING = builder.nextAccessor("greatsword/living/jump", StaticAnimation::new);
        SNEAK_WALK = builder.nextAccessor("greatsword/living/sneak_walk", StaticAnimation::new);
        SNEAK_IDLE = builder.nextAccessor("greatsword/living/sneak_idle", StaticAnimation::new);
        JUMP = builder.nextAccessor("greatsword/jump", StaticAnimation::new);
        OH_JUMP = builder.nextAccessor("greatsword/oh_jump", StaticAnimation::new);
        AIR_HEAVY = builder.nextAccessor("greatsword/air_heavy", StaticAnimation::new);
        OH_AIR_HEAVY = builder.nextAccessor("greatsword/oh_air_heavy", StaticAnimation::new);
        PS_AIR_HEAVY = builder.nextAccessor("greatsword/ps_air_heavy", StaticAnimation::new);
    }
}
