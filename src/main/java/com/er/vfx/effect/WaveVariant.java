package com.er.vfx.effect;

/**
 * The tuning of one {@link TravellingWave}, in blocks and ticks; {@code rankOffsets} are
 * fractions of the half-width, {@code rankLeans} degrees.
 */
public record WaveVariant(double standoff, int length, double width, double rowsPerTick,
                          WaveTrail trail, int smokeTicks, int openingPuffs, int puffsPerTick,
                          double spawnHeight, double riseSpeed,
                          int spikeDelay, float nearRise, float farRise, int spikeHold, int spikeSink,
                          double[] rankOffsets, float[] rankLeans, float sizeBase, float sizeSpread, float skewRange,
                          int stoneChips, int fireballs, double fireballSpacing, int trailPuffs, double trailRise,
                          WaveSounds.Style soundStyle, int travelEvery) {
}
