// Host API stand-in: position, velocity, flags and box; what the game's physics would set, a caller sets.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private float yRot;
    private int ticksFrozen;
    private boolean removed;
    public int f_19797_, f_19802_;
    public boolean f_19812_, f_19864_;
    public float f_19789_;
    public boolean onGround, inWater, inLava, crouching;
    public String team;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<ClientGamePacketListener> m_5654_();

    /**
     * Empty, where Minecraft's tick runs the base entity update.
     */
    public void m_8119_() {}
    public Level m_9236_() { return level; }
    public DamageSources m_269291_() { return new DamageSources(); }
    public Vec3 m_20182_() { return position; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public int m_146891_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }
    public int m_146888_() { return 140; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_20096_() { return onGround; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20077_() { return inLava; }
    public boolean m_6047_() { return crouching; }
    /**
     * Compares team strings; Minecraft checks scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return team != null && team.equals(other.team); }

    /**
     * Built from position each call; a null type gives 0.6 by 1.8.
     */
    public AABB m_20191_() {
        double w = (type == null ? 0.6 : type.width) / 2;
        return new AABB(position.f_82479_ - w, position.f_82480_, position.f_82481_ - w,
                position.f_82479_ + w, position.f_82480_ + (type == null ? 1.8 : type.height), position.f_82481_ + w);
    }
}
