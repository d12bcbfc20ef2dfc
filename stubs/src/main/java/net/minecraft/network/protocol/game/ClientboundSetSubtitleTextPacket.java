// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

/** Shows the line under the title. */
public record ClientboundSetSubtitleTextPacket(Component text) implements Packet {
    @Override
    public String toString() { return "subtitle: " + text; }
}
