package com.er.combat;

/**
 * Game-bus handler class, registered at load; it has no handler yet.
 */
public final class PowerstanceCombat
{
    /**
     * Holds no state; the private constructor stops instances.
     */
    private PowerstanceCombat() {}
}
