/*
 * Pairs each wave trail with the particle that TravellingWave puffs from its vents and a block,
 * and adds per-trail extra particles through dress. TravellingWave calls particle() for each vent
 * puff and dress once per living vent each tick, passing the vent point already raised by the
 * variant's spawn height.
 */
package com.er.vfx.effect;

import com.er.vfx.registry.VfxParticles;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The rising vent particle a {@link TravellingWave} leaves behind, its matching
 * block, and any extra per-trail particles.
 */
public enum WaveTrail {
    /** No extra particles. */
    FIRE(VfxParticles.TRAIL_FIRE, Blocks.f_152550_) {
        @Override public void dress(ServerLevel level, Vec3 v) { }
    },
    FROST(VfxParticles.TRAIL_FROST, Blocks.f_50354_) {
        // Each constant spawns one steady particle cloud around v and, on some calls, a second one
        // chosen by a random draw.
        @Override public void dress(ServerLevel level, Vec3 v) {
            level.m_8767_(ParticleTypes.f_175821_,
                    v.f_82479_, v.f_82480_, v.f_82481_, 2, 0.25, 0.1, 0.25, 0.01);
            // The second particle fires only when the bounded draw returns 0, so on about one call
            // in three.
            if (level.f_46441_.m_188503_(3) == 0) {
                level.m_8767_(ParticleTypes.f_123754_,
                        v.f_82479_, v.f_82480_ + 0.3, v.f_82481_, 1, 0.2, 0.1, 0.2, 0.02);
            }
        }
    },
    ENDER(VfxParticles.TRAIL_ENDER, Blocks.f_50080_) {
        @Override public void dress(ServerLevel level, Vec3 v) {
            level.m_8767_(ParticleTypes.f_123760_,
                    v.f_82479_, v.f_82480_, v.f_82481_, 3, 0.3, 0.2, 0.3, 0.02);
            // A bound of 2 makes this second burst fire on about half of the calls, more often
            // than the one-in-three draws of FROST, WIND and SCULK.
            if (level.f_46441_.m_188503_(2) == 0) {
                level.m_8767_(ParticleTypes.f_175830_,
                        v.f_82479_, v.f_82480_ + 0.2, v.f_82481_, 2, 0.28, 0.18, 0.28, 0.03);
            }
        }
    },
    WIND(VfxParticles.TRAIL_WIND, Blocks.f_152550_) {
        @Override public void dress(ServerLevel level, Vec3 v) {
            level.m_8767_(ParticleTypes.f_123796_,
                    v.f_82479_, v.f_82480_, v.f_82481_, 2, 0.4, 0.15, 0.4, 0.03);
            if (level.f_46441_.m_188503_(3) == 0) {
                level.m_8767_(ParticleTypes.f_123790_,
                        v.f_82479_, v.f_82480_ + 0.4, v.f_82481_, 2, 0.5, 0.3, 0.5, 0.01);
            }
        }
    },
    SCULK(VfxParticles.TRAIL_SCULK, Blocks.f_220855_) {
        @Override public void dress(ServerLevel level, Vec3 v) {
            level.m_8767_(ParticleTypes.f_235900_,
                    v.f_82479_, v.f_82480_, v.f_82481_, 2, 0.25, 0.15, 0.25, 0.01);
            if (level.f_46441_.m_188503_(3) == 0) {
                level.m_8767_(ParticleTypes.f_123746_,
                        v.f_82479_, v.f_82480_ + 0.2, v.f_82481_, 1, 0.2, 0.1, 0.2, 0.01);
            }
        }
    };

    /**
     * Kept as a Supplier and resolved on every particle() call rather than once in the
     * constructor.
     */
    private final Supplier<SimpleParticleType> particle;
    private final Block block;

    WaveTrail(Supplier<SimpleParticleType> particle, Block block) {
        this.particle = particle;
        this.block = block;
    }

    public SimpleParticleType particle() {
        return particle.get();
    }

    /**
     * Returns the block's default state; FIRE and WIND map to the same block.
     */
    public BlockState block() {
        return block.m_49966_();
    }

    /** Extra per-trail particles at a vent, called once per vent each tick. */
    public abstract void dress(ServerLevel level, Vec3 v);
}
