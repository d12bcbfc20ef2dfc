// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.network.chat;

/** A chat text. */
public interface Component {

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    String getString();
}
