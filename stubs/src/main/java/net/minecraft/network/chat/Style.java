// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.chat;

/** Colour and weight of a text. */
public record Style(TextColor color, boolean bold) {

    public static final Style EMPTY = new Style(null, false);

    public Style withColor(TextColor color) { return new Style(color, bold); }

    /**
     * A null bold throws here, whereas Minecraft accepts it as unset.
     */
    public Style withBold(Boolean bold) { return new Style(color, bold); }

    @Override
    public String toString() { return "(" + color + (bold ? ", bold)" : ")"); }
}
