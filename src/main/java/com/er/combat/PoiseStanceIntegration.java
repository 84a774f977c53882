package com.er.combat;

import com.er.registry.ERItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Stance damage: a weapon-art hit takes its damage, scaled by the caster's weapon, off the
 * target's stun shield.
 */
public final class PoiseStanceIntegration
{
    /** Stance multiplier per mod weapon; any other item hits at 1. */
    private static final Map<Item, Float> FLAT_MULTIPLIERS = new HashMap<>();

    private PoiseStanceIntegration() {}

    /**
     * Must run after items are registered, since each get() needs its item. Running it again only
     * rewrites the same values.
     */
    public static void registerFlatMultipliers()
    {
        // A reskin breaks stance like the weapon it is made from.
        FLAT_MULTIPLIERS.put(ERItems.GREATSWORD.get(), 1.5F);
        FLAT_MULTIPLIERS.put(ERItems.GREATSWORD_SKIN.get(), 1.5F);
        FLAT_MULTIPLIERS.put(ERItems.KATANA.get(), 0.8F);
        FLAT_MULTIPLIERS.put(ERItems.KATANA_SKIN.get(), 0.8F);
    }

    public static void effectHit(LivingEntity target, LivingEntity caster, float damage)
    {
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
        // Entities without a combat patch have no stance to break.
        if (patch == null) return;
        // For example, 10 damage from a greatsword takes 15 off the shield, and from a katana 8.
        // From any unlisted item it takes 10.
        float stance = damage * FLAT_MULTIPLIERS.getOrDefault(caster.m_21205_().m_41720_(), 1.0F);
        // Clamped at 0 so the shield never goes negative.
        patch.setStunShield(Math.max(0.0F, patch.getStunShield() - stance));
    }
}
