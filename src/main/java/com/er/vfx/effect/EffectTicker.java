package com.er.vfx.effect;

import java.util.ArrayList;
import java.util.List;

/**
 * The running weapon-art effects, each ticked once per server tick until it finishes.
 */
public final class EffectTicker {

    private static final List<TickingEffect> RUNNING = new ArrayList<>();

    private EffectTicker() {}

    /**
     * An effect added during tick first runs on the next tick.
     */
    public static void add(TickingEffect effect) {
        RUNNING.add(effect);
    }

    public static void tick() {
        // Ticked from a copy: a beat may start another effect, which then runs from the next tick.
        for (TickingEffect effect : List.copyOf(RUNNING)) {
            // remove drops the first equal entry; an effect added twice runs twice per tick.
            if (effect.tick()) RUNNING.remove(effect);
        }
    }
}
