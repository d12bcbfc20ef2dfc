// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

/** A dimension of the world. */
public class Level {

    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
}
