// Host API stand-in.
package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;

public class Skill {
    private final ResourceLocation registryName;

    public Skill(ResourceLocation registryName) { this.registryName = registryName; }
    @Override public String toString() { return registryName.toString(); }
}
