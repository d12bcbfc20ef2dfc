/*
 * Checks HurricaneGrade.of at the edges of its bands. Neighbouring levels in the table straddle a
 * category change, and the hypercane flag flips between 435 and 436. Out-of-range levels clamp to
 * the level limits, with severity pinned at 0 and 1.
 */
package com.fenlatec.hurricaneimitator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HurricaneGradeTest {

    @Test
    void bandsFollowTheExtendedSaffirSimpsonScale() {
        String[][] cases = {
                {"1", "TROPICAL STORM"}, {"59", "TROPICAL STORM"}, {"60", "CATEGORY 1"},
                {"97", "CATEGORY 2"}, {"122", "CATEGORY 3"}, {"167", "CATEGORY 4"}, {"197", "CATEGORY 4"},
                {"198", "CATEGORY 5"}, {"272", "CATEGORY 5"}, {"273", "CATEGORY 6"},
                {"435", "CATEGORY 8"}, {"436", "HYPERCANE CATEGORY 8"}, {"10000", "HYPERCANE CATEGORY 135"},
        };
        for (String[] c : cases) {
            // The level goes into the failure message so that a broken case names itself.
            assertEquals(c[1], HurricaneGrade.of(Integer.parseInt(c[0])).categoryLabel(), "level " + c[0]);
        }
        assertFalse(HurricaneGrade.of(435).hypercane());
        assertTrue(HurricaneGrade.of(436).hypercane());
        // Level 436, the first hypercane level, is expected to give exactly 300 mph.
        assertEquals(300.0, HurricaneGrade.of(436).windMph(), 1e-9);
    }

    @Test
    void levelsOutsideTheRangeClamp() {
        assertEquals(1, HurricaneGrade.of(0).level());
        assertEquals(0.0, HurricaneGrade.of(-5).severity());
        assertEquals(10_000, HurricaneGrade.of(20_000).level());
        assertEquals(1.0, HurricaneGrade.of(20_000).severity());
    }
}
