package com.fenlatec.hurricaneimitator;

/**
 * Translates an arbitrary commanded hurricane level (1..10000) into a
 * Saffir-Simpson-style intensity grade. Classes past Category 5 are expressed
 * as numeric extensions of the wind scale.
 */
public final class HurricaneGrade {

    private HurricaneGrade() {}

    /** Grade snapshot for one level. Immutable. */
    public record Grade(
            int level,
            String categoryLabel,   // "TROPICAL STORM", "CATEGORY 1", "HYPERCANE CATEGORY 8", ...
            String shortLabel,      // "TS", "C1".."C7", "HC8", ...
            int categoryNumber,     // 0 for sub-hurricane, 1..5 famous, 6,7,8... extended
            double windMph,
            double windKmh,
            double windMs,
            int color,              // ARGB
            boolean hypercane,      // true once windMph >= HYPERCANE_MPH
            double severity) {      // 0..1 across the whole 1..10000 range
    }

    /**
     * Grade a hurricane level. Levels below 1 clamp to 1; levels above 10000
     * clamp to 10000.
     */
    public static Grade of(int level) {
        // Clamping keeps wind, severity and labels inside the 1..10000 range even when a caller
        // passes an unchecked level.
        int clamped = Math.max(HurricaneConstants.MIN_LEVEL, Math.min(HurricaneConstants.MAX_LEVEL, level));

        // Level 1 gives 39 mph, a tropical storm. Level 60 gives 74.4 mph, the first Category 1.
        double windMph = HurricaneConstants.WIND_BASE_MPH + (clamped - 1) * HurricaneConstants.WIND_PER_LEVEL;
        // Exact factors: 1 mph = 1.609344 km/h = 0.44704 m/s.
        double windKmh = windMph * 1.609344;
        double windMs = windMph * 0.44704;
        boolean hypercane = windMph >= HurricaneConstants.HYPERCANE_MPH;

        // Saffir-Simpson bands, extended past Category 5 in fixed-width steps.
        String category;
        String shortLabel;
        int number;

        if (windMph < 39.0) {
            number = 0; category = "TROPICAL DEPRESSION"; shortLabel = "TD";
        } else if (windMph < 74.0) {
            number = 0; category = "TROPICAL STORM"; shortLabel = "TS";
        } else if (windMph < 96.0) {
            number = 1; category = "CATEGORY 1"; shortLabel = "C1";
        } else if (windMph < 111.0) {
            number = 2; category = "CATEGORY 2"; shortLabel = "C2";
        } else if (windMph < 130.0) {
            number = 3; category = "CATEGORY 3"; shortLabel = "C3";
        } else if (windMph < HurricaneConstants.CAT5_MPH) {
            number = 4; category = "CATEGORY 4"; shortLabel = "C4";
        } else {
            // Each 45 mph past 157 adds one category. 202 mph gives 6 and 300 mph gives 8, so the
            // first hypercane label is HC8. Level 10000 gives 135.
            number = 5 + (int) Math.floor((windMph - HurricaneConstants.CAT5_MPH) / HurricaneConstants.CATEGORY_BAND_MPH);
            if (hypercane) {
                category = "HYPERCANE CATEGORY " + number;
                shortLabel = "HC" + number;
            } else {
                category = "CATEGORY " + number;
                shortLabel = "C" + number;
            }
        }

        int color = colorFor(windMph, hypercane);
        // Linear from 0 at level 1 to 1.0 at level 10000. Level 5000 gives 4999 / 9999 ≈ 0.49995.
        double severity = (clamped - HurricaneConstants.MIN_LEVEL)
                / (double) (HurricaneConstants.MAX_LEVEL - HurricaneConstants.MIN_LEVEL);

        return new Grade(clamped, category, shortLabel, number, windMph, windKmh, windMs, color, hypercane, severity);
    }

    /** Colour ramps with wind so the warning colour visibly intensifies as the level rises. */
    private static int colorFor(double windMph, boolean hypercane) {
        // At 300 mph the shade is 200, giving 0xFFC8F0FF. It saturates at 255 from 850 mph (level
        // 1353). Green stays at 0xF0 and blue at 0xFF.
        if (hypercane) {
            // red channel brightens as it climbs the hypercane scale
            int shade = (int) Math.min(255, 200 + (windMph - HurricaneConstants.HYPERCANE_MPH) * 0.10);
            // ARGB hex => signed int; high bit makes it negative, that's fine
            return 0xFF000000 | (shade << 16) | 0xF000 | 0xFF;
        }
        // These band edges match the category ladder in of(); keep the two in step.
        if (windMph < 39.0) return 0xFF55FF55;              // td - green
        if (windMph < 74.0) return 0xFFFFFF55;              // ts - yellow
        if (windMph < 96.0) return 0xFFFFCC66;              // c1 - amber
        if (windMph < 111.0) return 0xFFFF9933;             // c2 - orange
        if (windMph < 130.0) return 0xFFFF6633;             // c3 - deep orange
        if (windMph < HurricaneConstants.CAT5_MPH) return 0xFFFF3333; // c4 - red
        return 0xFFCC33CC;                                  // c5+ - magenta
    }
}
