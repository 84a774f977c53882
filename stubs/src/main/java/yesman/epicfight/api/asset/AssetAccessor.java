// Host API stand-in.
package yesman.epicfight.api.asset;

import net.minecraft.resources.ResourceLocation;

public interface AssetAccessor<O> {
    O get();
    ResourceLocation registryName();
}
