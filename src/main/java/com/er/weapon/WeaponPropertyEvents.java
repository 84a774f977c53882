package com.er.weapon;

/**
 * Game-bus handler class, registered at load; it has no handler yet.
 */
public final class WeaponPropertyEvents
{
    /**
     * Static-only class; the private constructor blocks instances.
     */
    private WeaponPropertyEvents() {}
}
