package com.er.vfx.effect;

import com.er.combat.PoiseStanceIntegration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Flurry of ice. A swirling column of snow around a point: three spiralling
 * bands of flakes plus drifting motes near the ground. Anything caught inside
 * is frozen a little more each tick, slowed, and damaged at a fixed interval.
 */
public class Blizzard implements TickingEffect {

    /**
     * Lifetime in ticks; with the easing below, the effect ends at tick 70, when the fade-out
     * factor reaches 0.
     */
    private static final int DURATION = 70;
    /** Ticks between damage hits on targets inside the column. */
    private static final int DAMAGE_EVERY = 12;
    /**
     * Declared but not read in this class; the spiral loop uses its own count of 8 flakes per
     * band.
     */
    private static final int FLAKES = 26;
    /** Bands of flakes spiralling the column. */
    private static final int ARMS = 3;
    /** Radians the spiral advances each tick. */
    private static final double SPIN = 0.28;

    private final ServerLevel level;
    private final LivingEntity caster;
    private final Vec3 centre;
    private final double radius;
    private final float damage;
    private int age;

    /** Ground level per column the flurry touches. */
    private final Map<Long, Double> groundByColumn = new HashMap<>();

    /** Cached ground, per block column. */
    private double ground(double x, double z) {
        // Packs the floored x into the high 32 bits and the floored z, reduced to 0..2^32-1, into
        // the low bits, so each block column gets one key.
        long column = (long) Math.floor(x) * 4294967296L ^ Math.floorMod((long) Math.floor(z), 4294967296L);
        Double known = groundByColumn.get(column);
        if (known != null) return known;
        // The ground is sampled once at the centre's height and reused for the rest of the effect,
        // even if terrain changes.
        double g = Bursts.groundNear(level, new Vec3(x, centre.f_82480_, z));
        groundByColumn.put(column, g);
        return g;
    }

    public Blizzard(ServerLevel level, LivingEntity caster, Vec3 centre, double radius, float damage) {
        this.level = level;
        this.caster = caster;
        this.centre = centre;
        this.radius = radius;
        this.damage = damage;
        level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                SoundEvents.f_144205_, SoundSource.PLAYERS, 1.4f, 0.7f);
    }

    @Override
    public boolean tick() {
        age++;
        // Eased in over the first 10 ticks and out over the last 12; the effect
        // ends as soon as this reaches 0.
        double ease = Math.min(1.0, age / 10.0) * Math.min(1.0, (DURATION - age) / 12.0);
        // Reached when age hits DURATION (70 - 70 = 0), so the last tick returns before spawning
        // particles or hitting targets.
        if (ease <= 0) return true;
        double spin = age * SPIN;

        // ── Flakes, spiralling the column ──────────────────────────────────
        for (int band = 0; band < ARMS; band++) {
            // Spaces the bands evenly; with three bands they sit 120 degrees apart.
            double armAngle = spin + band * (Math.PI * 2.0 / ARMS);
            for (int i = 0; i < 8; i++) {
                // Each flake trails further behind the arm and further out from the centre.
                double lag = i / 8.0;
                double angle = armAngle - lag * 1.1;
                // Flakes go from a quarter of the radius at lag 0 to 0.25 + 7/8 * 0.75, about 0.91
                // of the radius, at the last flake.
                double r = radius * (0.25 + lag * 0.75);
                double px = centre.f_82479_ + Math.cos(angle) * r;
                double pz = centre.f_82481_ + Math.sin(angle) * r;
                double py = ground(px, pz)
                        + level.f_46441_.m_188500_() * 2.6;
                // Tangential velocity with a slight sink.
                double vx = -Math.sin(angle) * 0.35;
                // (-sin, cos) is perpendicular to the radius, so flakes circle in the direction
                // the spiral turns.
                double vz = Math.cos(angle) * 0.35;
                level.m_8767_(ParticleTypes.f_175821_,
                        px, py, pz, 0, vx, -0.04, vz, 1.0);
            }
        }

        // ── Motes near the ground ──────────────────────────────────────────
        for (int i = 0; i < 5; i++) {
            // The square root of a uniform value spreads the motes evenly over the disc's area
            // instead of bunching them at the centre.
            double r = Math.sqrt(level.f_46441_.m_188500_()) * radius;
            double a = level.f_46441_.m_188500_() * Math.PI * 2.0;
            double mx = centre.f_82479_ + Math.cos(a) * r;
            double mz = centre.f_82481_ + Math.sin(a) * r;
            double my = ground(mx, mz) + 0.2;
            level.m_8767_(ParticleTypes.f_123790_,
                    mx, my, mz, 2, 0.4, 0.3, 0.4, 0.01);
        }

        for (LivingEntity target : Bursts.targets(level, caster, centre, radius)) {
            // Adds 40 frozen ticks per tick, but never beyond the required amount plus 6, so time
            // in the column tops up freezing without unbounded growth.
            target.m_146917_(Math.min(target.m_146891_() + 40, target.m_146888_() + 6));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 25, 1, false, false, true));
            // Damage lands only on ticks divisible by 12 (12, 24, ... 60). The stance hook runs
            // only when the hit actually applied.
            if (age % DAMAGE_EVERY == 0 && target.m_6469_(Bursts.damage(caster), damage)) {
                PoiseStanceIntegration.effectHit(target, caster, damage);
            }
        }

        // Repeats a softer, higher-pitched cue every 18 ticks after the opening sound.
        if (age % 18 == 0) {
            level.m_6263_(null, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                    SoundEvents.f_144205_, SoundSource.PLAYERS, 0.7f, 1.3f);
        }
        // Normally unreachable as true, since the ease check above already ends the effect at age
        // 70.
        return age >= DURATION;
    }
}
