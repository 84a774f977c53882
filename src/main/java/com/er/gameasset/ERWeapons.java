package com.er.gameasset;

import com.er.ERAnimations;
import com.er.skill.ERSkills;

import net.minecraft.resources.ResourceLocation;

import yesman.epicfight.api.forgeevent.WeaponCapabilityPresetRegistryEvent;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * Weapon presets for the mod's weapons: their jump attacks per style and, for the greatsword,
 * the heavy skill held to charge.
 */
public final class ERWeapons
{
    private ERWeapons() {}

    /**
     * Each lambda creates a new builder for every item the preset is applied to.
     */
    public static void register(WeaponCapabilityPresetRegistryEvent event)
    {
        // Presets are applied to items after skills are built, so the heavy skill is read then.
        event.getTypeEntry().put(new ResourceLocation(ERAnimations.MOD_ID, "greatsword"), item -> CapabilityItem.builder()
                .jumpAttack(CapabilityItem.Styles.TWO_HAND, GreatswordAnimations.JUMP)
                .jumpAttack(CapabilityItem.Styles.ONE_HAND, GreatswordAnimations.OH_JUMP)
                .heldSkill(ERSkills.GREATSWORD_HEAVY));
        // The katana has no held skill; only its jump attacks are set, one per style.
        event.getTypeEntry().put(new ResourceLocation(ERAnimations.MOD_ID, "katana"), item -> CapabilityItem.builder()
                .jumpAttack(CapabilityItem.Styles.TWO_HAND, KatanaAnimations.JUMP)
                .jumpAttack(CapabilityItem.Styles.ONE_HAND, KatanaAnimations.OH_JUMP));
    }
}
