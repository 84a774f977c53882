// Host stand-in (Forge and the combat framework): loads the mod as Forge would and prints what each step did.
package standin;

import com.er.ERAnimations;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.level.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.forgeevent.*;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public final class Launcher {
    private static final Logger LOG = LoggerFactory.getLogger("host");

    public static void main(String[] args) {
        load(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        ServerPlayer player = new ServerPlayer(new ServerLevel(), new GameProfile(UUID.randomUUID(), "Player"));
        ServerPlayerPatch patch = new ServerPlayerPatch(player);
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        LOG.info("login: DODGE={} GUARD={}", patch.getSkill(SkillSlots.DODGE).getSkill(), patch.getSkill(SkillSlots.GUARD).getSkill());
    }

    /** Constructs the mod on a fresh mod bus and fires the mod-bus lifecycle in Forge's order. */
    public static EventBus load(Dist dist) {
        FMLEnvironment.dist = dist;
        EVENT_BUS.listeners.clear();
        ModLoadingContext.get().configs.clear();
        ModLoadingContext.get().activeModId = ERAnimations.class.getAnnotation(Mod.class).value();
        EventBus modBus = new EventBus();
        new ERAnimations(new FMLJavaModLoadingContext(modBus));
        LOG.info("{}: configs {}", dist, ModLoadingContext.get().configs.keySet());
        LOG.info("mod bus listeners {}", modBus.listeners.stream().map(l -> l.type().getSimpleName()).toList());
        LOG.info("game bus listeners {}", EVENT_BUS.listeners.stream().map(l -> l.type().getSimpleName()).toList());
        // One RegisterEvent serves every registry here, where Forge posts one per registry.
        LOG.info("registered {}", post(modBus, new RegisterEvent()).registered);
        modBus.post(new AnimationManager.AnimationRegistryEvent());
        LOG.info("animations {}", AnimationManager.ANIMATIONS.keySet());
        LOG.info("weapon presets {}", post(modBus, new WeaponCapabilityPresetRegistryEvent()).getTypeEntry().keySet());
        SkillBuildEvent skills = new SkillBuildEvent();
        EpicFightSkills.buildSkills(skills);
        LOG.info("skills {}", post(modBus, skills).skills.keySet());
        post(modBus, new FMLCommonSetupEvent()).work.forEach(Runnable::run);
        // Only this one tab's contents event is posted, where Forge posts it for every tab.
        LOG.info("combat tab {}", post(modBus, new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_)).entries.stream()
                .map(i -> ForgeRegistries.ITEMS.getKey(i.m_5456_())).toList());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterGuiOverlaysEvent());
            LOG.info("particle providers {}", post(modBus, new RegisterParticleProvidersEvent()).providers.keySet().stream()
                    .map(ForgeRegistries.PARTICLE_TYPES::getKey).toList());
            LOG.info("entity renderers {}", post(modBus, new EntityRenderersEvent.RegisterRenderers()).renderers.keySet().stream()
                    .map(ForgeRegistries.ENTITY_TYPES::getKey).toList());
            modBus.post(new ModelEvent.ModifyBakingResult());
        }
        return modBus;
    }

    private static <E extends net.minecraftforge.eventbus.api.Event> E post(EventBus bus, E event) {
        bus.post(event);
        return event;
    }

    /** One server tick: the tick's start, the level's entities, the tick's end. */
    public static void tickServer(ServerLevel level) {
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        level.m_8793_(() -> true);
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
