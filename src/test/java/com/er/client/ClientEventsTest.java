/*
 * Loads the mod on the client once, then drives its handlers with game-bus events. Before each
 * test a fresh local player is set into the Minecraft singleton. tick posts an end-phase player
 * tick and returns the vertical velocity, startTick posts the start phase, and jump marks the
 * player grounded only while the jump event is posted. The config values, the camera type and the
 * jump key live in static or singleton state, so each test sets what it depends on and puts back
 * what the setup does not reset.
 */
package com.er.client;

import static org.junit.jupiter.api.Assertions.*;

import com.er.config.ERConfig;
import com.er.gameasset.GreatswordAnimations;
import com.er.skill.ERSkills;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.*;

import standin.Launcher;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.gameasset.EpicFightSkills;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

/**
 * The client handlers, driven by the game's events on a loaded client.
 */
class ClientEventsTest
{
    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * Each falling tick adds this to the vertical velocity the tick reports, so the first fall
     * tick reads it once and the second twice. The value holds only for the 1.25 peak the setup
     * sets and the 0.6 s fall.
     */
    private static final double FALL_NUDGE = 0.05817; // peak 1.25 over 0.6 s
    private LocalPlayer player;
    private LocalPlayerPatch patch;

    @BeforeAll
    static void loadClient()
    {
        // The tests rely on the handlers from this single load staying on the static game bus.
        Launcher.load(Dist.CLIENT);
    }

    @BeforeEach
    void freshPlayerInThirdPerson()
    {
        ERConfig.JUMP_ARC_ENABLED.set(true);
        ERConfig.JUMP_PEAK.set(1.25);
        // Also assigned to the singleton, so code that looks up the client's player sees this one.
        player = MC.f_91074_ = new LocalPlayer(new Level(true), new GameProfile(UUID.randomUUID(), "me"));
        patch = new LocalPlayerPatch(player);
        // A first-person end tick and a few start ticks drop any jump state left by another test.
        MC.f_91066_.cameraType = CameraType.FIRST_PERSON;
        for (int i = 0; i < 5; i++) startTick();
        tick();
        // The jump arc acts only in third person; in first person the jump goes to the game, as a
        // later test checks.
        MC.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        // Zeroed so jump() and tick() read only what the handlers set.
        player.m_20334_(0, 0, 0);
    }

    private static boolean post(Event event)
    {
        // Forge's post returns true when a listener cancelled the event.
        return EVENT_BUS.post(event);
    }

    private void startTick()
    {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
    }

    private double tick()
    {
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        return player.m_20184_().f_82480_;
    }

    private double jump()
    {
        // Grounded only while the event is posted, so the handler sees a takeoff and the following
        // ticks see the player in the air.
        player.onGround = true;
        post(new LivingEvent.LivingJumpEvent(player));
        player.onGround = false;
        return player.m_20184_().f_82480_;
    }

    @Test
    void sneakingInputIsScaledFromAThirdToHalfOfWalking()
    {
        Input input = new Input();
        // Worked numbers: 0.3 on both axes while crouching must become 0.5 each, a factor of 5/3,
        // summing to 1.0. Posting again without crouching must leave the 0.5 untouched.
        input.f_108566_ = input.f_108567_ = 0.3F;
        player.crouching = true;
        post(new MovementInputUpdateEvent(player, input));
        assertEquals(1.0F, input.f_108566_ + input.f_108567_, 1e-6);
        player.crouching = false;
        post(new MovementInputUpdateEvent(player, input));
        assertEquals(0.5F, input.f_108567_, 1e-6);
    }

    @Test
    void chargingBarIsHiddenOnlyWhileTheGreatswordHeavyIsHeld()
    {
        var chargingBar = new NamedGuiOverlay(new ResourceLocation("epicfight", "charging_bar"));
        patch.holdingSkill = ERSkills.GREATSWORD_HEAVY;
        // A true result means the overlay was cancelled, so only the charging bar is hidden, and
        // only while the greatsword heavy is the held skill.
        assertTrue(post(new RenderGuiOverlayEvent.Pre(chargingBar)));
        assertFalse(post(new RenderGuiOverlayEvent.Pre(new NamedGuiOverlay(new ResourceLocation("hotbar")))));
        patch.holdingSkill = EpicFightSkills.GUARD;
        assertFalse(post(new RenderGuiOverlayEvent.Pre(chargingBar)));
    }

    @Test
    void jumpRisesToThePeakHoldsItThenFallsUnderTheNudge()
    {
        // At 20 ticks a second, riseEnd is the tick at which windup and rise finish, and hangEnd
        // is the tick at which the hang ends after it.
        int riseEnd = Math.round((ERConfig.jumpWindupSeconds() + ERConfig.jumpRiseSeconds()) * 20);
        int hangEnd = riseEnd + Math.round(ERConfig.jumpHangSeconds() * 20);
        // jump() gives the takeoff velocity and each later rise tick adds its own, so the sum is
        // the height reached, expected to equal the 1.25 peak.
        double height = jump();
        for (int t = 1; t < riseEnd; t++) height += tick();
        assertEquals(1.25, height, 1e-5);
        // Hang ticks report zero vertical velocity, then the first two fall ticks report one and
        // two nudges.
        for (int t = riseEnd; t < hangEnd; t++) assertEquals(0.0, tick());
        assertEquals(FALL_NUDGE, tick(), 1e-5);
        assertEquals(2 * FALL_NUDGE, tick(), 1e-5);
    }

