package com.er.client;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;

/**
 * The restore overlay. No restore is tracked yet, so nothing is registered.
 */
public final class OccultRestoreOverlay
{
    /**
     * Holds static handlers only; the private constructor stops instances.
     */
    private OccultRestoreOverlay() {}

    public static void onRegisterOverlays(RegisterGuiOverlaysEvent event)
    {
    }
}
