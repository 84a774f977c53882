package com.er.vfx.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Sphere implosion. A shell of motes shrinks and densifies around the centre,
 * pulling nearby targets in, then detonates in a point-blank burst.
 */
public class CollapsingSphere implements TickingEffect {

    private static final int DURATION = 18;
    private static final double START_RADIUS = 9.0;
    /**
     * The shell shrinks from 9 blocks to 1.2 over DURATION ticks.
     */
    private static final double END_RADIUS = 1.2;
    /** Particle count at the start and the end of the collapse. */
    private static final int START_MOTES = 10;
    private static final int END_MOTES = 90;

    private final ServerLevel level;
    private final LivingEntity caster;
    private final Vec3 centre;
    private final double pull;
    private final float damage;
    private int age;

    public CollapsingSphere(ServerLevel level, LivingEntity caster, Vec3 centre, double pull, float damage) {
        this.level = level;
        this.caster = caster;
        this.centre = centre;
        this.pull = pull;
        this.damage = damage;
    }

    @Override
    public boolean tick() {
        age++;
        // Progress in 0..1, clamped so later ticks do not overshoot the end values.
        float t = Math.min(1f, age / (float) DURATION);

        // Shrinking, densifying shell; the radius eases in quadratically.
        double radius = START_RADIUS + (END_RADIUS - START_RADIUS) * (t * t);
        // Density grows linearly, e.g. at t = 0.5: 10 + 80 * 0.5 = 50 motes.
        int motes = Math.round(START_MOTES + (END_MOTES - START_MOTES) * t);
        Bursts.sphere(level, centre, radius, ParticleTypes.f_123789_, motes, -0.35);
        // The outer shell appears only after the first quarter of the collapse, with a quarter of
        // the inner mote count and at least 2.
        if (t > 0.25f) {
            Bursts.sphere(level, centre, radius * 1.12,
                    ParticleTypes.f_123760_, Math.max(2, motes / 4), -0.2);
        }
        // The pull uses the current radius, so the reach shrinks along with the shell.
        Bursts.pullIn(level, caster, centre, radius, pull);

        if (age == 1) {
            level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.3f, 0.55f);
        }

        // On tick 18 (t = 1), the shell is at END_RADIUS; the burst and the 3.2-block hit run
        // exactly once because true ends the effect.
        if (age >= DURATION) {
            // Detonation: a dense point-blank burst, then a small core hit.
            level.m_8767_(ParticleTypes.f_123789_,
                    centre.f_82479_, centre.f_82480_ + 1.0, centre.f_82481_, 120, 0.4, 0.7, 0.4, 0.45);
            level.m_8767_(ParticleTypes.f_123799_,
                    centre.f_82479_, centre.f_82480_ + 0.6, centre.f_82481_, 40, 0.5, 0.3, 0.5, 0.05);
            Bursts.hit(level, caster, centre, 3.2, damage);
            level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                    SoundEvents.f_12288_, SoundSource.PLAYERS, 1.1f, 1.4f);
            return true;
        }
        return false;
    }
}
