package com.er.vfx.effect;

import com.er.combat.PoiseStanceIntegration;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Shared pieces of the weapon-art effects.
 */
public final class Bursts {

    /** Blocks above the point the ground search starts, and blocks it goes down. */
    private static final int SEARCH_UP = 2;
    /**
     * With the point at y=64.3, the search checks blocks 66 down to 58, nine in all.
     */
    private static final int SEARCH_DOWN = 6;

    private Bursts() {}

    /** Top of the first solid block from a little above the point downwards, else the point's own height. */
    public static double groundNear(ServerLevel level, Vec3 at) {
        BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_ + SEARCH_UP, at.f_82481_);
        for (int i = 0; i <= SEARCH_UP + SEARCH_DOWN; i++, pos = pos.m_7495_()) {
            // Returns the top face, one above the block's own y.
            if (!level.m_8055_(pos).m_60795_()) return pos.m_123342_() + 1.0;
        }
        // When no block in the range qualifies, the effect stays at the point's own height.
        return at.f_82480_;
    }

    /** Living entities within {@code radius} of the centre, never the caster, the dead or the caster's allies. */
    public static List<LivingEntity> targets(ServerLevel level, LivingEntity caster, Vec3 centre, double radius) {
        // The box is only a broad pass; the distance check trims its corners to a sphere.
        return level.m_6443_(LivingEntity.class, new AABB(centre, centre).m_82400_(radius),
                e -> e != caster && e.m_6084_() && !e.m_7307_(caster) && e.m_20182_().m_82554_(centre) <= radius);
    }

    /** The caster's own attack, so kills and aggro go to it. */
    public static DamageSource damage(LivingEntity caster) {
        // Players take a different source branch from every other caster.
        return caster instanceof Player player
                ? caster.m_269291_().m_269075_(player)
                : caster.m_269291_().m_269333_(caster);
    }

    /** {@code count} particles on a shell of {@code radius}, each moving along its radius at {@code speed} (negative = inward). */
    public static void sphere(ServerLevel level, Vec3 centre, double radius, ParticleOptions particle, int count, double speed) {
        // A count of zero or less spawns nothing.
        for (int i = 0; i < count; i++) {
            // A uniform height and angle give directions spread evenly over the sphere.
            double y = level.f_46441_.m_188500_() * 2.0 - 1.0;
            double angle = level.f_46441_.m_188500_() * Math.PI * 2.0;
            // This is the ring radius at height y, so x, y and z form a unit vector; for example,
            // y=0.6 gives 0.8.
            double ring = Math.sqrt(1.0 - y * y);
            double x = Math.cos(angle) * ring;
            double z = Math.sin(angle) * ring;
            // Count 0 makes the offsets a velocity, so each mote flies along its own radius.
            level.m_8767_(particle, centre.f_82479_ + x * radius, centre.f_82480_ + y * radius, centre.f_82481_ + z * radius,
                    0, x, y, z, speed);
        }
    }

    /** Sets each target within {@code radius} moving toward the centre at {@code pull}. */
    public static void pullIn(ServerLevel level, LivingEntity caster, Vec3 centre, double radius, double pull) {
        for (LivingEntity target : targets(level, caster, centre, radius)) {
            // Speed is pull at any distance; the velocity is replaced, not added to.
            target.m_20256_(centre.m_82546_(target.m_20182_()).m_82541_().m_82490_(pull));
            // Flagged so the changed motion is pushed to clients.
            target.f_19864_ = true;
        }
    }

    /** Hurts each target within {@code radius}; a hit that applied also breaks stance. */
    public static void hit(ServerLevel level, LivingEntity caster, Vec3 centre, double radius, float amount) {
        for (LivingEntity target : targets(level, caster, centre, radius)) {
            // Stance takes the raw amount, and only from hits the target actually took.
            if (target.m_6469_(damage(caster), amount)) {
                PoiseStanceIntegration.effectHit(target, caster, amount);
            }
        }
    }
}
