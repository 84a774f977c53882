// Host API stand-in: builds skills under their mod's id.
package yesman.epicfight.api.forgeevent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.skill.Skill;

public class SkillBuildEvent extends Event {
    public final Map<ResourceLocation, Skill> skills = new LinkedHashMap<>();

    public <S extends Skill> S build(String modid, String name, Function<ResourceLocation, S> factory) {
        S skill = factory.apply(new ResourceLocation(modid, name));
        skills.put(new ResourceLocation(modid, name), skill);
        return skill;
    }
}
