package com.er.vfx.effect;

import net.minecraft.world.phys.Vec3;

/**
 * The frame a weapon art is cast from on the current thread: an origin and a pitch bias.
 * Outside {@link #castFrom} there is none (null and 0).
 */
public final class ArtOrigin {

    private record Frame(Vec3 origin, float pitch) {}

    /**
     * Per thread, so a frame set on one thread is never seen on another.
     */
    private static final ThreadLocal<Frame> CURRENT = new ThreadLocal<>();

    private ArtOrigin() {}

    public static Vec3 current() {
        Frame frame = CURRENT.get();
        return frame == null ? null : frame.origin();
    }

    public static float currentPitch() {
        Frame frame = CURRENT.get();
        return frame == null ? 0f : frame.pitch();
    }

    /** Runs {@code run} inside the given frame, then restores the frame that was current. */
    public static void castFrom(Vec3 origin, float pitch, Runnable run) {
        // Saved so that a nested cast restores the outer frame instead of clearing it.
        Frame previous = CURRENT.get();
        CURRENT.set(new Frame(origin, pitch));
        try {
            run.run();
        } finally {
            // Placed in finally, so a throw inside run still restores the frame.
            CURRENT.set(previous);
        }
    }
}
