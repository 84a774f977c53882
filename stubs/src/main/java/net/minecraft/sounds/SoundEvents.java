// Host API stand-in: the vanilla sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_144205_ = new SoundEvent("entity.player.hurt_freeze"),
            f_11852_ = new SoundEvent("entity.enderman.teleport"), f_12288_ = new SoundEvent("block.portal.trigger"),
            f_11913_ = new SoundEvent("entity.generic.explode");
}
