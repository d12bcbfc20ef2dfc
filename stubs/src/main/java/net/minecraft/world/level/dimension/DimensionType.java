// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.level.dimension;

/** A dimension's build range: {@code height} blocks from {@code minY} up. */
public record DimensionType(int minY, int height) {}
