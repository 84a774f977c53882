package com.er.vfx.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * The sound a {@link TravellingWave} makes as its rows rise.
 */
public final class WaveSounds {

    /** How a wave sounds. */
    public enum Style {
        /** A deep, low-pitched blast under the rising stone. */
        RUMBLING_STONE(SoundEvents.f_11913_, 0.6f, 0.5f);

        /**
         * Fixed per style; every row played with a style sounds the same.
         */
        private final SoundEvent sound;
        private final float volume;
        private final float pitch;

        Style(SoundEvent sound, float volume, float pitch) {
            this.sound = sound;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    private WaveSounds() {}

    /** Plays the style's sound at the row, on every {@code every}-th row only, so the rows do not stack into noise. */
    public static void travel(ServerLevel level, Vec3 pos, Style style, int step, int every) {
        // every must be above 0; zero throws ArithmeticException. With every 3, steps 0, 3 and 6
        // play.
        if (step % every != 0) return;
        // Played at the row's position in the blocks sound category.
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, style.sound, SoundSource.BLOCKS, style.volume, style.pitch);
    }
}
