// Host API stand-in: a player's skills, held skill and mode.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.skill.*;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final CapabilitySkill skills = new CapabilitySkill();
    public Skill holdingSkill;
    public boolean epicFightMode = true;

    public PlayerPatch(T player, Animator animator) { super(player, animator); }

    public SkillContainer getSkill(SkillSlot slot) { return skills.containers.get(slot); }
    public CapabilitySkill getSkillCapability() { return skills; }
    public Skill getHoldingSkill() { return holdingSkill; }
    public boolean isHoldingAny() { return holdingSkill != null; }
    public boolean isEpicFightMode() { return epicFightMode; }
}
