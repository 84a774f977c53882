/*
 * Holds a deferred register for the mod's recipe serializers, with none added yet; register
 * attaches it to the given bus so it joins registration.
 */
package com.er.registry;

import com.er.ERAnimations;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's recipe serializers; none yet.
 */
public final class ERRecipes
{
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ERAnimations.MOD_ID);

    private ERRecipes() {}

    public static void register(IEventBus bus)
    {
        RECIPE_SERIALIZERS.register(bus);
    }
}
