// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.protocol;

/** Something the server sends a client; prints as what the player sees. */
public interface Packet {}
