// Host API stand-in: an animation known by its accessor; its keyframes are art and not here.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.asset.AssetAccessor;

public class StaticAnimation {
    public StaticAnimation(AssetAccessor<? extends StaticAnimation> accessor) {}
}
