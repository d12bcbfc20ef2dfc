// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.core;

/** A block's integer position. */
public record BlockPos(int x, int y, int z) {
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
}
