package com.er.skill;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.skill.Skill;

/**
 * The greatsword's heavy attack, held to charge.
 */
public class GreatswordHeavySkill extends Skill
{
    /**
     * Called by the skill build with the registry name it assigns.
     */
    public GreatswordHeavySkill(ResourceLocation registryName)
    {
        super(registryName);
    }
}
