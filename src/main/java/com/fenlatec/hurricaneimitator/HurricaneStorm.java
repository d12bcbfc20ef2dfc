package com.fenlatec.hurricaneimitator;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

/**
 * The state machine for one hurricane. Pure fields + small methods; holds the
 * level counter, progression timing, and a <em>drifting eye</em> that keeps
 * the wind band moving.
 */
public final class HurricaneStorm {

    private boolean active = false;
    /**
     * Never reset once set; it keeps HurricanePhysics on the drain path after a stop.
     */
    private boolean everActive = false;

    private int level = HurricaneConstants.MIN_LEVEL;
    /**
     * 0 means the interval is not anchored yet; tick() anchors it on the next active tick.
     */
    private long lastIntensifyTick = 0L;

    // Drifting eye center (world X/Z). The wind push swirls around it.
    private double eyeX = 0.0;
    private double eyeZ = 0.0;
    /**
     * Blocks per tick. Reaching a million blocks takes about 55.6 million ticks, roughly 32 days
     * at 20 TPS.
     */
    private double eyeVX = 0.018;
    private double eyeVZ = 0.012;

    /**
     * Water blocks this storm's surge has placed, tracked so they can be drained
     * back to air the moment the storm stops (world recovery).
     */
    private final Set<BlockPos> managedWater = new HashSet<>();

    public boolean isActive() { return active; }
    public boolean everActive() { return everActive; }

    public int getLevel() { return level; }
    public String getName() { return HurricaneNames.nameForLevel(level); }
    public HurricaneGrade.Grade getGrade() { return HurricaneGrade.of(level); }

    public double eyeX() { return eyeX; }
    public double eyeZ() { return eyeZ; }

    /** Live set of water blocks the surge placed and has not drained yet (for drain-on-stop). */
    public Set<BlockPos> managedWater() { return managedWater; }

    /** Start (or re-ignite) the storm at a given level, centered on origin. */
    public HurricaneGrade.Grade start(int startLevel) {
        this.active = true;
        this.everActive = true;
        this.level = clamp(startLevel);
        this.lastIntensifyTick = 0L; // let auto-intensify begin counting from now
        // managedWater is kept: surge water not yet drained is still drained on stop
        this.eyeX = 0.0;
        this.eyeZ = 0.0;
        return getGrade();
    }

    /**
     * Stop the hurricane cleanly. Flips it inactive; {@link HurricanePhysics}
     * sees {@code everActive && !active} and drains every surge block back to air.
     */
    public void stop() {
        // Level and tracked water are kept. A later start overwrites the level and the eye.
        this.active = false;
    }

    /** Snap to a specific level (does NOT re-center the eye). */
    public void setLevel(int newLevel) {
        this.level = clamp(newLevel);
    }

    /**
     * Advance the drifting eye and (if due) intensify the storm by one level.
     *
     * @return the new level if the level changed this tick, otherwise -1
     */
    public int tick(long tick) {
        // An inactive storm neither drifts nor intensifies.
        if (!active) return -1;

        // drift the eye, turning back once it is a million blocks out
        eyeX += eyeVX;
        eyeZ += eyeVZ;
        if (Math.abs(eyeX) > 1_000_000) eyeVX = -eyeVX;
        if (Math.abs(eyeZ) > 1_000_000) eyeVZ = -eyeVZ;

        // The first auto level-up comes 80 ticks after the first active tick. From level 1,
        // reaching 10000 takes 9999 × 80 ticks, about 11 hours at 20 TPS.
        if (lastIntensifyTick == 0L) lastIntensifyTick = tick; // anchor first interval
        if (level < HurricaneConstants.MAX_LEVEL
                && tick - lastIntensifyTick >= HurricaneConstants.AUTO_INTENSIFY_INTERVAL) {
            level = Math.min(HurricaneConstants.MAX_LEVEL, level + 1);
            lastIntensifyTick = tick;
            // The new level is always at least 1, so callers can test for > 0.
            return level;
        }
        // -1 means the level did not change.
        return -1;
    }

    private static int clamp(int v) {
        if (v < HurricaneConstants.MIN_LEVEL) return HurricaneConstants.MIN_LEVEL;
        if (v > HurricaneConstants.MAX_LEVEL) return HurricaneConstants.MAX_LEVEL;
        return v;
    }
}
