package com.er.vfx.effect;

import com.er.combat.PoiseStanceIntegration;
import com.er.vfx.entity.SpikeEntity;
import com.er.vfx.registry.VfxParticles;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * An advancing wall of rising stone. From just ahead of the caster a wavefront
 * marches outward row by row at the variant's pace. Each new row opens a smoking
 * vent, hits what stands on it, and after a short delay raises stone spikes to
 * either side of the line, with debris and rising ash. Spikes rise more slowly
 * (or faster) the further out the row is, per the variant's near/far rise.
 *
 * <p>Each target is damaged at most once per wave.
 */
public class TravellingWave implements TickingEffect {

    private static final double STEP = 1.0;

    private final ServerLevel level;
    private final LivingEntity caster;
    private final DamageSource damageSource;
    private final float damage;

    private final Vec3 origin;   // spawn point of the wavefront, just ahead of the caster
    private final Vec3 forward;  // travel direction
    private final Vec3 side;     // perpendicular to forward, on the ground plane

    private final int length;
    private final double halfWidth;
    /** Block the spikes and debris are made of. */
    private final BlockState spikeBlock;
    /** The same block as its registry id — what the spawned {@code SpikeEntity}
     *  carries. */
    private final String spikeBlockId;
    /** Visual/timing tuning chosen at cast time. */
    private final WaveVariant variant;

    private final Set<LivingEntity> alreadyHit = new HashSet<>();

    private final List<Vent> vents = new ArrayList<>();
    private final List<PendingSpikes> pending = new ArrayList<>();
    private int step;
    private double rowBudget;
    private int chippedRow;

    public TravellingWave(ServerLevel level, LivingEntity caster, DamageSource damageSource, float damage,
                          Vec3 origin, Vec3 forward,
                          BlockState spikeBlock, WaveVariant variant) {
        this.level = level;
        this.caster = caster;
        this.damageSource = damageSource;
        this.damage = damage;
        this.forward = forward;
        // Rotates forward 90 degrees in the ground plane; the y component is dropped.
        this.side = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
        this.variant = variant;
        // The wavefront starts a standoff distance ahead of the given point, and row 1 sits one
        // STEP beyond that.
        this.origin = origin.m_82549_(forward.m_82490_(variant.standoff()));
        this.length = variant.length();
        this.halfWidth = variant.width() / 2.0;
        this.spikeBlock = spikeBlock;
        this.spikeBlockId = ForgeRegistries.BLOCKS
                .getKey(spikeBlock.m_60734_()).toString();
    }

    @Override
    public boolean tick() {
        // Fractional pace carries between ticks, e.g. 0.5 rows per tick adds a row every second
        // tick; 2.5 alternates 2 and 3.
        rowBudget += variant.rowsPerTick();
        while (rowBudget >= 1.0 && step < length) {
            rowBudget -= 1.0;
            step++;
            double distance = step * STEP;
            Vec3 center = origin.m_82549_(forward.m_82490_(distance));
            double groundY = groundLevelNear(center);
            Vec3 pos = new Vec3(center.f_82479_, groundY, center.f_82481_);
            openVents(pos);
            // Progress is step / length, so the last row is at 1.0 and the first at 1 / length.
            pending.add(new PendingSpikes(pos, step, (float) step / length, variant.spikeDelay()));
            // The hit is immediate for each row; spikes follow only after spikeDelay ticks.
            hit(pos);
        }
        releasePending();
        smoke();

        // Finishes only once every row is out and all vents and delayed spike rows have drained.
        return step >= length && vents.isEmpty() && pending.isEmpty();
    }

    /** Raises the spike rows whose delay has run out and plays their travel sound. */
    private void releasePending() {
        Iterator<PendingSpikes> it = pending.iterator();
        while (it.hasNext()) {
            var row = it.next();
            // Decremented before the test, so a delay of 0 or 1 raises the spikes on the same tick
            // the row opened.
            if (--row.ticksLeft <= 0) {
                spikes(row.pos, row.progress);
                WaveSounds.travel(level, row.pos, variant.soundStyle(), row.step, variant.travelEvery());
                it.remove();
            }
        }
    }

    private static final class PendingSpikes {
        final Vec3 pos;
        final int step;
        final float progress;
        int ticksLeft;

        PendingSpikes(Vec3 pos, int step, float progress, int ticksLeft) {
            this.pos = pos;
            this.step = step;
            this.progress = progress;
            this.ticksLeft = ticksLeft;
        }
    }

    private void openVents(Vec3 pos) {
        vents.add(new Vent(pos, variant.smokeTicks()));
    }

    /** Rises a small cloud of the variant's trail particle from each still-living vent. */
    private void smoke() {
        for (var v : vents) {
            // A vent on its first tick still has its full count, so it gets the larger opening
            // puff.
            var smoke = v.ticksLeft == variant.smokeTicks() ? variant.openingPuffs() : variant.puffsPerTick();
            for (int i = 0; i < smoke; i++) {
                double dx = (level.f_46441_.m_188500_() - 0.5) * 0.35;
                double dz = (level.f_46441_.m_188500_() - 0.5) * 0.35;
                level.m_8767_(variant.trail().particle(),
                        v.pos.f_82479_ + dx,
                        v.pos.f_82480_ + variant.spawnHeight(),
                        v.pos.f_82481_ + dz,
                        0, dx * 0.3, variant.riseSpeed(), dz * 0.3, 1.0);
            }
            variant.trail().dress(level, v.pos.m_82520_(0, variant.spawnHeight(), 0));
            v.ticksLeft--;
        }
        // Removed after smoking, so a vent opened with N ticks smokes exactly N times.
        vents.removeIf(v -> v.ticksLeft <= 0);
    }

