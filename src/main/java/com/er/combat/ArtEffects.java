package com.er.combat;

import com.er.vfx.effect.EffectTicker;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Drives the running weapon-art effects from the server tick.
 */
public final class ArtEffects
{
    private ArtEffects() {}

    /**
     * The tick event fires in both START and END phases; the check gives effects one step per
     * tick.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event)
    {
        // Once per tick, after the world has moved, so effects see this tick's positions.
        if (event.phase == TickEvent.Phase.END) EffectTicker.tick();
    }
}
