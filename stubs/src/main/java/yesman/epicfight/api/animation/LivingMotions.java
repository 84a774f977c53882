// Host API stand-in.
package yesman.epicfight.api.animation;

public enum LivingMotions { JUMP, SNEAK, KNEEL }
