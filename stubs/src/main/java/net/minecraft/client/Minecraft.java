// Host API stand-in: the client holding the options and the local player a caller sets.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Returns a new dispatcher per call; vanilla returns one shared instance.
     */
    public BlockRenderDispatcher m_91289_() { return new BlockRenderDispatcher(); }
}
