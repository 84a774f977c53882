// Host API stand-in.
package yesman.epicfight.api.forgeevent;

import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class InitAnimatorEvent extends Event {
    private final LivingEntityPatch<?> patch;
    private final Animator animator;

    public InitAnimatorEvent(LivingEntityPatch<?> patch, Animator animator) { this.patch = patch; this.animator = animator; }
    public LivingEntityPatch<?> getEntityPatch() { return patch; }
    public Animator getAnimator() { return animator; }
}
