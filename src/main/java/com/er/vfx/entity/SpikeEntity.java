package com.er.vfx.entity;

import com.er.vfx.registry.WAEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

/**
 * A stone spike raised by a {@code TravellingWave}: it rises out of the ground over
 * {@code rise} ticks, holds for {@code hold}, sinks over {@code sink}, and is then discarded.
 * Its block and shape reach the client in its spawn data.
 */
public class SpikeEntity extends Entity implements IEntityAdditionalSpawnData {

    /**
     * These defaults hold on the client until spawn data replaces them.
     */
    private String blockId = "minecraft:deepslate";
    private float size = 1f;
    private float roll;
    private float lean;
    private float skew;
    /**
     * Rise and sink start at 1, so height never divides by zero before spawn data arrives.
     */
    private int rise = 1;
    private int hold;
    private int sink = 1;

    public SpikeEntity(EntityType<SpikeEntity> type, Level level) {
        super(type, level);
    }

    public SpikeEntity(Level level, double x, double y, double z, float size, float roll, float yaw, float lean,
                       float skew, int rise, int hold, int sink) {
        this(WAEntities.SPIKE.get(), level);
        m_6034_(x, y, z);
        // The yaw is set on the entity itself; the renderer turns the spike by it plus skew.
        m_146922_(yaw);
        this.size = size;
        this.roll = roll;
        this.lean = lean;
        this.skew = skew;
        this.rise = rise;
        this.hold = hold;
        this.sink = sink;
    }

    /**
     * Set this before the spike is added to the level, since the id reaches the client only in
     * spawn data.
     */
    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String blockId() { return blockId; }
    public float size() { return size; }
    public float roll() { return roll; }
    public float lean() { return lean; }
    public float skew() { return skew; }

    /** How far out of the ground the spike stands, 0 to 1, at the given moment of its life. */
    public float height(float partialTick) {
        // t is fractional between ticks, so the rise and sink animate smoothly.
        float t = f_19797_ + partialTick;
        // With rise 10, hold 20 and sink 10, t=5 gives 0.5, t=15 gives 1, t=35 gives 0.5, and from
        // t=40 the result is 0.
        if (t < rise) return t / rise;
        if (t < rise + hold) return 1f;
        return Math.max(0f, 1f - (t - rise - hold) / sink);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only the server ends the spike; the client's copy is removed with it.
        if (!m_9236_().f_46443_ && f_19797_ >= rise + hold + sink) m_146870_();
    }

    /**
     * No synched data: the whole shape travels once, in the spawn data.
     */
    @Override
    protected void m_8097_() {
    }

    // A spike lives for seconds, so nothing of it is saved.
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * The Forge spawning packet is what carries writeSpawnData to the client.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // The write order must match readSpawnData field for field.
        buffer.m_130070_(blockId);
        buffer.writeFloat(size).writeFloat(roll).writeFloat(lean).writeFloat(skew);
        buffer.writeInt(rise).writeInt(hold).writeInt(sink);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        // Read in exactly the order writeSpawnData wrote.
        blockId = buffer.m_130277_();
        size = buffer.readFloat();
        roll = buffer.readFloat();
        lean = buffer.readFloat();
        skew = buffer.readFloat();
        rise = buffer.readInt();
        hold = buffer.readInt();
        sink = buffer.readInt();
    }
}
