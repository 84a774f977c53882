// Host API stand-in.
package yesman.epicfight.api.animation.types;

public record EntityState(boolean movementLocked, boolean canBasicAttack, boolean inaction) {}
