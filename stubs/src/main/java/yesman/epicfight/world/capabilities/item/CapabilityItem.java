// Host API stand-in: a weapon's jump attacks per style and its held skill.
package yesman.epicfight.world.capabilities.item;

import java.util.EnumMap;
import java.util.Map;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.skill.Skill;

public class CapabilityItem {
    public enum Styles { ONE_HAND, TWO_HAND }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        public final Map<Styles, AssetAccessor<? extends StaticAnimation>> jumpAttacks = new EnumMap<>(Styles.class);
        public Skill heldSkill;

        public Builder jumpAttack(Styles style, AssetAccessor<? extends StaticAnimation> animation) { jumpAttacks.put(style, animation); return this; }
        public Builder heldSkill(Skill skill) { heldSkill = skill; return this; }
    }
}
