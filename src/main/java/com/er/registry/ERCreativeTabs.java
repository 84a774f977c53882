/*
 * Registers one creative tab, titled by the mod's translation key, listing the reskinned weapons
 * with the greatsword reskin as its icon. The tab exists only once register has attached TABS to
 * the bus.
 */
package com.er.registry;

import com.er.ERAnimations;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own creative tab, holding the reskinned weapons; the base weapons go to the
 * vanilla combat tab.
 */
public final class ERCreativeTabs
{
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ERAnimations.MOD_ID);

    /**
     * The icon and contents are given as lambdas, so the items are read when the tab is built or
     * shown, not at class load, after ERItems' objects have been registered; adding a reskin to
     * SKINNED_WEAPONS adds it here with no change to this file.
     */
    public static final RegistryObject<CreativeModeTab> WEAPONS = TABS.register("weapons", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup." + ERAnimations.MOD_ID))
            .m_257737_(() -> ERItems.GREATSWORD_SKIN.get().m_7968_())
            .m_257501_((params, output) -> ERItems.SKINNED_WEAPONS.forEach(w -> output.m_246326_(w.get())))
            .m_257652_());

    private ERCreativeTabs() {}

    public static void register(IEventBus bus)
    {
        TABS.register(bus);
    }
}
