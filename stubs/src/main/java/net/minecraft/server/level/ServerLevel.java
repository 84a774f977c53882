// Host API stand-in: a server level that records the particles it sends and ticks its entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}

    public final List<Particle> particles = new ArrayList<>();

    public ServerLevel() { super(false); }

    /**
     * Records the call; no packet goes to players.
     */
    public <T extends ParticleOptions> void m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
    }

    /**
     * Only ages and ticks entities, then drops removed ones.
     */
    public void m_8793_(BooleanSupplier hasTime) {
        for (Entity e : List.copyOf(entities)) {
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }
}
