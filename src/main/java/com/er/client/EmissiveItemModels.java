package com.er.client;

import net.minecraftforge.client.event.ModelEvent;

/**
 * Emissive item models. No item is emissive yet, so no baked model is replaced.
 */
public final class EmissiveItemModels
{
    /**
     * Holds static handlers only; the private constructor stops instances.
     */
    private EmissiveItemModels() {}

    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event)
    {
    }
}
