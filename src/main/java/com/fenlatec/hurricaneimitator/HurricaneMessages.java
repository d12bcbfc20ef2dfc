package com.fenlatec.hurricaneimitator;

/**
 * Builds the human-facing strings for every grade: the full Severe-Weather-Radio
 * "WARNING" (broadcast at start and each level-up), and the one-line /hurricane info.
 */
public final class HurricaneMessages {

    private HurricaneMessages() {}

    /** Big colour-coded title line, changes with grade (HYPERCANE vs HURRICANE). */
    public static String title(HurricaneStorm storm) {
        // Switches to the hypercane title from level 436 upward.
        return storm.getGrade().hypercane()
                ? "\u2620 HYPERCANE WARNING \u2620"
                : "\u26A0 HURRICANE WARNING \u26A0";
    }

    /**
     * The full warning body broadcast to players, shown under the title and written
     * to chat. Built from the current named grade — re-broadcast when the level rises.
     */
    public static String warning(HurricaneStorm storm) {
        HurricaneGrade.Grade g = storm.getGrade();
        String name = storm.getName();
        int level = storm.getLevel();
        // Speeds are rounded for display, so level 1 reads 39 MPH / 63 KM/H.
        int mph = (int) Math.round(g.windMph());
        int kmh = (int) Math.round(g.windKmh());

        return "HURRICANE " + name + " REACHED LEVEL " + level + " OF " + HurricaneConstants.MAX_LEVEL
                + " \u2014 " + g.categoryLabel()
                + ". SUSTAINED WINDS " + mph + " MPH / " + kmh + " KM/H. " + advice(storm);
    }

    /** Compact single-line readout for /hurricane info. */
    public static String info(HurricaneStorm storm) {
        HurricaneGrade.Grade g = storm.getGrade();
        // An inactive storm gives only the hint line, whatever level is stored.
        if (!storm.isActive()) {
            return "[Hurricaneimitator] No active hurricane. Use /hurricane start to begin.";
        }
        int mph = (int) Math.round(g.windMph());
        int ms = (int) Math.round(g.windMs());
        // Eye coordinates are cast to int, truncating toward zero.
        return "[Hurricaneimitator] " + storm.getName() + " \u2014 LEVEL " + storm.getLevel() + "/"
                + HurricaneConstants.MAX_LEVEL + " | "
                + g.categoryLabel() + " | " + mph + " MPH (" + ms + " m/s) | eye@("
                + (int) storm.eyeX() + ", " + (int) storm.eyeZ() + ")";
    }

    /** Escalating safety line keyed off how extreme the level is. */
    private static String advice(HurricaneStorm storm) {
        int level = storm.getLevel();
        // Hypercane is checked first and overrides every level threshold. The rest run from the
        // highest level down, so the first match wins.
        if (storm.getGrade().hypercane()) {
            return "CATASTROPHIC HYPERCANE. SEEK A REINFORCED STRUCTURAL CORE IMMEDIATELY.";
        }
        if (level >= 2000) {
            return "CATASTROPHIC WINDS IN PROGRESS. SHELTER IN A SOLID STRUCTURE.";
        }
        if (level >= 500) {
            return "STORM-SURGE FLOODING UNDERWAY. EVACUATE ALL LOW-LYING AREAS.";
        }
        if (level >= 100) {
            return "MOVING WATER IS DEADLY. STAY CLEAR OF LOW GROUND.";
        }
        if (level >= 20) {
            return "STAY INDOORS AND AWAY FROM WINDOWS.";
        }
        return "SECURE LOOSE OBJECTS AND REMAIN WEATHER-AWARE.";
    }
}
