package com.er.vfx.effect;

import com.er.ERAnimations;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * A cast routine as data: a time-ordered list of beats run by {@link EffectTicker},
 * so a move's phases live in one place instead of a hand-rolled {@code TickingEffect}
 * full of counter checks. Every beat shares one context — position, facing, caster,
 * damage — and the facing is captured once at build time.
 *
 * <pre>{@code
 * Spectacle.at(level, caster, at, damage)
 *     .on(0,  c -> c.sound(someSound, 0.5f, 0.8f))
 *     .on(30, c -> c.hit(4.0, 1.0f))
 *     .play();
 * }</pre>
 *
 * <p>{@link #tick()} returns {@code true} once the last beat has run.
 */
public final class Spectacle implements TickingEffect {

    /** Everything a beat needs, shared by the whole routine. */
    public record Ctx(ServerLevel level, LivingEntity caster, Vec3 at,
                      float damage, float yaw, Vec3 origin, float pitchBias) {
        /** Takes the origin frame and pitch bias from the current {@link ArtOrigin} state. */
        public Ctx(ServerLevel level, LivingEntity caster, Vec3 at, float damage, float yaw) {
            // Reads the origin state at construction, so it must be called on the thread and in
            // the frame the routine should remember.
            this(level, caster, at, damage, yaw, ArtOrigin.current(), ArtOrigin.currentPitch());
        }

        /** A point {@code distance} ahead along the captured facing. */
        public Vec3 ahead(double distance) {
            double rad = Math.toRadians(yaw);
            // Facing yaw 0 points along +z and 90 along -x, matching the usual entity yaw
            // convention.
            return at.m_82520_(-Math.sin(rad) * distance, 0.0, Math.cos(rad) * distance);
        }

        public Vec3 up(double height) {
            return at.m_82520_(0.0, height, 0.0);
        }

        public void sound(SoundEvent sound, float volume, float pitch) {
            level.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_,
                    sound, SoundSource.PLAYERS, volume, pitch);
        }

        public void hit(double radius, float amount) {
            // Damage scales the routine's base damage, so 1.0 means full base damage.
            Bursts.hit(level, caster, at, radius, damage * amount);
        }
    }

    private record Beat(int tick, Consumer<Ctx> action) {}

    private final Ctx ctx;
    private final List<Beat> beats;
    private int cursor;
    /**
     * Ticks elapsed since start. Beats with tick 0 run on the first call.
     */
    private int tick;

    private Spectacle(Ctx ctx, List<Beat> beats) {
        this.ctx = ctx;
        this.beats = beats;
    }

    public static Builder at(ServerLevel level, LivingEntity caster, Vec3 at, float damage) {
        // The caster's aim lock is consumed when the routine is built.
        return new Builder(new Ctx(level, caster, at, damage, AimLock.consume(caster)));
    }

    @Override
    public boolean tick() {
        // With no captured frame there is nothing to restore, so beats run directly without
        // wrapping.
        if (ctx.origin() == null && ctx.pitchBias() == 0f) return runDue();
        // Run the due beats inside the captured origin frame.
        final boolean[] done = new boolean[1];
        ArtOrigin.castFrom(ctx.origin(), ctx.pitchBias(), () -> done[0] = runDue());
        return done[0];
    }

    private boolean runDue() {
        // Depends on beats being sorted by tick, which play() does; a beat scheduled earlier than
        // the cursor would otherwise be delayed.
        while (cursor < beats.size() && beats.get(cursor).tick() <= tick) {
            Beat beat = beats.get(cursor++);
            try {
                beat.action().accept(ctx);
            } catch (RuntimeException e) {
                // One bad beat must not take the rest of the routine down with it.
                ERAnimations.LOGGER.error("weapon art beat at tick {} failed", beat.tick(), e);
            }
        }
        // Incremented after running, so a beat at tick N runs on the (N+1)th call.
        tick++;
        // Done once every beat has run.
        return cursor >= beats.size();
    }

    public static final class Builder {
        private final Ctx ctx;
        private final List<Beat> beats = new ArrayList<>();

        private Builder(Ctx ctx) {
            this.ctx = ctx;
        }

        public Builder on(int tick, Consumer<Ctx> action) {
            // Negative ticks are clamped to 0 and run on the first tick.
            beats.add(new Beat(Math.max(0, tick), action));
            return this;
        }

        /** A staggered series: {@code count} beats, {@code step} ticks apart. */
        public Builder repeat(int from, int count, int step, StepAction action) {
            for (int i = 0; i < count; i++) {
                int index = i;
                // Copied so each lambda captures its own index. A count of 0 or less adds nothing,
                // and from is not clamped.
                beats.add(new Beat(from + i * step, c -> action.accept(c, index)));
            }
            return this;
        }

        public void play() {
            // List.sort is stable, so beats sharing a tick run in the order they were added.
            beats.sort((a, b) -> Integer.compare(a.tick(), b.tick()));
            // The builder's list is handed over without copying, so the builder must not be reused
            // after play().
            EffectTicker.add(new Spectacle(ctx, beats));
        }
    }

    @FunctionalInterface
    public interface StepAction {
        void accept(Ctx ctx, int index);
    }
}
