package com.er.item;

/**
 * Game-bus handler class, registered at load; it has no handler yet.
 */
public final class WeaponCareEvents
{
    /**
     * Holds no state; the private constructor stops instances.
     */
    private WeaponCareEvents() {}
}
