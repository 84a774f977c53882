package com.er.skill;

import com.er.ERAnimations;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

/**
 * The mod's skills, built when the combat framework builds its own.
 */
public final class ERSkills
{
    /**
     * Null until the skill build event runs. Weapon presets read it only when they are applied,
     * after that.
     */
    public static Skill GREATSWORD_HEAVY;

    private ERSkills() {}

    public static void buildSkills(SkillBuildEvent event)
    {
        GREATSWORD_HEAVY = event.build(ERAnimations.MOD_ID, "greatsword_heavy", GreatswordHeavySkill::new);
    }
}
