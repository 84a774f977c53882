package com.er.status;

/**
 * Game-bus handler class, registered at load; it has no handler yet.
 */
public final class StatusEvents
{
    /**
     * Holds no state; the private constructor stops instances.
     */
    private StatusEvents() {}
}
