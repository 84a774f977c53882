// Host API stand-in: a living entity's combat state, attached to it when made.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class LivingEntityPatch<T extends LivingEntity> {
    protected final Animator animator;
    public EntityState state = new EntityState(false, true, false);
    private float stunShield;

    public LivingEntityPatch(T entity, Animator animator) {
        this.animator = animator;
        EpicFightCapabilities.PATCHES.put(entity, this);
    }

    public Animator getAnimator() { return animator; }
    public EntityState getEntityState() { return state; }
    public float getStunShield() { return stunShield; }
    public void setStunShield(float value) { stunShield = value; }
}
