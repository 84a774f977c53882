// Host API stand-in: animation accessors registered by mods under their ids.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
    public static final Map<ResourceLocation, AnimationAccessor<?>> ANIMATIONS = new LinkedHashMap<>();

    public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation id;
        private A animation;

        private AnimationAccessor(ResourceLocation id) { this.id = id; }
        public A get() { return animation; }
        public ResourceLocation registryName() { return id; }
    }

    public record AnimationBuilder(String modid) {
        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> factory) {
            AnimationAccessor<A> accessor = new AnimationAccessor<>(new ResourceLocation(modid, path));
            accessor.animation = factory.apply(accessor);
            ANIMATIONS.put(accessor.id, accessor);
            return accessor;
        }
    }

    public static class AnimationRegistryEvent extends Event {
        public void newBuilder(String modid, Consumer<AnimationBuilder> build) { build.accept(new AnimationBuilder(modid)); }
    }
}
