/*
 * Holds a deferred particle-type register for the mod's namespace with no entries yet; register
 * attaches it to the given bus so it joins registration.
 */
package com.er.particle;

import com.er.ERAnimations;

import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's particle types; none yet.
 */
public final class ERParticles
{
    /**
     * VfxParticles keeps a second particle register under this same namespace, so names must not
     * clash across the two.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ERAnimations.MOD_ID);

    private ERParticles() {}

    public static void register(IEventBus bus)
    {
        PARTICLE_TYPES.register(bus);
    }
}
