/*
 * Loads the mod on a dedicated server once, then places entities in a fresh test level per test,
 * with the caster standing at the origin. Weapon-art effects are handed to EffectTicker and
 * advanced by Launcher.tickServer, one server tick per call. Each test reads the outcome through
 * health, velocity, mob effects, spawned spike entities and the level's particle and sound lists.
 * The worked tick counts in the tests fix when each effect hits, pulls, spawns or stops emitting.
 */
package com.er.vfx.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.er.vfx.entity.SpikeEntity;

import java.io.*;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.*;

import standin.Launcher;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * The weapon-art effects, handed to the ticker and run by server ticks on a loaded server.
 */
class ArtEffectsTest {

    /**
     * Declared before caster because field initializers run in order and mob() adds to this level.
     */
    private final ServerLevel level = new ServerLevel();
    private final LivingEntity caster = mob(0, 0);

    @BeforeAll
    static void loadServer() {
        Launcher.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Places a mob at the given x and z at height 0 and adds it to the level, so effect queries
     * can find it.
     */
    private LivingEntity mob(double x, double z) {
        LivingEntity mob = new LivingEntity(null, level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    private List<SpikeEntity> spikes() {
        // Any spike within 50 blocks of the origin counts.
        return level.m_6443_(SpikeEntity.class, new AABB(-50, -50, -50, 50, 50, 50), e -> true);
    }

    private void ticks(int count) {
        for (int t = 0; t < count; t++) Launcher.tickServer(level);
    }

    @Test
    void blizzardFreezesSlowsAndHitsInsideEveryTwelveTicksUntilTickSeventy() {
        // inside stands 2 from the centre and outside stands 6, on either side of the 4.0 passed
        // to the blizzard.
        LivingEntity inside = mob(2, 0), outside = mob(6, 0);
        EffectTicker.add(new Blizzard(level, caster, Vec3.f_82478_, 4.0, 3f));
        List<Integer> hits = new ArrayList<>();
        int particlesAt69 = 0;
        for (int t = 1; t <= 90; t++) {
            float health = inside.m_21223_();
            Launcher.tickServer(level);
            // A tick counts as a hit when health dropped during it.
            if (inside.m_21223_() < health) hits.add(t);
            // The particle count at tick 69 is compared at the end to show nothing more was
            // emitted afterwards.
            if (t == 69) particlesAt69 = level.particles.size();
        }
        // Hits come every 12 ticks through 60; the next would be 72, past the end at 70.
        assertEquals(List.of(12, 24, 36, 48, 60), hits);
        assertTrue(inside.m_21023_(MobEffects.f_19597_));
        assertEquals(inside.m_146888_() + 6, inside.m_146891_());
        assertEquals(particlesAt69, level.particles.size());
        // The outside mob keeps its full 20 health and gains neither effect.
        assertFalse(outside.m_21223_() < 20f || outside.m_21023_(MobEffects.f_19597_) || outside.m_146891_() > 0);
    }

    @Test
    void collapsingSpherePullsInThenHitsTheCoreOnceAtTickEighteen() {
        // near stands 2 from the centre and far stands 5.
        LivingEntity near = mob(2, 0), far = mob(5, 0);
        EffectTicker.add(new CollapsingSphere(level, caster, Vec3.f_82478_, 0.3, 5f));
        Launcher.tickServer(level);
        // After one tick the x velocities sum to −0.6, which fits a pull of 0.3 toward the centre
        // on each.
        assertEquals(-0.6, near.m_20184_().f_82479_ + far.m_20184_().f_82479_, 1e-9);
        // After 17 ticks there is still no damage; the 18th tick takes 5 from near.
        ticks(16);
        assertEquals(20f, near.m_21223_());
        Launcher.tickServer(level);
        assertEquals(15f, near.m_21223_());
        // Forty more ticks add no second hit, and far, outside the core, is never hurt.
        ticks(40);
        assertEquals(List.of(15f, 20f), List.of(near.m_21223_(), far.m_21223_()));
    }

    @Test
    void spectacleRunsItsBeatsInOrderInTheFrameItWasBuiltIn() {
        LivingEntity target = mob(2, 0);
        // The caster faces yaw 90, which the beat at tick 2 must see.
        caster.m_146922_(90f);
        List<String> ran = new ArrayList<>();
        // castFrom sets origin (1,2,3) and pitch 15 only while the spectacle is built. Each beat
        // must still see that frame later, after current() is null again.
        ArtOrigin.castFrom(new Vec3(1, 2, 3), 15f, () -> Spectacle.at(level, caster, Vec3.f_82478_, 4f)
                .on(2, c -> ran.add("two " + ArtOrigin.current().f_82480_ + " " + ArtOrigin.currentPitch() + " " + c.yaw()))
                .on(0, c -> {
                    ran.add("zero");
                    // The failing beat is logged, and the remaining beats still run.
                    throw new IllegalStateException("bad beat");
                })
                .repeat(1, 2, 2, (c, i) -> {
                    ran.add("step " + i);
                    c.hit(3.0, 0.5f);
                })
                .play());
        assertNull(ArtOrigin.current());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured only around the first tick, so the logged failure of beat 0
        // can be read.
        System.setErr(new PrintStream(log, true));
        Launcher.tickServer(level);
        System.setErr(err);
        assertTrue(log.toString().contains("weapon art beat at tick 0 failed"));
        ticks(40);
        assertEquals(List.of("zero", "step 0", "two 2.0 15.0 90.0", "step 1"), ran);
        // The second step lands inside the first one's hurt cooldown.
        assertEquals(18f, target.m_21223_());
    }

    @Test
    void travellingWaveRaisesRowsAtItsPaceHitsEachTargetOnceAndEndsWhenDrained() {
        for (int x = -3; x <= 3; x++) {
            // A 7 by 11 deepslate floor from z 0 to 10, so every row the wave crosses has a block
            // to raise.
            for (int z = 0; z <= 10; z++) level.m_7731_(new BlockPos(x, 0, z), TravellingWave.deepslate(), 3);
        }
        LivingEntity target = mob(0, 3);
        // Just hurt by something else: the wave's own hit still lands.
        target.f_19802_ = 20;
        WaveVariant variant = new WaveVariant(1.0, 4, 2.0, 0.5, WaveTrail.FIRE, 3, 2, 1, 0.2, 0.05,
                2, 2f, 4f, 3, 2, new double[] {0.5}, new float[] {10f}, 1f, 0.2f, 5f,
                2, 1, 1.0, 2, 0.03, WaveSounds.Style.RUMBLING_STONE, 2);
        // The wave starts at the origin heading along +z; the target at z 3 is expected to lose 6
        // once, from 20 to 14.
        EffectTicker.add(new TravellingWave(level, caster, Bursts.damage(caster), 6f,
                Vec3.f_82478_, new Vec3(0, 0, 1), TravellingWave.deepslate(), variant));
        List<Integer> soundTicks = new ArrayList<>();
        int particlesAt10 = 0;
        for (int t = 1; t <= 30; t++) {
            int sounds = level.sounds.size();
            Launcher.tickServer(level);
            // A tick counts as a sound tick when the sound list grew during it.
            if (level.sounds.size() > sounds) soundTicks.add(t);
            // There are no spikes by tick 2; at tick 3 there are two, the first standing at height
            // 1.0.
            if (t == 2) assertTrue(spikes().isEmpty());
            if (t == 3) {
                assertEquals(2, spikes().size());
                assertEquals(1.0, spikes().get(0).m_20182_().f_82480_);
            }
            if (t == 10) particlesAt10 = level.particles.size();
        }
        // Rows 2 and 4 sound, each a tick after it opens at half a row per tick.
        assertEquals(List.of(5, 9), soundTicks);
        assertEquals(14f, target.m_21223_());
        // Particles stop after tick 10, and all spikes are gone by tick 30.
        assertEquals(particlesAt10, level.particles.size());
        assertTrue(spikes().isEmpty());
    }

    @Test
    void casterDeadAndAlliesAreSparedAndStanceBreaksOnlyWithAnAppliedHit() {
        // foe, ally, dead and cooling each stand 2 from the centre in a different direction.
        LivingEntity foe = mob(2, 0), ally = mob(0, 2), dead = mob(-2, 0), cooling = mob(0, -2);
        // Sharing the caster's team is what spares the ally.
        ally.team = caster.team = "crew";
        // 100 damage with foe as the source kills dead before the effect starts.
        dead.m_6469_(Bursts.damage(foe), 100f);
        LivingEntityPatch<?> foeStance = new LivingEntityPatch<>(foe, null), coolingStance = new LivingEntityPatch<>(cooling, null);
        foeStance.setStunShield(10f);
        coolingStance.setStunShield(10f);
        EffectTicker.add(new CollapsingSphere(level, caster, Vec3.f_82478_, 0.3, 4f));
        Launcher.tickServer(level);
        // The caster, the ally and the dead mob are not pulled.
        for (LivingEntity spared : List.of(caster, ally, dead)) assertEquals(0.0, spared.m_20184_().m_82556_());
        assertEquals(0.09, foe.m_20184_().m_82556_(), 1e-9);
        ticks(16);
        // cooling gets a fresh hurt cooldown just before the hit at tick 18, so its hit does not
        // land.
        cooling.f_19802_ = 15;
        Launcher.tickServer(level);
        // foe takes the 4 (20 to 16) and its stance drops by the same 4 (10 to 6); cooling keeps
        // 20 health and 10 stance, so stance falls only with an applied hit.
        assertEquals(List.of(16f, 20f, 20f), List.of(foe.m_21223_(), cooling.m_21223_(), ally.m_21223_()));
        assertEquals(List.of(6f, 10f), List.of(foeStance.getStunShield(), coolingStance.getStunShield()));
    }
}
