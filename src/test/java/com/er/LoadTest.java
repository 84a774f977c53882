/*
 * Boots the mod through Launcher.load and checks what loading wires up. It posts host events on
 * the mod bus and on the static game bus EVENT_BUS, then reads the registered items, configs,
 * network channel, stance values, skill slots, sent packets and animators. The mod bus comes from
 * a client load held per test instance. EVENT_BUS, ModLoadingContext, SENT and ClientConfig are
 * statics shared between tests, so the tests that read SENT or the preferred-items list reset it
 * first.
 */
package com.er;

import static org.junit.jupiter.api.Assertions.*;

import com.er.combat.PoiseStanceIntegration;
import com.er.gameasset.GreatswordAnimations;
import com.er.status.ERNetwork;
import com.mojang.authlib.GameProfile;

import java.io.*;
import java.util.*;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.api.forgeevent.InitAnimatorEvent;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.network.EpicFightNetworkManager.Sent;
import yesman.epicfight.skill.*;
import yesman.epicfight.skill.SkillContainer.SyncPacket;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import static com.er.registry.ERItems.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static yesman.epicfight.gameasset.EpicFightSkills.*;
import static yesman.epicfight.network.EpicFightNetworkManager.SENT;

/**
 * The mod as the host loads it: configs, listeners, tabs, setup, logins and living animations.
 */
class LoadTest
{
    /**
     * Under JUnit's default per-method lifecycle each test gets a new instance, so each test loads
     * the client side afresh and posts mod events to its own bus.
     */
    private final EventBus modBus = Launcher.load(Dist.CLIENT);
    private final ServerLevel level = new ServerLevel();

    /**
     * Compares listener event types by identity, so a listener for a subclass or superclass of the
     * event does not count.
     */
    private static boolean listens(EventBus bus, Class<?> event)
    {
        return bus.listeners.stream().anyMatch(l -> l.type() == event);
    }

