// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;

/** A connected player; prints each thing it is sent and keeps it. */
public class ServerPlayer extends Entity {

    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    /** What this player was sent, one line each, as printed. */
    public final List<String> received = new ArrayList<>();
    /** "survival", "creative" or "spectator". */
    public String gameMode = "survival";
    private final String name;

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.name = name;
    }

    public void sendSystemMessage(Component message) {
        // Vanilla sends a chat packet; this stub only records and prints the line.
        receive("chat: " + message);
    }

    public boolean isCreative() { return gameMode.equals("creative"); }

    @Override
    public boolean isSpectator() { return gameMode.equals("spectator"); }

    /** Shows the player one thing it was sent. */
    public void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
