// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.level.block;

/** The blocks of the stand-in world. */
public final class Blocks {

    private Blocks() {}

    public static final Block AIR = new Block(false);
    public static final Block WATER = new Block(false);
    public static final Block STONE = new Block(true);
}
