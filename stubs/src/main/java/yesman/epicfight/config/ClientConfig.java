// Host API stand-in.
package yesman.epicfight.config;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;

public class ClientConfig {
    public static List<Item> combatPreferredItems = new ArrayList<>();
}
