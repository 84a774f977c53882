// Host API stand-in: health with the game's hurt cooldown, effects and the main hand.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public ItemStack mainHand = ItemStack.f_41583_;
    public boolean climbing, fallFlying;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return new Packet<>() {}; }

    @Override public void m_8119_() { if (f_19802_ > 0) f_19802_--; }

    // As the game does: a hit inside the hurt cooldown is refused, an applied one restarts it.
    public boolean m_6469_(DamageSource source, float amount) {
        // A bigger hit inside the cooldown is refused too, where Minecraft applies the difference.
        if (!m_6084_() || f_19802_ > 10) return false;
        health = Math.max(0, health - amount);
        f_19802_ = 20;
        return true;
    }

    public float m_21223_() { return health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    /**
     * Replaces an effect of the same kind; Minecraft merges them.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_21205_() { return mainHand; }
    public boolean m_6147_() { return climbing; }
    public boolean m_21255_() { return fallFlying; }
}
