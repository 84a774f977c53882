/*
 * Registers four plain, unstackable items under the mod id, a greatsword and a katana plus a
 * reskin of each, and groups them into two lists. The RegistryObjects resolve only after register
 * has attached ITEMS to the bus and registration has run.
 */
package com.er.registry;

import com.er.ERAnimations;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's weapons: one for each animation set, and a reskin of each.
 */
public final class ERItems
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ERAnimations.MOD_ID);

    /**
     * Each entry gets a fresh Item from weapon, since a registry supplier must build a new
     * instance on each call.
     */
    public static final RegistryObject<Item> GREATSWORD = ITEMS.register("greatsword", ERItems::weapon);
    public static final RegistryObject<Item> KATANA = ITEMS.register("katana", ERItems::weapon);
    public static final RegistryObject<Item> GREATSWORD_SKIN = ITEMS.register("greatsword_skin", ERItems::weapon);
    public static final RegistryObject<Item> KATANA_SKIN = ITEMS.register("katana_skin", ERItems::weapon);

    /**
     * Immutable; ERCreativeTabs fills its tab from SKINNED_WEAPONS. A new weapon needs its
     * register entry, its list, and, if it should break stance differently from 1, an entry in
     * PoiseStanceIntegration's multiplier map.
     */
    public static final List<RegistryObject<Item>> ALL_WEAPONS = List.of(GREATSWORD, KATANA);
    public static final List<RegistryObject<Item>> SKINNED_WEAPONS = List.of(GREATSWORD_SKIN, KATANA_SKIN);

    private ERItems() {}

    private static Item weapon()
    {
        // Weapons do not stack.
        return new Item(new Item.Properties().m_41487_(1));
    }

    public static void register(IEventBus bus)
    {
        ITEMS.register(bus);
    }
}
