// Host API stand-in: the local player's patch with its client animator.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.player.LocalPlayer;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class LocalPlayerPatch extends PlayerPatch<LocalPlayer> {
    public LocalPlayerPatch(LocalPlayer player) { super(player, new ClientAnimator()); }

    public ClientAnimator getClientAnimator() { return (ClientAnimator) animator; }
    public void playAnimationInClientSide(AssetAccessor<? extends StaticAnimation> animation, float transitionTime) { animator.playAnimation(animation, transitionTime); }
}
