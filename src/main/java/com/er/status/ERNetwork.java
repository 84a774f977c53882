package com.er.status;

import com.er.ERAnimations;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel.
 */
public final class ERNetwork
{
    /**
     * Change this when any message changes, so mismatched sides refuse to connect.
     */
    private static final String PROTOCOL = "1";

    /**
     * Null until register runs; sending before then dereferences null.
     */
    public static SimpleChannel CHANNEL;

    private ERNetwork() {}

    public static void register()
    {
        // Client and server must run the same protocol version to connect.
        CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(ERAnimations.MOD_ID, "main"),
                () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
    }
}