    @Test
    void fallNudgeFollowsThePeakAndFallTime()
    {
        ERConfig.JUMP_PEAK.set(2.0);
        // The fall takes one second, 20 ticks. The setup resets only the switch and the peak, so
        // this test puts the fall back to 0.6 at its end.
        ERConfig.JUMP_FALL.set(1.0);
        jump();
        for (int t = 0; t < 20; t++) tick();
        // Zeroed so the next tick shows exactly one fall step: (0.08 − 0.012072) × 0.98, where
        // 0.012072 is the gravity the arc picks for this peak and fall.
        player.m_20334_(0, 0, 0);
        // A peak of 2 over 20 ticks wants a gravity of about 0.0121.
        assertEquals((0.08 - 0.012072) * 0.98, tick(), 1e-5);
        ERConfig.JUMP_FALL.set(0.6);
    }

    @Test
    void firstPersonTheSwitchOffOrAnOutsideImpulseHandTheJumpToTheGame()
    {
        MC.f_91066_.cameraType = CameraType.FIRST_PERSON;
        // The test sets 0.42 itself; in first person, and with the switch off, both the jump and
        // the next tick must leave it as it is.
        player.m_20334_(0, 0.42, 0);
        assertEquals(0.42, jump());
        assertEquals(0.42, tick());
        MC.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        ERConfig.JUMP_ARC_ENABLED.set(false);
        assertEquals(0.42, jump());
        assertEquals(0.42, tick());
        ERConfig.JUMP_ARC_ENABLED.set(true);
        jump();
        // rising is the arc's velocity one tick into the rise.
        double rising = tick();
        // A knockback mid-curve ends it; the fall nudge then adds each tick.
        player.m_20334_(0, rising + 0.5, 0);
        // Worked: the new velocity, rising + 0.5, is kept and one nudge is added; the next tick
        // adds a second.
        assertEquals(rising + 0.5 + FALL_NUDGE, tick(), 1e-5);
        assertEquals(rising + 0.5 + 2 * FALL_NUDGE, tick(), 1e-5);
    }

    @Test
    void heldJumpKeyStartsNoJumpWhileLockedWithoutBasicAttacks()
    {
        // With the key held and the player on the ground, the end tick may start a jump from the
        // held key.
        MC.f_91066_.f_92089_.down = player.onGround = true;
        // The first state blocks that; the second, which differs only in its middle flag, lets the
        // jump animation start.
        patch.state = new EntityState(true, false, false);
        tick();
        assertTrue(patch.getAnimator().getPlayer(GreatswordAnimations.JUMP_LIVING).isEmpty());
        patch.state = new EntityState(true, true, false);
        tick();
        assertTrue(patch.getAnimator().getPlayer(GreatswordAnimations.JUMP_LIVING).isPresent());
        // Released so the held key does not carry into later tests through the static options.
        MC.f_91066_.f_92089_.down = false;
    }

    @Test
    void jumpAnimationIsNotForcedOverAPlayingAction()
    {
        // With the third flag set, the jump animation must start neither from the held key nor
        // from the jump event; once that flag is cleared, the jump event starts it.
        patch.state = new EntityState(false, true, true);
        MC.f_91066_.f_92089_.down = player.onGround = true;
        tick();
        MC.f_91066_.f_92089_.down = false;
        jump();
        assertTrue(patch.getAnimator().getPlayer(GreatswordAnimations.JUMP_LIVING).isEmpty());
        patch.state = new EntityState(false, true, false);
        jump();
        assertTrue(patch.getAnimator().getPlayer(GreatswordAnimations.JUMP_LIVING).isPresent());
    }

    @Test
    void jumpAttackDropsTheHopAndCarriesStepsOfTheTakeOffSpeed()
    {
        // Horizontal takeoff speed of 0.25 and 0.1, which the jump attack later carries in parts.
        player.m_20334_(0.25, 0, 0.1);
        jump();
        patch.playAnimationInClientSide(GreatswordAnimations.JUMP, 0F);
        var swing = patch.getAnimator().getPlayer(GreatswordAnimations.JUMP).get();
        // Past the scripted span the fall owns the descent, so the hop is the game's own.
        for (int t = 0; t < 9; t++) tick();
        // Pairs of animation elapsed time and the share of takeoff speed carried. For example, at
        // 0.45 the x speed becomes 0.25 × 0.6 = 0.15 and z becomes 0.1 × 0.6 = 0.06.
        float[][] carried = {{0.2F, 0.8F}, {0.45F, 0.6F}, {0.55F, 0.3F}, {0.65F, 0F}};
        for (float[] step : carried)
        {
            swing.setElapsedTime(step[0]);
            // Set to 0.3 on each axis first, so the assertions show the handler overwrote it and
            // zeroed the vertical speed.
            player.m_20334_(0.3, 0.3, 0.3);
            startTick();
            assertEquals(0.0, player.m_20184_().f_82480_);
            assertEquals(0.25 * step[1], player.m_20184_().f_82479_, 1e-6);
            assertEquals(0.1 * step[1], player.m_20184_().f_82481_, 1e-6);
        }
        swing.setElapsedTime(0.2F);
        // Landing drops the carried speed at the next start tick.
        player.onGround = true;
        player.m_20334_(0.3, 0.0, 0.3);
        startTick();
        assertEquals(0.0, player.m_20184_().f_82479_);
        // Walking off a ledge later carries nothing of that jump's takeoff.
        tick();
        player.onGround = false;
        player.m_20334_(0.3, 0.0, 0.3);
        startTick();
        assertEquals(0.0, player.m_20184_().f_82479_);
    }
}
