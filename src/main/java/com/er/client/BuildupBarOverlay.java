package com.er.client;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

/**
 * The status build-up bar overlay. No build-up is tracked yet, so nothing is registered.
 */
public final class BuildupBarOverlay
{
    /**
     * Holds static handlers only; the private constructor stops instances.
     */
    private BuildupBarOverlay() {}

    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event)
    {
    }
}