    private ServerPlayer player(String name)
    {
        // A random id keeps each player distinct even when two share a name.
        return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), name));
    }

    @Test
    void loadsBothConfigsAndTheClientListenersOnlyOnTheClient()
    {
        // Checked before the server load below, while the client load from the field is the
        // current one.
        assertTrue(listens(EVENT_BUS, MovementInputUpdateEvent.class) && listens(modBus, RegisterParticleProvidersEvent.class));
        PrintStream err = System.err;
        // Standard error goes to a buffer only around the server load, so the load message can be
        // read and later output reaches the console again.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        EventBus server = Launcher.load(Dist.DEDICATED_SERVER);
        System.setErr(err);
        assertTrue(log.toString().contains("Epic Fight: ER Animations loaded."));
        // Two configs are expected, both registered as COMMON, under the two file names checked
        // next.
        assertEquals("[COMMON, COMMON]", ModLoadingContext.get().configs.values().stream().map(c -> c.type()).toList().toString());
        assertEquals(Set.of("er_animations-common.toml", "er_animations-recipes.toml"), ModLoadingContext.get().configs.keySet());
        // The client-only listeners must be absent after the dedicated-server load, both on the
        // game bus and on the new mod bus.
        assertFalse(listens(EVENT_BUS, MovementInputUpdateEvent.class) || listens(server, RegisterParticleProvidersEvent.class));
        assertEquals("er_animations:main", ERNetwork.CHANNEL.name().toString());
        assertTrue(AnimationManager.ANIMATIONS.containsKey(new ResourceLocation(ERAnimations.MOD_ID, "katana/jump")));
    }

    @Test
    void combatTabGetsTheWeaponsAndAnotherTabNothing()
    {
        var combat = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
        // A second tab key, built from the id food, checks that a tab other than combat receives
        // no entries.
        var food = new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("food")));
        modBus.post(combat);
        modBus.post(food);
        // Order matters: the greatsword is expected before the katana.
        assertEquals(List.of(GREATSWORD.get(), KATANA.get()), combat.entries);
        assertTrue(food.entries.isEmpty());
    }

    @Test
    void commonSetupFillsTheStanceMultipliers()
    {
        // Both entities get a null type and the test level; only the target carries a stance
        // patch.
        LivingEntity caster = new LivingEntity(null, level), target = new LivingEntity(null, level);
        LivingEntityPatch<?> stance = new LivingEntityPatch<>(target, null);
        // Worked numbers: the shield starts at 10. A greatsword hit of 4 leaves 4, so it took 6,
        // which is 1.5 times the hit. An empty-hand hit of 3 then leaves 1, a plain 3. A further 3
        // stops at 0 instead of going negative.
        stance.setStunShield(10F);
        caster.mainHand = GREATSWORD.get().m_7968_();
        PoiseStanceIntegration.effectHit(target, caster, 4F);
        assertEquals(4F, stance.getStunShield());
        caster.mainHand = ItemStack.f_41583_;
        PoiseStanceIntegration.effectHit(target, caster, 3F);
        assertEquals(1F, stance.getStunShield());
        PoiseStanceIntegration.effectHit(target, caster, 3F);
        assertEquals(0F, stance.getStunShield());
    }

    @Test
    void loginGrantsRollAndGuardIntoEmptySlotsOnly()
    {
        // fresh has empty skill slots, while chose is given its own dodge skill before login.
        ServerPlayer fresh = player("fresh"), chose = player("chose");
        ServerPlayerPatch freshPatch = new ServerPlayerPatch(fresh), chosePatch = new ServerPlayerPatch(chose);
        Skill own = new Skill(new ResourceLocation("test", "step"));
        chosePatch.getSkill(SkillSlots.DODGE).setSkill(own);
        // SENT is a static list, so packets from earlier tests are cleared before the logins.
        SENT.clear();
        // The third player gets no patch. Posting fresh before chose puts fresh's packets first,
        // which the sublist from index 4 relies on.
        for (ServerPlayer player : List.of(fresh, chose, player("unpatched"))) EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(List.of(ROLL, GUARD), List.of(freshPatch.getSkill(SkillSlots.DODGE).getSkill(), freshPatch.getSkill(SkillSlots.GUARD).getSkill()));
        // Only the skills actually placed in a slot are learned: chose learns GUARD but not ROLL.
        assertEquals(Set.of(ROLL, GUARD), freshPatch.getSkillCapability().learned);
        assertEquals(own, chosePatch.getSkill(SkillSlots.DODGE).getSkill());
        assertEquals(Set.of(GUARD), chosePatch.getSkillCapability().learned);
        // Four packets to "fresh", two to "chose", none to the unpatched player.
        assertEquals(List.of(new Sent(new SyncPacket(SkillSlots.GUARD, GUARD, true), chose, false),
                new Sent(new SyncPacket(SkillSlots.GUARD, GUARD, false), chose, true)), SENT.subList(4, SENT.size()));
    }

    @Test
    void clientLoginAddsEveryWeaponToTheCombatPreferredItems()
    {
        // The list is static config, so a new empty list keeps other tests' entries out of this
        // check.
        ClientConfig.combatPreferredItems = new ArrayList<>();
        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        assertEquals(List.of(GREATSWORD.get(), KATANA.get(), GREATSWORD_SKIN.get(), KATANA_SKIN.get()), ClientConfig.combatPreferredItems);
        // A null list must be skipped without an exception.
        ClientConfig.combatPreferredItems = null;
        assertDoesNotThrow(() -> EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn()));
    }

    @Test
    void playerAnimatorGetsTheModsLivingAnimations()
    {
        LocalPlayerPatch player = new LocalPlayerPatch(new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "me")));
        // The local player's own animator gets the animations, while a plain living patch with a
        // separate animator must get none.
        ClientAnimator mob = new ClientAnimator();
        EVENT_BUS.post(new InitAnimatorEvent(player, player.getClientAnimator()));
        EVENT_BUS.post(new InitAnimatorEvent(new LivingEntityPatch<>(new LivingEntity(null, level), mob), mob));
        // The kneel motion is expected to reuse the sneak idle animation.
        assertEquals(Map.of(LivingMotions.JUMP, GreatswordAnimations.JUMP_LIVING, LivingMotions.SNEAK, GreatswordAnimations.SNEAK_WALK,
                LivingMotions.KNEEL, GreatswordAnimations.SNEAK_IDLE), player.getClientAnimator().livingAnimations);
        assertTrue(mob.livingAnimations.isEmpty());
    }
}
