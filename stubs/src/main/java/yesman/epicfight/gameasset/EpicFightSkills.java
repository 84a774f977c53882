// Host API stand-in: the framework's own skills, built in its skill build event.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

public class EpicFightSkills {
    public static Skill ROLL, GUARD;

    public static void buildSkills(SkillBuildEvent event) {
        ROLL = event.build("epicfight", "roll", Skill::new);
        GUARD = event.build("epicfight", "guard", Skill::new);
    }
}
