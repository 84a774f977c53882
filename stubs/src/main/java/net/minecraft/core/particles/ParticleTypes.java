// Host API stand-in: the vanilla particle types the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Bare instances, whereas Minecraft registers each of these in the particle registry under its
     * name.
     */
    public static final SimpleParticleType f_175821_ = new SimpleParticleType(false), f_123790_ = new SimpleParticleType(false),
            f_123789_ = new SimpleParticleType(false), f_123760_ = new SimpleParticleType(false),
            f_123799_ = new SimpleParticleType(false), f_123754_ = new SimpleParticleType(false),
            f_175830_ = new SimpleParticleType(false), f_123796_ = new SimpleParticleType(false),
            f_235900_ = new SimpleParticleType(false), f_123746_ = new SimpleParticleType(false);
    /**
     * Carries no codec, unlike Minecraft's block particle type, which needs one to send its block
     * state.
     */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>();
}
