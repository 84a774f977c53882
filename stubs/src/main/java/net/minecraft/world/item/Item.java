// Host API stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    /**
     * Properties are dropped, max stack size included.
     */
    public Item(Properties properties) {}
    public Item m_5456_() { return this; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public static class Properties {
        public Properties m_41487_(int max) { return this; }
    }
}
