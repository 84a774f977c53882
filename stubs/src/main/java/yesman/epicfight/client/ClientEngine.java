// Host API stand-in: the local player's patch.
package yesman.epicfight.client;

import net.minecraft.client.Minecraft;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class ClientEngine {
    private static final ClientEngine INSTANCE = new ClientEngine();

    public static ClientEngine getInstance() { return INSTANCE; }
    public LocalPlayerPatch getPlayerPatch() { return EpicFightCapabilities.getEntityPatch(Minecraft.m_91087_().f_91074_, LocalPlayerPatch.class); }
}
