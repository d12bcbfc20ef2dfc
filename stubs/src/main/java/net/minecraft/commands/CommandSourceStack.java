// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

/** Who runs a command (here, the console); prints the feedback it is sent and keeps it. */
public class CommandSourceStack {

    private final MinecraftServer server;
    /** Feedback sent to this source, as text. */
    public final List<String> feedback = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    /**
     * broadcastToAdmins is ignored here, whereas Minecraft also relays the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        String text = message.get().getString();
        feedback.add(text);
        System.out.println(text);
    }
}
