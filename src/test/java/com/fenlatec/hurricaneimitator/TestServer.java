package com.fenlatec.hurricaneimitator;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;

/** A stand-in server whose dispatcher the mod registered its commands in; the mod is built once per JVM, as Forge would. */
final class TestServer {

    static {
        // Runs once per JVM, so the mod's static STORM is shared by every test.
        new Hurricaneimitator();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.getLevel(Level.OVERWORLD);
    final CommandSourceStack console = new CommandSourceStack(server);

    TestServer() {
        // Each server has a fresh dispatcher, so the mod's commands are registered into it again.
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        Hurricaneimitator.STORM.managedWater().clear(); // water tracked in an earlier test's world
    }

    /** Joins a player standing on the ground at (x, z). */
    ServerPlayer join(String name, double x, double z) {
        // One block above GROUND_TOP stands on the ground.
        ServerPlayer player = new ServerPlayer(name, level, x, ServerLevel.GROUND_TOP + 1, z);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    void run(String command) throws CommandSyntaxException {
        // Refusals propagate, so tests can assert on them.
        server.getCommands().getDispatcher().execute(command, console);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }
}
