// Host API stand-in: records each packet and who it went to.
package yesman.epicfight.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EpicFightNetworkManager {
    public record Sent(Object packet, Entity to, boolean toTracking) {}
    public static final List<Sent> SENT = new ArrayList<>();

    /**
     * Only records the packet; nothing goes over a network.
     */
    public static <M> void sendToPlayer(M message, ServerPlayer player) { SENT.add(new Sent(message, player, false)); }
    public static <M> void sendToAllPlayerTrackingThisEntity(M message, Entity entity) { SENT.add(new Sent(message, entity, true)); }
}
