// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Column heights. */
public final class Heightmap {

    private Heightmap() {}

    /** Which blocks a height counts. */
    public enum Types {
        /** Solid blocks and fluids. */
        MOTION_BLOCKING(state -> state.getBlock().isSolid() || state.getBlock() == Blocks.WATER),
        /** Solid blocks only. */
        OCEAN_FLOOR(state -> state.getBlock().isSolid());

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() { return isOpaque; }
    }
}
