package com.er.vfx.effect;

/**
 * A weapon-art effect that runs one step each server tick.
 */
public interface TickingEffect {

    /** Runs one tick; returns {@code true} once the effect is finished. */
    boolean tick();
}
