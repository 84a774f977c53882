// Host API stand-in: a player's skill slots and learned skills.
package yesman.epicfight.world.capabilities.skill;

import java.util.*;
import yesman.epicfight.skill.*;

public class CapabilitySkill {
    public final Map<SkillSlot, SkillContainer> containers = new HashMap<>();
    public final Set<Skill> learned = new LinkedHashSet<>();

    public CapabilitySkill() { for (SkillSlots slot : SkillSlots.values()) containers.put(slot, new SkillContainer(slot)); }
    public void addLearnedSkill(Skill skill) { learned.add(skill); }
}
