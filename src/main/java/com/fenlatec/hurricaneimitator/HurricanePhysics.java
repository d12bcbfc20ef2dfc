package com.fenlatec.hurricaneimitator;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * Applies one tick of hurricane physics around every player:
 * <ul>
 *   <li><b>Forced storm weather</b> — rain / thunder per severity</li>
 *   <li><b>Wind push</b> — swirls players & entities about the (drifting) eye,
 *       stronger as the wind rises, capped separately for players and other entities.</li>
 *   <li><b>Storm surge flood</b> — builds a tracked <em>water</em> column that
 *       spreads out over the land as severity climbs (water only, never blocks).</li>
 *   <li><b>Recovery</b> — when the storm stops, every flood block it placed is
 *       drained back to air so the world reverts instead of staying flooded.</li>
 * </ul>
 * <p>Flood depth and radius grow with severity, which tops out at level 10000.
 */
public final class HurricanePhysics {

    private HurricanePhysics() {}

    /**
     * Called every server tick. Does nothing before the first start. After a stop it clears the
     * weather and drains surge water. Otherwise it forces storm weather and runs wind and flood,
     * but only for overworld players.
     */
    public static void apply(MinecraftServer server, ServerLevel overworld, HurricaneStorm storm, long tick) {
        if (!storm.isActive() && !storm.everActive()) {
            return; // never started
        }

        // This path runs on every tick while stopped. It drains up to WATER_BUDGET_PER_TICK
        // tracked blocks per tick until the set is empty.
        if (!storm.isActive()) {
            // Storm stopped: clear the weather and drain its flood water back to air.
            setClearWeather(overworld);
            drainManagedWater(overworld, storm);
            return;
        }

        HurricaneGrade.Grade g = storm.getGrade();
        double severity = g.severity();

        forceStormWeather(overworld, severity);

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Players in other dimensions get neither wind nor flood.
            if (player.level() != overworld) continue;
            applyWindAndSpray(overworld, storm, player, g, severity, tick);
            floodAround(overworld, storm, player, severity, tick);
        }
    }

    // --- wind push -------------------------------------------------------------

    private static void applyWindAndSpray(ServerLevel level, HurricaneStorm storm,
                                          ServerPlayer player, HurricaneGrade.Grade g, double severity, long tick) {
        double px = player.getX();
        double pz = player.getZ();
        double dx = px - storm.eyeX();
        double dz = pz - storm.eyeZ();
        double len = Math.hypot(dx, dz);
        // A player standing on the eye would cause a divide by zero, so a fixed radial direction
        // is used instead.
        if (len < 1e-3) {
            dx = 1.0; dz = 0.0; len = 1.0;
        }
        // tangential unit vector, inward unit vector (toward eye)
        double tx = -dz / len, tz = dx / len;
        double ix = -dx / len, iz = -dz / len;

        // a slow sine gust so the band pulses instead of pushing at a flat constant
        double gust = 0.15 * Math.sin(tick * 0.07 + (px + pz) * 0.01);
        // The gust spans ±0.15, so swirl runs 0.75..1.05 and inflow runs 0.175..0.325.
        double swirl = 0.9 + gust;
        double inflow = 0.25 - gust * 0.5;
        double outx = tx * swirl + ix * inflow;
        double outz = tz * swirl + iz * inflow;
        // The tangent and inward vectors are perpendicular and swirl is at least 0.75, so this
        // length is never zero.
        double out = Math.hypot(outx, outz);
        outx /= out;
        outz /= out;

        // Direction is normalised above; strength comes only from wind speed and the caps.
        double pushMag = g.windMph() * HurricaneConstants.WIND_PUSH_PER_MPH;
        double playerMag = Math.min(pushMag, HurricaneConstants.WIND_PUSH_PLAYER_CAP);
        double entityMag = Math.min(pushMag, HurricaneConstants.WIND_PUSH_ENTITY_CAP);

        // 12 blocks at level 1, up to 22 at level 10000.
        int radius = (int) (12 + severity * 10); // grows with level
        AABB area = new AABB(px - radius, player.getY() - 6, pz - radius,
                px + radius, player.getY() + 12, pz + radius);

        // The box includes the player. An entity within range of several players is pushed once
        // per player each tick.
        List<Entity> entities = level.getEntities((Entity) null, area);
        for (Entity e : entities) {
            if (e.isSpectator()) continue;
            // Creative players and spectators are not pushed.
            if (e instanceof ServerPlayer sp && sp.isCreative()) continue;
            double mag = (e instanceof ServerPlayer) ? playerMag : entityMag;
            e.push(outx * mag, 0.0, outz * mag);
        }

        // salt spray / rain pelting around the player, proportional to severity
        int count = 4 + (int) (severity * 18);
        // 4 to 22 particles, spread over 0.6 × radius horizontally.
        level.sendParticles(ParticleTypes.SPLASH, px, player.getY() + 1.0, pz,
                count, radius * 0.6, 1.2, radius * 0.6, 0.15);
    }

    // --- dynamic storm-surge flood --------------------------------------------

    private static void floodAround(ServerLevel level, HurricaneStorm storm,
                                    ServerPlayer player, double severity, long tick) {
        // Radius and depth both grow with severity.
        int radius = (int) (20 + severity * 76);
        // Flood depth scales with severity, up to FLOOD_DEPTH_MAX blocks.
        int floodDepth = (int) Math.round(severity * HurricaneConstants.FLOOD_DEPTH_MAX);
        // Depth rounds to zero below level 359, where severity × 14 < 0.5, so there is no surge
        // before then.
        if (floodDepth <= 0) return; // no flooding at the lowest levels

        // The sweep grid is centred on the player, so it follows them as they move.
        BlockPos center = player.blockPosition();
        int cx = center.getX(), cz = center.getZ();
        int side = 2 * radius + 1;
        // Radius 20 gives a 41 × 41 = 1681-cell square. Radius 96 gives 193 × 193 = 37249.
        int total = side * side;
        int r2 = radius * radius;
        DimensionType dim = level.dimensionType();
        // This is the highest buildable Y; the water column never goes above it.
        int maxY = dim.minY() + dim.height() - 1;

        // Sweep a cursor across the columns over ticks, bounded per tick, so a
        // level-10000 storm doesn't hitch a single tick.
        int start = (int) ((tick * 7L) % total);
        // Only columns inside the disc count against the budget. Corner cells are skipped without
        // cost, and the loop still stops after one pass over all cells.
        int budget = HurricaneConstants.WATER_BUDGET_PER_TICK;
        int processed = 0;
        for (int i = 0; i < total && processed < budget; i++) {
            int idx = (start + i) % total;
            int lx = idx % side - radius;
            int lz = idx / side - radius;
            if (lx * lx + lz * lz > r2) continue; // stay inside the circular disc

            int x = cx + lx, z = cz + lz;
            // OCEAN_FLOOR ignores water, so under existing water the column starts at the sea bed,
            // and only the air above it is filled.
            int surfaceY = level.getHeight(Heightmap.Types.OCEAN_FLOOR, x, z);
            int top = Math.min(maxY, surfaceY + floodDepth - 1);
            // Fill the air from the first free block above the surface up to the flood depth.
            for (int y = surfaceY; y <= top; y++) {
                BlockPos pos = new BlockPos(x, y, z);
                BlockState cur = level.getBlockState(pos);
                if (!cur.isAir()) continue; // only fill air
                level.setBlock(pos, Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
                // Only positions that were air get recorded, and the set ignores repeats.
                storm.managedWater().add(pos); // track so recovery can drain it
            }
            // Counts each disc column, whether or not any block was written.
            processed++;
        }
    }

    // --- recovery: drain all surge water back to air ---------------------------

    /**
     * When the hurricane stops, removes every water block the surge placed and
     * empties the tracking set. Bounded per tick so a huge flood drains over a
     * few seconds rather than hitching one tick; re-runs until the set is empty.
     */
    private static void drainManagedWater(ServerLevel level, HurricaneStorm storm) {
        if (storm.managedWater().isEmpty()) return;

        int budget = HurricaneConstants.WATER_BUDGET_PER_TICK;
        int removed = 0;
        // Removing through the iterator keeps the live set consistent while walking it. HashSet
        // order makes the drain order arbitrary.
        Iterator<BlockPos> it = storm.managedWater().iterator();
        while (it.hasNext() && removed < budget) {
            BlockPos pos = it.next();
            // only clear it if it's still the water we placed (leave any that's been
            // changed by a player or another mod alone, but stop tracking it)
            if (level.getBlockState(pos).getBlock() == Blocks.WATER) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
            // The entry is dropped even when the block is no longer water, so it is never
            // revisited.
            it.remove();
            removed++;
        }
    }

    private static void forceStormWeather(ServerLevel level, double severity) {
        level.setRainLevel(1.0f);
        // Rain is full at every level. Thunder starts once severity exceeds 0.3, which is from
        // level 3001.
        level.setThunderLevel(severity > 0.3f ? 1.0f : 0.0f);
    }

    private static void setClearWeather(ServerLevel level) {
        level.setRainLevel(0.0f);
        level.setThunderLevel(0.0f);
    }
}
