// Host API stand-in.
package yesman.epicfight.skill;

public interface SkillSlot {}
