/*
 * Holds the deferred register of entity types under the mod id, with its spike entry. register
 * must receive the mod event bus during loading, because the entries are created only when Forge's
 * registry event fires on that bus.
 */
package com.er.vfx.registry;

import com.er.ERAnimations;
import com.er.vfx.entity.SpikeEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entities the weapon arts spawn.
 */
public final class WAEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ERAnimations.MOD_ID);

    /**
     * The supplier runs only at registration, so SPIKE holds no entity type before that event.
     */
    public static final RegistryObject<EntityType<SpikeEntity>> SPIKE = ENTITIES.register("spike",
            () -> EntityType.Builder.<SpikeEntity>m_20704_(SpikeEntity::new, MobCategory.MISC)
                    .m_20699_(0.8f, 1.6f)
                    .m_20712_("spike"));

    private WAEntities() {}

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
