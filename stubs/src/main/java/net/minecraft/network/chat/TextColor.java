// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.chat;

/** An RGB text colour. */
public record TextColor(int value) {

    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    @Override
    public String toString() { return String.format("#%06X", value); }
}
