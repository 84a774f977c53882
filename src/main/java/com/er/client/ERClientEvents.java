package com.er.client;

import com.er.config.ERConfig;
import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.KatanaAnimations;
import com.er.registry.ERItems;
import com.er.skill.GreatswordHeavySkill;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.api.forgeevent.InitAnimatorEvent;
import yesman.epicfight.client.ClientEngine;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.config.ClientConfig;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Client-side handlers:
 *   - adds the mod's weapons to EpicFight's combat-preferred items on login,
 *   - raises sneak movement speed,
 *   - binds the mod's jump and sneak living animations for players,
 *   - hides EpicFight's charging bar while a {@link GreatswordHeavySkill} is held,
 *   - drives the custom jump arc, its controlled fall and jump-attack momentum.
 */
public class ERClientEvents
{
    /**
     * Adds every weapon in {@link ERItems#ALL_WEAPONS} and
     * {@link ERItems#SKINNED_WEAPONS} to {@link ClientConfig#combatPreferredItems}.
     */
    @SubscribeEvent
    public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event)
    {
        // The list may be unset before the client config loads; skip rather than fail on login.
        if (ClientConfig.combatPreferredItems != null)
        {
            // Adding on each login can insert the same items again if the list allows duplicates.
            ERItems.ALL_WEAPONS.forEach(w -> ClientConfig.combatPreferredItems.add(w.get()));
            ERItems.SKINNED_WEAPONS.forEach(w -> ClientConfig.combatPreferredItems.add(w.get()));
        }
    }

    // ======================================================================
    // Sneak movement: scale the sneaking input from vanilla's 0.3× sneak factor
    // up to a 0.5× target.
    // ======================================================================
    private static final float VANILLA_SNEAK_FACTOR = 0.3F;
    private static final float TARGET_SNEAK_FACTOR = 0.5F;

    @SubscribeEvent
    public static void onMovementInput(MovementInputUpdateEvent event)
    {
        // Only sneaking input is rescaled; normal walking is left as vanilla computes it.
        if (!event.getEntity().m_6047_()) return;
        Input in = event.getInput();
        // Divide by vanilla's sneak factor (0.3), multiply by our target.
        float scale = TARGET_SNEAK_FACTOR / VANILLA_SNEAK_FACTOR; // 1.6667
        in.f_108566_ *= scale;
        in.f_108567_ *= scale;
    }

    // Binds the mod's jump, sneak-walk and kneel animations for players.
    @SubscribeEvent
    public static void onInitAnimator(InitAnimatorEvent event)
    {
        // Only player patches with a client animator get these bindings; server-side or non-player
        // animators are untouched.
        if (event.getEntityPatch() instanceof PlayerPatch && event.getAnimator() instanceof ClientAnimator cAnimator)
        {
            cAnimator.addLivingAnimation(LivingMotions.JUMP, GreatswordAnimations.JUMP_LIVING);
            cAnimator.addLivingAnimation(LivingMotions.SNEAK, GreatswordAnimations.SNEAK_WALK);
            cAnimator.addLivingAnimation(LivingMotions.KNEEL, GreatswordAnimations.SNEAK_IDLE);
        }
    }

    private static final ResourceLocation CHARGING_BAR = new ResourceLocation("epicfight", "charging_bar");

    @SubscribeEvent
    public static void onRenderOverlayPre(RenderGuiOverlayEvent.Pre event)
    {
        // Overlay ids are compared by value; only EpicFight's charging bar is ever cancelled.
        if (!CHARGING_BAR.equals(event.getOverlay().id())) return;
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        if (patch == null || !patch.isHoldingAny()) return;
        if (patch.getHoldingSkill() instanceof GreatswordHeavySkill) event.setCanceled(true);
    }

    // ======================================================================
    // Jump arc
    // ----------------------------------------------------------------------
    // A scripted curve replacing vanilla's jump impulse:
    //   windup (0 .. jumpDelay): no rise
    //   rise (jumpDelay .. +jumpRise): ease-out rise to jumpPeak
    //   hang (.. +jumpHang): hold at jumpPeak
    // after which the descent runs under the controlled fall gravity.
    // ======================================================================
    private static boolean firstPerson()
    {
        return Minecraft.m_91087_().f_91066_.m_92176_().m_90612_();
    }

    private static boolean arcDisabled()
    {
        // The custom arc only runs in third person, and only when enabled in config.
        return firstPerson() || !ERConfig.jumpArcEnabled();
    }

    /**
     * jumpTick counts ticks since the scripted jump started; it must return to -1 whenever the
     * curve stops, or the next tick resumes driving Y.
     */
    private static int jumpTick = -1; // -1 = idle, >=0 = curve active (mid-jump)

    // Whether the current jump attack is carrying takeoff momentum.
    private static boolean jumpAtkCarrying = false;
    // Takeoff XZ velocity copied when a jump attack starts carrying.
    private static double momentumX, momentumZ;
    // Ticks left during which a jump attack's upward hop is suppressed.
    private static int jumpAtkNoRise = 0;

    // XZ velocity captured at jump launch.
    private static double jumpLaunchX, jumpLaunchZ;
    private static final float JUMP_ATTACK_MOMENTUM = 0.80F;

    private static float jumpPeak()
    {
        return ERConfig.jumpPeak();
    }

    private static float jumpDelay()
    {
        return ERConfig.jumpWindupSeconds();
    }

    private static float jumpRise()
    {
        return ERConfig.jumpRiseSeconds();
    }

    private static float jumpHang()
    {
        return ERConfig.jumpHangSeconds();
    }

    private static float jumpScriptedEnd() // total scripted span before gravity takes over
    {
        return jumpDelay() + jumpRise() + jumpHang();
    }

    // Per-tick Y nudge that turns vanilla gravity into a gravity under which the
    // drop over the configured fall time equals jumpPeak. With drag d, the drop
    // after n ticks under gravity g is
    //   g * d / (1 - d) * (n - (1 - d^n) / (1 - d))
    // Cached until the peak or fall time changes.
    private static float cachedFallPeak = Float.NaN;
    private static float cachedFallTime = Float.NaN;
    private static double cachedFallNudge;

    private static double fallGravityNudge()
    {
        float peak = jumpPeak(), fall = ERConfig.jumpFallSeconds();
        if (peak == cachedFallPeak && fall == cachedFallTime) return cachedFallNudge;
        // Fall time is turned into whole ticks at 20 per second, with at least 2; e.g. 0.6 s → 12
        // ticks.
        int n = Math.max(2, Math.round(fall * 20f));
        // d / (1 - d) for the 0.98F drag
        double k = 49.000047683761295;
        // drop over n ticks per unit of gravity
        double unitDrop = k * (n - (1.0 - Math.pow(0.98F, n)) / (1.0 - 0.98F));
        // A near-zero drop would make the division blow up, so the nudge falls back to zero,
        // leaving vanilla gravity.
        if (unitDrop <= 1e-6)
        {
            cachedFallNudge = 0.0;
            cachedFallPeak = peak;
            cachedFallTime = fall;
            return cachedFallNudge;
        }
        // The gravity whose drop over n ticks equals the peak; e.g. peak 1.25 over 12 ticks gives
        // about 1.25 / 60 ≈ 0.021.
        float gravity = (float) (peak / unitDrop);
        cachedFallPeak = peak;
        cachedFallTime = fall;
        // Vanilla applies 0.08 gravity, then 0.98 drag; adding (0.08 - g) × 0.98 per tick leaves
        // an effective gravity of g.
        cachedFallNudge = (0.08f - gravity) * 0.98f;
        return cachedFallNudge;
    }

    // Whether the controlled fall gravity currently owns the descent.
    private static boolean customFalling = false;

    private static float jumpHeightAt(float t) // cumulative height of the curve at time t (s)
    {
        float delay = jumpDelay(), rise = jumpRise();
        // Through the windup the curve stays at height 0, so the player does not rise yet.
        if (t <= delay) return 0.0f;
        float r = t - delay;
        if (r < rise)
        {
            float x = r / rise;
            // Ease-out 1 - (1 - x)²: at x = 0.5 the height is 0.75 × peak, so the rise slows
            // toward the top.
            return jumpPeak() * (1.0f - (1.0f - x) * (1.0f - x));
        }
        return jumpPeak();
    }

    private static void driveJump(LivingEntity entity)
    {
        int tick = jumpTick;
        // tS is the end time of the tick about to run; e.g. tick 3 covers 0.15 s to 0.20 s.
        float tS = (tick + 1) / 20.0f;
        if (tS > jumpScriptedEnd())
        {
            // Scripted span is over: hand the descent to the fall gravity.
            jumpTick = -1;
            customFalling = true;
            applyFallGravity(entity);
            return;
        }
        // Velocity is set to the height difference between ticks, so summed movement follows the
        // curve exactly.
        float hCur = jumpHeightAt(tick / 20.0f);
        float hNext = jumpHeightAt(tS);
        float yDelta = hNext - hCur;
        // An external upward impulse arrived mid-curve: stop driving and fall.
        Vec3 vel = entity.m_20184_();
        // Compared against the Y velocity written last tick; a rise of more than 0.1 above it came
        // from outside, such as a knockback or launch.
        if (tick > 0 && vel.f_82480_ > lastDriveDy + EXTERNAL_IMPULSE_EPSILON)
        {
            jumpTick = -1;
            customFalling = true;
            applyFallGravity(entity);
            return;
        }
        entity.m_20334_(vel.f_82479_, yDelta, vel.f_82481_);
        lastDriveDy = yDelta;
        // Setting these flags makes the game sync the new velocity; fall distance is cleared so
        // the scripted jump deals no fall damage.
        entity.f_19812_ = true;
        entity.f_19789_ = 0.0f;
        // Mark the jump airborne once the curve has lifted off.
        if (hNext > 0.0f) jumpAirborne = true;
        jumpTick = tick + 1;
    }

    private static final double EXTERNAL_IMPULSE_EPSILON = 0.1;
    private static double lastDriveDy = 0.0;

    // ======================================================================
    // Fall gravity (controlled descent)
    // ======================================================================

    /** Situations where the controlled fall must not be applied. */
    private static boolean fallGravityUnavailable(Player player)
    {
        // Ground, water, lava, elytra flight, creative flight, climbing and spectator each have
        // their own vertical physics that the nudge would corrupt.
        return player.m_20096_() || player.m_20069_() || player.m_20077_()
                || player.m_21255_() || player.m_150110_().f_35935_
                || player.m_6147_() || player.m_5833_();
    }

    /** Adds the per-tick fall gravity nudge to the entity's vertical velocity. */
    private static void applyFallGravity(LivingEntity entity)
    {
        Vec3 v = entity.m_20184_();
        entity.m_20334_(v.f_82479_, v.f_82480_ + fallGravityNudge(), v.f_82481_);
        entity.f_19812_ = true;
    }

    private static boolean jumpAirborne = false; // the current scripted jump has left the ground

    /** The jump animation mapped on the client animator, or the mod's default one. */
    private static AssetAccessor<? extends StaticAnimation> jumpMotionFor(LocalPlayerPatch patch)
    {
        ClientAnimator animator = patch.getClientAnimator();
        if (animator != null)
        {
            AssetAccessor<? extends StaticAnimation> mapped = animator.getJumpAnimation();
            if (mapped != null) return mapped;
        }
        return GreatswordAnimations.JUMP_LIVING;
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event)
    {
        Minecraft mc = Minecraft.m_91087_();
        if (event.getEntity() != mc.f_91074_) return;
        if (arcDisabled()) return;
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        if (patch == null || !patch.isEpicFightMode()) return;
        // The jump animation is forced only when no action is playing, so an attack or skill is
        // not cut off.
        if (!patch.getEntityState().inaction())
        {
            patch.playAnimationInClientSide(jumpMotionFor(patch), 0.1F);
        }
        // Resetting all three flags starts a fresh curve even if a previous jump or fall was still
        // active.
        jumpTick = 0;
        jumpAirborne = false;
        customFalling = false;
        Vec3 launch = event.getEntity().m_20184_();
        jumpLaunchX = launch.f_82479_;
        jumpLaunchZ = launch.f_82481_;
        driveJump(event.getEntity());
    }

    /** A jump may start unless movement is locked by a state that also forbids basic attacks. */
    private static boolean jumpAllowed(LocalPlayerPatch patch)
    {
        if (patch == null) return true;
        EntityState state = patch.getEntityState();
        // A movement lock still allows a jump when basic attacks are allowed, so jump attacks can
        // start from it.
        return !state.movementLocked() || state.canBasicAttack();
    }

    private static boolean tryStartJumpFromKey(Player player)
    {
        // Start a new scripted jump while the jump key is held on the ground.
        if (!Minecraft.m_91087_().f_91066_.f_92089_.m_90857_() || !player.m_20096_())
            return false;
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        if (patch == null || !patch.isEpicFightMode() || !jumpAllowed(patch))
            return false;
        if (!patch.getEntityState().inaction())
            patch.playAnimationInClientSide(jumpMotionFor(patch), 0.1F);
        jumpTick = 0;
        jumpAirborne = false;
        customFalling = false;
        Vec3 m = player.m_20184_();
        jumpLaunchX = m.f_82479_;
        jumpLaunchZ = m.f_82481_;
        return true;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // Only the local player is driven; ticks for other players on this client are ignored.
        if (event.player != Minecraft.m_91087_().f_91074_) return;
        if (event.phase == TickEvent.Phase.START)
        {
            // Hop suppression and momentum run at tick start, before movement, so they act on this
            // tick's velocity.
            suppressJumpAttackHop(event.player);
            carryJumpAttackMomentum(event.player);
            return;
        }
        // Switching to first person or disabling the arc drops every bit of jump state at once, so
        // nothing resumes later.
        if (arcDisabled()) { jumpTick = -1; jumpAirborne = false; customFalling = false; return; }
        // Owned descent: keep applying fall gravity until it becomes unavailable.
        if (customFalling)
        {
            if (fallGravityUnavailable(event.player)) customFalling = false;
            else { applyFallGravity(event.player); return; }
        }
        // An idle curve starts again only while the jump key is held on the ground, which allows
        // held-key bunny hops.
        if (jumpTick < 0 && !tryStartJumpFromKey(event.player)) return;
        // Landed after lift-off: the jump is over.
        if (jumpAirborne && event.player.m_20096_()) { jumpTick = -1; return; }
        // Until lift-off, re-check that a jump is still allowed every tick.
        if (!jumpAirborne)
        {
            LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
            // A state that forbids jumping before lift-off cancels the jump without moving the
            // player.
            if (!jumpAllowed(patch)) { jumpTick = -1; return; }
        }
        driveJump(event.player);
    }

    /** Jump-attack animations that suppress the hop and carry takeoff momentum. */
    private static final AnimationManager.AnimationAccessor<?>[] ER_JUMP_ATTACKS =
            {GreatswordAnimations.JUMP,
             GreatswordAnimations.OH_JUMP,
             GreatswordAnimations.AIR_HEAVY,
             GreatswordAnimations.OH_AIR_HEAVY,
             GreatswordAnimations.PS_AIR_HEAVY,
             KatanaAnimations.JUMP,
             KatanaAnimations.AIR_HEAVY,
             KatanaAnimations.OH_JUMP,
             KatanaAnimations.OH_AIR_HEAVY,
             KatanaAnimations.PS_AIR_HEAVY};

    /** The player of the first jump attack currently playing on the local patch, if any. */
    private static Optional<AnimationPlayer> jumpAttackSwing(LocalPlayerPatch patch)
    {
        if (patch == null) return Optional.empty();
        Animator animator = patch.getAnimator();
        for (AnimationManager.AnimationAccessor<?> acc : ER_JUMP_ATTACKS)
        {
            Optional<AnimationPlayer> playing = animator.getPlayer(acc);
            if (playing.isPresent()) return playing;
        }
        return Optional.empty();
    }

    /** For a few ticks after a jump attack is seen, removes any upward velocity
     *  unless the scripted curve is driving Y. */
    private static void suppressJumpAttackHop(Player player)
    {
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        // The 4-tick window restarts every tick a jump attack plays, so it runs out 4 ticks after
        // the attack ends.
        if (jumpAttackSwing(patch).isPresent()) jumpAtkNoRise = 4;
        if (jumpAtkNoRise <= 0) return;
        jumpAtkNoRise--;
        if (jumpTick >= 0) return; // our scripted curve owns Y — never fight it
        Vec3 v = player.m_20184_();
        // Only kill a rising (y > 0) impulse.
        if (v.f_82480_ > 0.0)
        {
            player.m_20334_(v.f_82479_, 0.0, v.f_82481_);
            player.f_19812_ = true;
        }
    }

    /** While a jump attack plays mid-air, carries a stepped-down share of the
     *  takeoff XZ velocity, starting at {@link #JUMP_ATTACK_MOMENTUM}; from 0.6 s
     *  into the swing, and once the swing ends or the player lands, XZ is zeroed.
     *  Y is never touched. */
    private static void carryJumpAttackMomentum(Player player)
    {
        LocalPlayerPatch patch = ClientEngine.getInstance().getPlayerPatch();
        Optional<AnimationPlayer> swing = jumpAttackSwing(patch);
        // Landing or the swing ending both end the carry; XZ is zeroed only if a carry was active,
        // so normal walking is untouched.
        if (player.m_20096_() || swing.isEmpty())
        {
            // Stop any carried XZ velocity once the attack is over or the player landed.
            if (jumpAtkCarrying)
            {
                Vec3 e = player.m_20184_();
                player.m_20334_(0.0, e.f_82480_, 0.0);
                player.f_19812_ = true;
            }
            jumpAtkCarrying = false;
            return;
        }
        if (!jumpAtkCarrying)
        {
            // Seed the carried momentum from the takeoff velocity once per attack; with no jump
            // under way, such as after walking off a ledge, there is no takeoff to carry.
            boolean jumping = jumpTick >= 0 || customFalling;
            momentumX = jumping ? jumpLaunchX : 0.0;
            momentumZ = jumping ? jumpLaunchZ : 0.0;
            jumpAtkCarrying = true;
        }
        Vec3 v = player.m_20184_();
        float actionElapsed = swing.get().getElapsedTime();
        // From 0.6 s the swing holds the player in place horizontally while gravity still acts on
        // Y.
        if (actionElapsed >= 0.6F)
        {
            player.m_20334_(0.0, v.f_82480_, 0.0);
            player.f_19812_ = true;
            return;
        }
        // X/Z-only write; the share steps down with the swing's elapsed time.
        float factor;
        // Steps: below 0.4 s 0.80 of takeoff speed, below 0.5 s 0.60, below 0.6 s 0.30; e.g.
        // takeoff X 0.25 → 0.20, 0.15, 0.075.
        if (actionElapsed < 0.4F) factor = JUMP_ATTACK_MOMENTUM; // 0.80
        else if (actionElapsed < 0.5F) factor = JUMP_ATTACK_MOMENTUM * 0.75F; // 0.60
        else factor = JUMP_ATTACK_MOMENTUM * 0.375F; // 0.30
        player.m_20334_(momentumX * factor, v.f_82480_, momentumZ * factor);
        player.f_19812_ = true;
    }
}