    private static final class Vent {
        final Vec3 pos;
        int ticksLeft;

        Vent(Vec3 pos, int ticksLeft) {
            this.pos = pos;
            this.ticksLeft = ticksLeft;
        }
    }

    private double groundLevelNear(Vec3 center) {
        return Bursts.groundNear(level, center);
    }

    /** Raises the stone spikes for one row of the wavefront: one per rank on each
     *  side of the line, offset and leaned per the variant, with random size, roll
     *  and skew. Every other row also throws stone chips. Then ash rises from the
     *  variant's fireball spots along the row. */
    private void spikes(Vec3 pos, float progress) {
        // Counts released rows, not steps, so every other raised row throws chips whatever the
        // pace.
        int chipRow = chippedRow++;
        // Linear from near to far, e.g. near 10, far 20, progress 0.5 gives 15.
        int rise = Math.round(variant.nearRise() + progress * (variant.farRise() - variant.nearRise()));
        int hold = variant.spikeHold();
        int sink = variant.spikeSink();
        var chip = new BlockParticleOption(ParticleTypes.f_123794_, spikeBlock);
        // Yaw facing along the travel direction.
        float yaw = (float) Math.toDegrees(Math.atan2(-forward.f_82479_, forward.f_82481_));

        // sign takes -1 then 1, mirroring each rank to both sides of the line.
        for (int sign = -1; sign <= 1; sign += 2) {
            for (int i = 0; i < variant.rankOffsets().length; i++) {
                // rankOffsets are fractions of the half-width; rankLeans must have at least as
                // many entries.
                Vec3 spawnPos = pos.m_82549_(side.m_82490_(sign * variant.rankOffsets()[i] * halfWidth));
                float leanDeg = sign * variant.rankLeans()[i];
                float sizeMul = variant.sizeBase() + level.f_46441_.m_188501_() * variant.sizeSpread();
                float rollDeg = level.f_46441_.m_188501_() * 360f;
                float rockYaw = (level.f_46441_.m_188501_() - 0.5f) * 2f * variant.skewRange();
                var spike = new SpikeEntity(level, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_,
                        sizeMul, rollDeg, yaw, leanDeg, rockYaw, rise, hold, sink);
                spike.setBlockId(spikeBlockId);
                level.m_7967_(spike);
                // Only the burst of flying chips alternates; the small settle puff below appears
                // for every spike.
                int chips = (chipRow & 1) == 0 ? variant.stoneChips() : 0;
                for (int c = 0; c < chips; c++) {
                    double outward = sign * (0.08 + level.f_46441_.m_188500_() * 0.16);
                    Vec3 debrisVel = side.m_82490_(outward)
                            .m_82549_(forward.m_82490_((level.f_46441_.m_188500_() - 0.5) * 0.16));
                    level.m_8767_(chip,
                            spawnPos.f_82479_,
                            spawnPos.f_82480_ + 0.15 + level.f_46441_.m_188500_() * 0.5,
                            spawnPos.f_82481_,
                            0, debrisVel.f_82479_, 0.16 + level.f_46441_.m_188500_() * 0.16, debrisVel.f_82481_, 1.0);
                }
                level.m_8767_(chip, spawnPos.f_82479_, spawnPos.f_82480_ + 0.1, spawnPos.f_82481_,
                        2, 0.25, 0.05, 0.25, 0.02);
            }
        }

        int fireballs = variant.fireballs();
        for (int f = 0; f < fireballs; f++) {
            // Centres the spots on the line, e.g. 3 fireballs at spacing 1 sit at -1, 0 and 1.
            double spread = (f - (fireballs - 1) / 2.0) * variant.fireballSpacing();
            Vec3 spot = pos.m_82549_(side.m_82490_(spread));
            for (int i = 0; i < variant.trailPuffs(); i++) {
                double heightOffset = variant.spawnHeight() * (0.6 + level.f_46441_.m_188500_() * 0.4);
                level.m_8767_(VfxParticles.ASH.get(),
                        spot.f_82479_ + (level.f_46441_.m_188500_() - 0.5) * 0.3,
                        spot.f_82480_ + heightOffset,
                        spot.f_82481_ + (level.f_46441_.m_188500_() - 0.5) * 0.3,
                        0, 0, variant.trailRise(), 0, 1.0);
            }
        }
    }

    /** Damages eligible targets within a box around this row of the wavefront.
     *  Each target is hit at most once per wave. */
    private void hit(Vec3 pos) {
        // Axis-aligned on x and z, so the box ignores the travel direction and reaches half a
        // block beyond the half-width.
        AABB box = new AABB(pos.f_82479_ - halfWidth - 0.5, pos.f_82480_ - 1.0,
                pos.f_82481_ - halfWidth - 0.5,
                pos.f_82479_ + halfWidth + 0.5, pos.f_82480_ + 2.5,
                pos.f_82481_ + halfWidth + 0.5);
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, box,
                e -> e != caster && e.m_6084_() && !e.m_7307_(caster));
        for (LivingEntity target : targets) {
            // add returns false for targets already in the set, which keeps it to one hit per
            // wave.
            if (alreadyHit.add(target)) {
                // Clears the hurt cooldown so an earlier hit from anything else does not swallow
                // the wave's damage.
                target.f_19802_ = 0;
                if (target.m_6469_(damageSource, damage)) {
                    PoiseStanceIntegration.effectHit(target, caster, damage);
                }
            }
        }
    }

    public static BlockState deepslate() {
        return Blocks.f_152550_.m_49966_();
    }
}
