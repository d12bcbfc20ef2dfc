// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A kind of block, with its one state. */
public class Block {

    /** setBlock flag: tell clients about the change. */
    public static final int UPDATE_CLIENTS = 2;

    private final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    public Block(boolean solid) {
        this.solid = solid;
    }

    public BlockState defaultBlockState() { return defaultState; }

    public boolean isSolid() { return solid; }
}
