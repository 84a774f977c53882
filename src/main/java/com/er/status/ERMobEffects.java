/*
 * Holds a deferred register for the mod's mob effects, with none added yet; register attaches it
 * to the given bus so it joins registration.
 */
package com.er.status;

import com.er.ERAnimations;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's mob effects; none yet.
 */
public final class ERMobEffects
{
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ERAnimations.MOD_ID);

    private ERMobEffects() {}

    public static void register(IEventBus bus)
    {
        MOB_EFFECTS.register(bus);
    }
}
