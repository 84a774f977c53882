// Host API stand-in.
package net.minecraft.client.particle;

import net.minecraft.core.particles.ParticleOptions;

/**
 * Declares no method, whereas Minecraft's ParticleProvider creates a particle from the options.
 */
public interface ParticleProvider<T extends ParticleOptions> {}
