/*
 * Registers the /hurricane command tree and maps each subcommand onto the shared
 * Hurricaneimitator.STORM state. register() hooks onRegisterCommands into the command-registration
 * event bus, and that handler attaches the start, stop, level, intensify, weaken and info nodes.
 * Each action changes the storm first, then broadcasts or replies from the updated state, so the
 * text players see matches the new level. Every action returns 1, Brigadier's single-success
 * result.
 */
package com.fenlatec.hurricaneimitator;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class HurricaneCommands {

    private HurricaneCommands() {}

    /**
     * Only subscribes the listener; the command tree itself is built later, when the registration
     * event fires.
     */
    public static void register() {
        RegisterCommandsEvent.BUS.addListener(HurricaneCommands::onRegisterCommands);
    }

    private static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // IntegerArgumentType bounds level arguments to MIN_LEVEL..MAX_LEVEL, so the parser
        // rejects out-of-range input before any action runs. Intensify and weaken amounts have
        // only a lower bound of 1. Leaving out the optional argument uses MIN_LEVEL for start and
        // a step of 1 for intensify and weaken.
        dispatcher.register(Commands.literal("hurricane")

                .then(Commands.literal("start")
                        .executes(ctx -> start(ctx, HurricaneConstants.MIN_LEVEL))
                        .then(Commands.argument("level",
                                        IntegerArgumentType.integer(HurricaneConstants.MIN_LEVEL, HurricaneConstants.MAX_LEVEL))
                                .executes(ctx -> start(ctx, IntegerArgumentType.getInteger(ctx, "level")))
                        ))

                .then(Commands.literal("stop").executes(HurricaneCommands::stop))

                .then(Commands.literal("level")
                        .then(Commands.argument("level",
                                        IntegerArgumentType.integer(HurricaneConstants.MIN_LEVEL, HurricaneConstants.MAX_LEVEL))
                                .executes(ctx -> setLevel(ctx, IntegerArgumentType.getInteger(ctx, "level")))
                        ))

                .then(Commands.literal("intensify")
                        .executes(ctx -> intensify(ctx, 1))
                        .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                .executes(ctx -> intensify(ctx, IntegerArgumentType.getInteger(ctx, "amount")))
                        ))

                .then(Commands.literal("weaken")
                        .executes(ctx -> weaken(ctx, 1))
                        .then(Commands.argument("amount", IntegerArgumentType.integer(1))
                                .executes(ctx -> weaken(ctx, IntegerArgumentType.getInteger(ctx, "amount")))
                        ))

                .then(Commands.literal("info").executes(HurricaneCommands::info))
        );
    }

    // --- command actions: start -------------------------------------------------

    private static int start(CommandContext<CommandSourceStack> ctx, int level) {
        // HurricaneStorm.start re-centres the eye on the origin and resets the auto-intensify
        // timer. It runs before announce so the broadcast uses the new level's grade.
        MinecraftServer server = ctx.getSource().getServer();
        Hurricaneimitator.STORM.start(level);
        HurricaneBroadcast.announce(server, Hurricaneimitator.STORM);
        // The supplier reads STORM after start has applied the level, so the name and category it
        // reports belong to that level.
        ctx.getSource().sendSuccess(() -> Component.literal(
                "[Hurricaneimitator] Hurricane " + Hurricaneimitator.STORM.getName()
                        + " is forming at LEVEL " + level + " — "
                        + Hurricaneimitator.STORM.getGrade().categoryLabel() + "."), false);
        return 1;
    }

    // --- command actions: stop --------------------------------------------------

    private static int stop(CommandContext<CommandSourceStack> ctx) {
        MinecraftServer server = ctx.getSource().getServer();
        String name = Hurricaneimitator.STORM.getName();
        // Stop only flips the storm inactive. Clearing the weather and draining the surge water
        // happen on later server ticks in HurricanePhysics, in bounded batches. Players get a
        // plain chat line, with no title or thunder.
        Hurricaneimitator.STORM.stop();
        HurricaneBroadcast.chat(server,
                "[Hurricaneimitator] Hurricane " + name + " is dissipating. Storm surge draining.");
        return 1;
    }

    // --- command actions: set level ---------------------------------------------

    private static int setLevel(CommandContext<CommandSourceStack> ctx, int level) {
        MinecraftServer server = ctx.getSource().getServer();
        // Unlike start, setLevel keeps the eye where it is and leaves the intensify timer running.
        Hurricaneimitator.STORM.setLevel(level);
        HurricaneBroadcast.announce(server, Hurricaneimitator.STORM);
        ctx.getSource().sendSuccess(() -> Component.literal(
                "[Hurricaneimitator] Level set to " + level + " — "
                        + Hurricaneimitator.STORM.getGrade().categoryLabel() + "."), false);
        return 1;
    }

    // --- command actions: intensify ---------------------------------------------

    private static int intensify(CommandContext<CommandSourceStack> ctx, int amount) {
        MinecraftServer server = ctx.getSource().getServer();
        // setLevel clamps the sum, so the reply reads the stored level rather than target. For
        // example, at level 9999, intensify 5 gives 10004, and the storm reports 10000.
        int target = Hurricaneimitator.STORM.getLevel() + amount;
        Hurricaneimitator.STORM.setLevel(target);
        HurricaneBroadcast.announce(server, Hurricaneimitator.STORM);
        ctx.getSource().sendSuccess(() -> Component.literal(
                "[Hurricaneimitator] Intensified to LEVEL " + Hurricaneimitator.STORM.getLevel() + "."), false);
        return 1;
    }

    // --- command actions: weaken ------------------------------------------------

    private static int weaken(CommandContext<CommandSourceStack> ctx, int amount) {
        MinecraftServer server = ctx.getSource().getServer();
        // The bottom is clamped the same way: at level 5, weaken 10 gives -5, and the storm
        // settles at level 1.
        int target = Hurricaneimitator.STORM.getLevel() - amount;
        Hurricaneimitator.STORM.setLevel(target);
        HurricaneBroadcast.announce(server, Hurricaneimitator.STORM);
        ctx.getSource().sendSuccess(() -> Component.literal(
                "[Hurricaneimitator] Weakened to LEVEL " + Hurricaneimitator.STORM.getLevel() + "."), false);
        return 1;
    }

    // --- command actions: info --------------------------------------------------

    private static int info(CommandContext<CommandSourceStack> ctx) {
        // Read-only. When the storm is stopped, HurricaneMessages.info returns a "no active
        // hurricane" line instead of storm details.
        ctx.getSource().sendSuccess(() -> Component.literal(HurricaneMessages.info(Hurricaneimitator.STORM)), false);
        return 1;
    }
}
