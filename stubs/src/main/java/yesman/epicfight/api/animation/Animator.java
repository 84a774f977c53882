// Host API stand-in: the animations playing, each with its elapsed time.
package yesman.epicfight.api.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class Animator {
    private final Map<AssetAccessor<?>, AnimationPlayer> playing = new LinkedHashMap<>();

    /**
     * Ignores transitionTime, which Epic Fight's animator uses.
     */
    public void playAnimation(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) { playing.put(animation, new AnimationPlayer()); }
    public void stopPlaying(AssetAccessor<?> animation) { playing.remove(animation); }
    public Optional<AnimationPlayer> getPlayer(AssetAccessor<?> animation) { return Optional.ofNullable(playing.get(animation)); }
}
