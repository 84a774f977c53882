// Host API stand-in: the client animator and its living animations.
package yesman.epicfight.api.client.animation;

import java.util.EnumMap;
import java.util.Map;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class ClientAnimator extends Animator {
    public final Map<LivingMotions, AssetAccessor<? extends StaticAnimation>> livingAnimations = new EnumMap<>(LivingMotions.class);

    public void addLivingAnimation(LivingMotions motion, AssetAccessor<? extends StaticAnimation> animation) { livingAnimations.put(motion, animation); }
    public AssetAccessor<? extends StaticAnimation> getJumpAnimation() { return livingAnimations.get(LivingMotions.JUMP); }
}
