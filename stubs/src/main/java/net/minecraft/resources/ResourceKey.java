// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.resources;

/** Names a registered thing, such as a dimension. */
public record ResourceKey<T>(String location) {}
