package com.er.client;

import com.er.vfx.registry.VfxParticles;

import java.util.List;

import net.minecraft.client.particle.SmokeParticle;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;

/**
 * Client providers for the weapon-art particles.
 */
public final class ERParticleProviders
{
    /**
     * Holds static handlers only; the private constructor stops instances.
     */
    private ERParticleProviders() {}

    public static void onRegisterProviders(RegisterParticleProvidersEvent event)
    {
        // Ash and vent trails all rise and fade like smoke, so vanilla's smoke draws each from
        // its own sprite set.
        for (var type : List.of(VfxParticles.ASH, VfxParticles.TRAIL_FIRE, VfxParticles.TRAIL_FROST,
                VfxParticles.TRAIL_ENDER, VfxParticles.TRAIL_WIND, VfxParticles.TRAIL_SCULK))
        {
            // Each type gets its own sprite set, named after the type, so the trails can look
            // different while they move alike.
            event.registerSpriteSet(type.get(), SmokeParticle.Provider::new);
        }
    }
}
