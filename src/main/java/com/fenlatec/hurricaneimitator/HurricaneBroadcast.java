package com.fenlatec.hurricaneimitator;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/**
 * Sends loud, game-wide alerts: a full-screen title/subtitle, a system-chat
 * line and a thunder cue for every connected player. Colour follows the storm
 * grade so it visibly escalates as the level rises.
 */
public final class HurricaneBroadcast {

    /**
     * Static helpers only; never instantiated.
     */
    private HurricaneBroadcast() {}

    /** Announce the current level of {@code storm} to everyone on the server. */
    public static void announce(MinecraftServer server, HurricaneStorm storm) {
        // One grade colour styles the title, subtitle and chat line, so all three escalate
        // together.
        int argb = storm.getGrade().color();

        String title = HurricaneMessages.title(storm);
        String warn = HurricaneMessages.warning(storm);
        // Only the chat copy carries the mod prefix; the subtitle shows the bare warning.
        String chatLine = "[Hurricaneimitator] " + warn;

        MutableComponent titleC = Component.literal(title)
                .withStyle(s -> s.withColor(TextColor.fromRgb(argb)).withBold(true));
        MutableComponent subC = Component.literal(warn)
                .withStyle(s -> s.withColor(TextColor.fromRgb(argb)).withBold(true));
        Component chatC = Component.literal(chatLine)
                .withStyle(s -> s.withColor(TextColor.fromRgb(argb)));

        // Each player's thunder plays at their own position with no excluded player, so anyone
        // nearby also hears the cues played for other players.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Timing: fade in 0.5s, stay 4s, fade out 1s (ticks: 10/80/20)
            player.connection.send(new ClientboundSetTitlesAnimationPacket(10, 80, 20));
            // Timing and subtitle are sent first so they are already in place when the title
            // packet starts the display.
            player.connection.send(new ClientboundSetSubtitleTextPacket(subC));
            player.connection.send(new ClientboundSetTitleTextPacket(titleC));
            player.sendSystemMessage(chatC);

            // Ominous thunder cue at the player, in the player's own level, so the alert is felt, not just read.
            player.level().playSound(null, player.getX(), player.getY() + 1.0, player.getZ(),
                    SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 1.0f, 1.0f);
        }
    }

    private static int red(int argb) { return (argb >> 16) & 0xFF; }
    private static int green(int argb) { return (argb >> 8) & 0xFF; }
    private static int blue(int argb) { return argb & 0xFF; }

    /** Plain system-chat line to everyone. */
    public static void chat(MinecraftServer server, String text) {
        // Unlike announce, this sends no title, sound or colour; it is used for the stop notice.
        Component c = Component.literal(text);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            player.sendSystemMessage(c);
        }
    }
}
