// Host API stand-in.
package net.minecraft.core;

/**
 * A record read through x(), y() and z(), whereas Minecraft's BlockPos is a class built on Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123342_() { return y; }
    public BlockPos m_7495_() { return new BlockPos(x, y - 1, z); }
}
