/*
 * Holds an entity-type deferred register for the mod's namespace with no entries yet; register
 * hooks it to the bus. The spike entity comes from WAEntities instead.
 */
package com.er.registry;

import com.er.ERAnimations;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's entity types; none yet.
 */
public final class EREntities
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ERAnimations.MOD_ID);

    private EREntities() {}

    public static void register(IEventBus bus)
    {
        ENTITY_TYPES.register(bus);
    }
}
