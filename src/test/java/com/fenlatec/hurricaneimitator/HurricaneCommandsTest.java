/*
 * Runs the hurricane console commands through a fresh test server's dispatcher and checks both
 * sides of each one. Players should get the title, subtitle, chat and sound packets, and the
 * console should get feedback. The shared STORM's level is checked afterwards. Refused arguments
 * should change neither the level nor any player's packets.
 */
package com.fenlatec.hurricaneimitator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerPlayer;

class HurricaneCommandsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own server and
     * players, but STORM is one static storm.
     */
    private final TestServer host = new TestServer();
    private final ServerPlayer alice = host.join("Alice", 0.5, 0.5);
    private final ServerPlayer bob = host.join("Bob", 40.5, 0.5);

    /**
     * Returns an empty string when nothing arrived, so a missing packet fails an assertion instead
     * of throwing.
     */
    private static String last(ServerPlayer player) {
        return player.received.isEmpty() ? "" : player.received.get(player.received.size() - 1);
    }

    @Test
    void startWarnsEveryPlayerAndConfirmsToTheSource() throws Exception {
        host.run("hurricane start 5");
        String name = HurricaneNames.nameForLevel(5);
        for (ServerPlayer player : new ServerPlayer[] {alice, bob}) {
            assertTrue(player.received.stream().anyMatch(l -> l.startsWith("title: \u26A0 HURRICANE WARNING")));
            assertTrue(player.received.stream().anyMatch(l -> l.startsWith("subtitle: HURRICANE " + name + " REACHED LEVEL 5 ")));
            assertTrue(player.received.stream().anyMatch(l -> l.startsWith("chat: [Hurricaneimitator] HURRICANE " + name)));
            // Each player's last packet from start is expected to be the thunder sound.
            assertEquals("sound: LIGHTNING_BOLT_THUNDER (WEATHER)", last(player));
        }
        assertTrue(host.console.feedback.get(0).contains(name + " is forming at LEVEL 5"));

        // With no amount, start should begin at level 1, even while a storm is already active.
        host.run("hurricane start");
        assertEquals(1, Hurricaneimitator.STORM.getLevel());
    }

    @Test
    void stopDissipatesAndInfoThenSaysNoneIsActive() throws Exception {
        host.run("hurricane start 5");
        host.run("hurricane stop");
        assertTrue(last(bob).contains("Hurricane " + HurricaneNames.nameForLevel(5) + " is dissipating"));
        host.run("hurricane info");
        // Index 1 is info's reply: start's confirmation is index 0, so stop is expected to send
        // the console nothing.
        assertTrue(host.console.feedback.get(1).contains("No active hurricane"));
    }

    @Test
    void levelSetsAndWarnsButRefusesOutOfBounds() throws Exception {
        host.run("hurricane start 5");
        host.run("hurricane level 250");
        assertEquals(250, Hurricaneimitator.STORM.getLevel());
        assertTrue(alice.received.stream().anyMatch(l -> l.contains("REACHED LEVEL 250 ")));

        int sent = alice.received.size();
        // IntegerArgumentType.parse enforces the bounds while the dispatcher walks the tokens, so
        // the command body never runs. The level stays 250 and Alice's packet count is unchanged.
        assertTrue(assertThrows(CommandSyntaxException.class, () -> host.run("hurricane level 0"))
                .getMessage().contains("at least 1"));
        assertTrue(assertThrows(CommandSyntaxException.class, () -> host.run("hurricane level 10001"))
                .getMessage().contains("at most 10000"));
        assertEquals(250, Hurricaneimitator.STORM.getLevel());
        assertEquals(sent, alice.received.size());
    }

    @Test
    void intensifyAndWeakenMoveClampAndRefuseAmountsBelowOne() throws Exception {
        host.run("hurricane start 5");
        host.run("hurricane intensify");
        host.run("hurricane intensify 10");
        // 5, plus the default step of 1, plus 10 gives 16; the bare weaken then subtracts one,
        // giving 15.
        assertEquals(16, Hurricaneimitator.STORM.getLevel());
        assertTrue(bob.received.stream().anyMatch(l -> l.contains("REACHED LEVEL 16 ")));
        host.run("hurricane weaken");
        assertEquals(15, Hurricaneimitator.STORM.getLevel());

        host.run("hurricane weaken 100");
        // Amounts past either end clamp to the limit; only amounts below 1 are refused.
        assertEquals(HurricaneConstants.MIN_LEVEL, Hurricaneimitator.STORM.getLevel());
        host.run("hurricane intensify 20000");
        assertEquals(HurricaneConstants.MAX_LEVEL, Hurricaneimitator.STORM.getLevel());
        assertTrue(host.console.feedback.get(host.console.feedback.size() - 1).contains("Intensified to LEVEL 10000"));

        assertThrows(CommandSyntaxException.class, () -> host.run("hurricane weaken 0"));
        assertEquals(HurricaneConstants.MAX_LEVEL, Hurricaneimitator.STORM.getLevel());
    }

    @Test
    void infoReadsOutTheActiveStorm() throws Exception {
        host.run("hurricane start 60");
        host.run("hurricane info");
        // No ticks have run, so the eye is expected at (0, 0); level 60 should read as category 1.
        assertEquals("[Hurricaneimitator] " + HurricaneNames.nameForLevel(60)
                        + " \u2014 LEVEL 60/10000 | CATEGORY 1 | 74 MPH (33 m/s) | eye@(0, 0)",
                host.console.feedback.get(1));
    }
}
