package com.fenlatec.hurricaneimitator;

/**
 * Tuning knobs. Heights actually use the world's build-limit-derived range;
 * these are world-independent radii/strengths. Flood is water-only — the storm
 * surge only fills air with water, blocks are never broken.
 */
public final class HurricaneConstants {

    private HurricaneConstants() {}

    /** Commanded level bounds. */
    public static final int MIN_LEVEL = 1;
    /**
     * At this level wind is 39 + 9999 × 0.6 = 6038.4 mph and severity reaches 1.0.
     */
    public static final int MAX_LEVEL = 10_000;

    /** Wind scaling: 39 mph at level 1, +0.6 mph per level. */
    static final double WIND_PER_LEVEL = 0.600;
    /**
     * Level 436 is the first to reach 300 mph and the hypercane labels.
     */
    static final double WIND_BASE_MPH = 39.0;
    /** Saffir-Simpson band width used to keep going "Category 5, 6, 7..." past the 157 mph wall. */
    static final double CATEGORY_BAND_MPH = 45.0;
    /** At this wind intensity the storm graduates into hypercane warnings. */
    static final double HYPERCANE_MPH = 300.0;
    /** Category 5 floor, used by the grade engine for labelling. */
    static final double CAT5_MPH = 157.0;

    /** Lateral wind push applied to entities near each player, per mph of wind. */
    static final double WIND_PUSH_PER_MPH = 0.0016;
    /**
     * Level 1 pushes 39 × 0.0016 = 0.0624. Players hit their cap at 562.5 mph (level 874), and
     * other entities hit theirs at 1125 mph (level 1811).
     */
    static final double WIND_PUSH_PLAYER_CAP = 0.90;
    static final double WIND_PUSH_ENTITY_CAP = 1.80;

    /** How deep the storm-surge water column can stand at severity = 1.0 (blocks). */
    static final double FLOOD_DEPTH_MAX = 14.0;

    /** Max flood radius around each player at severity = 1.0 (blocks). */
    static final double EFFECT_RADIUS_MAX = 96.0;

    /**
     * Cap on water-block column writes per server tick (spreads flooding out over
     * time so a level-10000 storm doesn't hitch one tick).
     */
    static final int WATER_BUDGET_PER_TICK = 220;

    /** Auto-intensify cadence (ticks). */
    static final int AUTO_INTENSIFY_INTERVAL = 80;
}
