// Host API stand-in.
package net.minecraftforge.network.simple;

import net.minecraft.resources.ResourceLocation;

public record SimpleChannel(ResourceLocation name, String protocol) {}
