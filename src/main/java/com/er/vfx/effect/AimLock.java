package com.er.vfx.effect;

import net.minecraft.world.entity.LivingEntity;

/**
 * The facing a weapon art is aimed along. Registered on the game bus with the mod's other
 * handler classes; it has no handler of its own yet.
 */
public final class AimLock {

    private AimLock() {}

    /** The caster's yaw at the moment the art is built. */
    public static float consume(LivingEntity caster) {
        // Only reads the yaw; calling twice gives the same value unless the caster turned.
        return caster.m_146908_();
    }
}
