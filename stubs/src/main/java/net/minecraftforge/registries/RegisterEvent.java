// Host API stand-in: the registration event, with the ids registered in it.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    public final List<String> registered = new ArrayList<>();
}
