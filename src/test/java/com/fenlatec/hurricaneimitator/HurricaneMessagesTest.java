/*
 * Checks the texts HurricaneMessages builds for storms just either side of each threshold: the
 * title's switch to a hypercane warning and the three steps of advice.
 */
package com.fenlatec.hurricaneimitator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HurricaneMessagesTest {

    /**
     * Builds a standalone storm rather than STORM, so no server or players are needed.
     */
    private static HurricaneStorm storm(int level) {
        HurricaneStorm storm = new HurricaneStorm();
        storm.start(level);
        return storm;
    }

    @Test
    void titleTurnsToHypercaneAt300Mph() {
        assertTrue(HurricaneMessages.title(storm(435)).contains("HURRICANE WARNING"));
        assertTrue(HurricaneMessages.title(storm(436)).contains("HYPERCANE WARNING"));
    }

    @Test
    void adviceEscalatesAtItsThresholds() {
        String[][] cases = {
                {"19", "SECURE LOOSE OBJECTS"}, {"20", "STAY INDOORS"},
                {"99", "STAY INDOORS"}, {"100", "MOVING WATER IS DEADLY"},
                {"435", "MOVING WATER IS DEADLY"}, {"436", "CATASTROPHIC HYPERCANE"},
        };
        for (String[] c : cases) {
            String warning = HurricaneMessages.warning(storm(Integer.parseInt(c[0])));
            assertTrue(warning.contains(". " + c[1]), "level " + c[0] + ": " + warning);
        }
    }
}
