package com.fenlatec.hurricaneimitator;

/**
 * Storm names. The commanded level range is split evenly across a short fixed
 * list, so the same level always gives the same name and a storm keeps its name
 * while it intensifies through its band.
 */
public final class HurricaneNames {

    private HurricaneNames() {}

    private static final String[] NAMES = {
            "Arlo", "Bryn", "Corin", "Delphine", "Ezra",
            "Fenna", "Galen", "Hollis", "Ines", "Juno"
    };

    /** Name for {@code level}; out-of-range levels clamp like {@link HurricaneGrade#of}. */
    public static String nameForLevel(int level) {
        int clamped = Math.max(HurricaneConstants.MIN_LEVEL, Math.min(HurricaneConstants.MAX_LEVEL, level));
        // With levels 1 to 10000 each name covers 1000 levels: level 5 gives index 0, and level
        // 10000 gives 9999 * 10 / 10000 = 9, never 10.
        return NAMES[(clamped - HurricaneConstants.MIN_LEVEL) * NAMES.length / HurricaneConstants.MAX_LEVEL];
    }
}
