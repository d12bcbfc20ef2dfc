// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.regex.Pattern;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The dedicated server's entry: loads the mod classes named on the command line,
 * puts one player on the ground at spawn, ticks 20 times a second and runs each
 * console line as a command until the end of input.
 */
public final class Main {

    private Main() {}

    /** Milliseconds between ticks. */
    private static final long TICK_MILLIS = 50;

    /**
     * Minecraft's own entry reads server options and a world, whereas this one takes mod class
     * names instead.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        for (String className : args) {
            Class<?> modClass = Class.forName(className);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null || !declared(modClass, mod.value())) {
                System.err.println("Refusing " + className + ": not a @Mod whose id a META-INF/mods.toml declares");
                System.exit(1);
            }
            modClass.getConstructor().newInstance();
        }
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        server.getPlayerList().placeNewPlayer(new ServerPlayer("Player", overworld, 0.5, ServerLevel.GROUND_TOP + 1, 0.5));

        Thread ticker = new Thread(() -> {
            try {
                while (true) {
                    synchronized (server) {
                        server.tickServer();
                    }
                    // A fixed 50 ms sleep lets the rate sag below 20 ticks a second, whereas
                    // Minecraft times ticks against the clock.
                    Thread.sleep(TICK_MILLIS);
                }
            } catch (InterruptedException e) {
                // end of input: the server stops
            }
        }, "Server thread");
        ticker.start();
        System.out.println("Done. Type commands, e.g. /hurricane start 5; end of input stops the server.");

        CommandSourceStack console = new CommandSourceStack(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.strip();
            if (command.startsWith("/")) command = command.substring(1);
            if (command.isEmpty()) continue;
            synchronized (server) {
                try {
                    server.getCommands().getDispatcher().execute(command, console);
                } catch (CommandSyntaxException e) {
                    System.out.println("Refused: " + e.getMessage());
                }
            }
        }
        ticker.interrupt();
        ticker.join();
    }

    /** Whether a META-INF/mods.toml on the class path declares {@code modId}. */
    private static boolean declared(Class<?> modClass, String modId) throws IOException {
        Pattern declaration = Pattern.compile("\\s*modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"\\s*");
        Enumeration<URL> files = modClass.getClassLoader().getResources("META-INF/mods.toml");
        while (files.hasMoreElements()) {
            try (InputStream file = files.nextElement().openStream()) {
                String text = new String(file.readAllBytes(), StandardCharsets.UTF_8);
                if (text.lines().anyMatch(l -> declaration.matcher(l).matches())) return true;
            }
        }
        return false;
    }
}
