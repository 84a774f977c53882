package com.er.util;

/**
 * Thread-local flags for combat moves.
 */
public final class ERMoveContext {

    /** When {@code true}, sneak-edge handling is bypassed on the current thread. */
    public static final ThreadLocal<Boolean> BYPASS_SNEAK_EDGE =
            ThreadLocal.withInitial(() -> Boolean.FALSE);

    /**
     * Not instantiable; only the shared thread-local flag is exposed.
     */
    private ERMoveContext() {}
}
