/*
 * Registers six simple particle types under the mod id: ash and five trail types. Each goes
 * through simple, which adds a SimpleParticleType to PARTICLES; register must attach that register
 * to the bus, and ERParticleProviders then gives each type a smoke-style provider on the client.
 */
package com.er.vfx.registry;

import com.er.ERAnimations;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The weapon-art particles: rising ash and the vent trail of each {@code WaveTrail}.
 */
public final class VfxParticles {

    /**
     * Kept apart from ERParticles' register but in the same namespace, so names must differ across
     * both.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ERAnimations.MOD_ID);

    public static final RegistryObject<SimpleParticleType> ASH = simple("ash");
    public static final RegistryObject<SimpleParticleType> TRAIL_FIRE = simple("trail_fire");
    public static final RegistryObject<SimpleParticleType> TRAIL_FROST = simple("trail_frost");
    public static final RegistryObject<SimpleParticleType> TRAIL_ENDER = simple("trail_ender");
    public static final RegistryObject<SimpleParticleType> TRAIL_WIND = simple("trail_wind");
    /**
     * A new type here also needs an entry in ERParticleProviders' list, or the client has no
     * provider to draw it.
     */
    public static final RegistryObject<SimpleParticleType> TRAIL_SCULK = simple("trail_sculk");

    private VfxParticles() {}

    private static RegistryObject<SimpleParticleType> simple(String name) {
        // The false flag means the type does not override the client's particle limit, so these
        // particles obey the player's particle setting.
        return PARTICLES.register(name, () -> new SimpleParticleType(false));
    }

    public static void register(IEventBus bus) {
        PARTICLES.register(bus);
    }
}
