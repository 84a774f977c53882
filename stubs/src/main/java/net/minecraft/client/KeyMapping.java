// Host API stand-in.
package net.minecraft.client;

public class KeyMapping {
    public boolean down;
    public boolean m_90857_() { return down; }
}
