/*
 * Wires the mod into Forge when the loader constructs it: each registry class gets the mod event
 * bus, lifecycle listeners are attached to that bus, and handler classes are put on the game event
 * bus. Two common configs are registered, and client-only listeners are added only on the client
 * distribution. Later, common setup moves poise multiplier registration onto the main thread, and
 * the creative-tab event adds every mod weapon to one vanilla tab.
 */
package com.er;

import com.er.client.BuildupBarOverlay;
import com.er.client.ERClientEvents;
import com.er.client.EREntityRenderers;
import com.er.client.ERParticleProviders;
import com.er.client.EmissiveItemModels;
import com.er.client.OccultRestoreOverlay;
import com.er.combat.ArtEffects;
import com.er.combat.BladeGather;
import com.er.combat.PoiseStanceIntegration;
import com.er.combat.PowerstanceCombat;
import com.er.combat.StanceArtFiring;
import com.er.combat.VortexCharge;
import com.er.config.ERConfig;
import com.er.config.ERRecipeConfig;
import com.er.gameasset.ERWeapons;
import com.er.gameasset.GreatswordAnimations;
import com.er.gameasset.KatanaAnimations;
import com.er.item.WeaponCareEvents;
import com.er.particle.ERParticles;
import com.er.registry.ERCreativeTabs;
import com.er.registry.EREntities;
import com.er.registry.ERItems;
import com.er.registry.ERRecipes;
import com.er.skill.ERSkills;
import com.er.status.ERMobEffects;
import com.er.status.ERNetwork;
import com.er.status.StatusEvents;
import com.er.vfx.effect.AimLock;
import com.er.vfx.registry.VfxParticles;
import com.er.vfx.registry.WAEntities;
import com.er.weapon.SlashFiring;
import com.er.weapon.WeaponPropertyEvents;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * Mod entry point: registers content, event handlers, configs and the
 * client-only listeners.
 */
@Mod("er_animations")
public class ERAnimations
{
    public static final String MOD_ID = "er_animations";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ERAnimations(FMLJavaModLoadingContext context)
    {
        // The mod bus carries registration and lifecycle events, while MinecraftForge.EVENT_BUS
        // carries gameplay events; each listener below must go on the bus its event is posted to.
        IEventBus modBus = context.getModEventBus();

        ERItems.register(modBus);
        ERCreativeTabs.register(modBus);
        ERRecipes.register(modBus);
        ERMobEffects.register(modBus);
        ERParticles.register(modBus);
        EREntities.register(modBus);
        // Networking registration takes no bus argument, unlike the registries above.
        ERNetwork.register();

        modBus.addListener(this::addCreative);
        modBus.addListener(this::commonSetup);
        // Method references let these classes receive their mod-bus events without being
        // instantiated.
        modBus.addListener(GreatswordAnimations::register);
        modBus.addListener(KatanaAnimations::register);
        modBus.addListener(ERWeapons::register);
        modBus.addListener(ERSkills::buildSkills);

        // Registering a Class object subscribes only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(ERGameplayEvents.class);
        MinecraftForge.EVENT_BUS.register(PowerstanceCombat.class);
        MinecraftForge.EVENT_BUS.register(StatusEvents.class);
        MinecraftForge.EVENT_BUS.register(WeaponPropertyEvents.class);

        MinecraftForge.EVENT_BUS.register(SlashFiring.class);
        MinecraftForge.EVENT_BUS.register(VortexCharge.class);
        WAEntities.register(modBus);
        VfxParticles.register(modBus);
        MinecraftForge.EVENT_BUS.register(ArtEffects.class);
        MinecraftForge.EVENT_BUS.register(BladeGather.class);
        MinecraftForge.EVENT_BUS.register(AimLock.class);

        MinecraftForge.EVENT_BUS.register(StanceArtFiring.class);

        MinecraftForge.EVENT_BUS.register(WeaponCareEvents.class);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ERConfig.SPEC);
        // The explicit file name keeps this spec apart from ERConfig, since both are COMMON
        // configs and would otherwise share the default file name.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ERRecipeConfig.SPEC, "er_animations-recipes.toml");

        // The listeners below reference client-only classes, so they are attached only when
        // running on the client and are never loaded on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            MinecraftForge.EVENT_BUS.register(ERClientEvents.class);
            modBus.addListener(BuildupBarOverlay::onRegisterOverlays);
            modBus.addListener(OccultRestoreOverlay::onRegisterOverlays);
            modBus.addListener(ERParticleProviders::onRegisterProviders);
            modBus.addListener(EREntityRenderers::onRegisterRenderers);
            modBus.addListener(EmissiveItemModels::onModifyBakingResult);
        }

        LOGGER.info("Epic Fight: ER Animations loaded.");
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        // Setup handlers may run off the main thread; enqueueWork defers the registration until it
        // can run safely on the main thread after parallel setup.
        event.enqueueWork(() -> {
            PoiseStanceIntegration.registerFlatMultipliers();
        });
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // The event fires once per tab, so this key check keeps weapons out of every other tab.
        if (event.getTabKey() == CreativeModeTabs.f_256797_)
        {
            // get() resolves each registered item, which exists by the time tab contents are
            // built.
            ERItems.ALL_WEAPONS.forEach(w -> event.m_246326_(w.get()));
        }
    }
}
