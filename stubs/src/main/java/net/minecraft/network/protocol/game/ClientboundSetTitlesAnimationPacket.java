// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** Sets how long titles fade in, stay and fade out. */
public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {
    @Override
    public String toString() { return "title timing: " + fadeIn + "/" + stay + "/" + fadeOut + " ticks"; }
}
