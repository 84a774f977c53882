package com.er;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.network.EpicFightNetworkManager;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

/**
 * Grants the default skills on login: DODGE gets Roll and GUARD gets Guard,
 * each only if that slot is still empty.
 */
public final class ERGameplayEvents
{
    private ERGameplayEvents() {}

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event)
    {
        // Login also fires for non-server players; only a ServerPlayer can receive the sync
        // packets below.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerPlayerPatch patch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
        // Without the patch there are no skill slots to fill, so the grant is dropped for this
        // login.
        if (patch == null)
        {
            ERAnimations.LOGGER.warn("[ER] default-skill grant SKIPPED: no ServerPlayerPatch for {} at login",
                    player.m_36316_().getName());
            return;
        }

        // Each slot is granted independently; a skipped DODGE grant does not stop the GUARD grant.
        grantDefaultSkill(patch, player, SkillSlots.DODGE, EpicFightSkills.ROLL);
        grantDefaultSkill(patch, player, SkillSlots.GUARD, EpicFightSkills.GUARD);
    }

    /**
     * Puts {@code skill} into {@code slot} if that slot is empty, marks it as
     * learned and syncs the slot to the player and to everyone tracking them.
     * A slot that already holds a skill is left untouched.
     */
    private static void grantDefaultSkill(ServerPlayerPatch patch, ServerPlayer player,
                                          SkillSlot slot, Skill skill)
    {
        // A null skill means the skill table is not filled yet; putting null into the slot would
        // leave it empty anyway.
        if (skill == null)
        {
            ERAnimations.LOGGER.warn("[ER] default-skill grant SKIPPED: skill for slot {} is null (not registered yet)", slot);
            return;
        }

        SkillContainer container = patch.getSkill(slot);
        if (container == null)
        {
            ERAnimations.LOGGER.warn("[ER] slot {}: NO container (skill cap not ready at login)", slot);
            return;
        }
        Skill current = container.getSkill();
        // An existing skill is kept, so a player's own choice survives every later login.
        if (current != null)
        {
            ERAnimations.LOGGER.debug("[ER] slot {} already holds {} - leaving it alone", slot, current);
            return;
        }

        ERAnimations.LOGGER.info("[ER] granting default skill {} to {}",
                skill, player.m_36316_().getName());

        CapabilitySkill cap = patch.getSkillCapability();
        // The skill is set in the slot and recorded as learned before any sync, so the packets
        // carry the new state.
        container.setSkill(skill);
        cap.addLearnedSkill(skill);

        // Only reached when the slot was actually empty.
        EpicFightNetworkManager.sendToPlayer(container.createSyncPacketToLocalPlayer(), player);
        // Other clients get the remote-player packet; the owner gets the local one above, so both
        // views match.
        EpicFightNetworkManager.sendToAllPlayerTrackingThisEntity(container.createSyncPacketToRemotePlayer(), player);
    }
}
