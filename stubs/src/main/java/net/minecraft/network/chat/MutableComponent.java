// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

/** A text with a style; prints as its text followed by the style. */
public class MutableComponent implements Component {

    private final String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String getString() { return text; }

    @Override
    public String toString() {
        return style == Style.EMPTY ? text : text + " " + style;
    }
}
