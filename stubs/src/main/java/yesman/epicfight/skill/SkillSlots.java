// Host API stand-in.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot { DODGE, GUARD }
