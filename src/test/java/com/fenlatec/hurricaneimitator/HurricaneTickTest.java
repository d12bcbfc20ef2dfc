/*
 * Ticks the test server and checks what an active storm does each tick to STORM and the world. It
 * covers periodic intensification with a warning, eye drift, rain and thunder, and wind pushes on
 * entities. It also covers a surge flood whose water blocks the storm tracks. After stop, the
 * level and eye should freeze, the weather should clear, and tracked water should drain a bounded
 * number of blocks per tick.
 */
package com.fenlatec.hurricaneimitator;

import static com.fenlatec.hurricaneimitator.Hurricaneimitator.STORM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class HurricaneTickTest {

    private final TestServer host = new TestServer();

    /** A creative player at spawn: never pushed, so the flood stays centred on it. */
    private void keeperAtSpawn() {
        host.join("Keeper", 0.5, 0.5).gameMode = "creative";
    }

    @Test
    void eyeDriftsAndLevelRisesEveryIntervalWithAWarningUntilStopped() throws Exception {
        ServerPlayer player = host.join("Alice", 0.5, 0.5);
        host.run("hurricane start 5");
        host.tick(HurricaneConstants.AUTO_INTENSIFY_INTERVAL); // the first tick anchors the interval
        assertEquals(5, STORM.getLevel());
        // Only the direction is checked: the eye moves toward positive x and z.
        assertTrue(STORM.eyeX() > 0 && STORM.eyeZ() > 0);
        // One tick past the interval, the level rises from 5 to 6 and a new subtitle goes out for
        // it.
        host.tick(1);
        assertEquals(6, STORM.getLevel());
        assertTrue(player.received.stream().anyMatch(l -> l.startsWith("subtitle: HURRICANE") && l.contains("LEVEL 6 ")));
        host.tick(HurricaneConstants.AUTO_INTENSIFY_INTERVAL);
        assertEquals(7, STORM.getLevel());

        host.run("hurricane stop");
        double eyeX = STORM.eyeX();
        host.tick(2 * HurricaneConstants.AUTO_INTENSIFY_INTERVAL);
        assertEquals(7, STORM.getLevel());
        assertEquals(eyeX, STORM.eyeX());
    }

    @Test
    void rainWhileActiveThunderOnlyAboveSeverityPointThreeBothClearedAfterStop() throws Exception {
        // Levels 3000 and 3001 sit either side of the thunder threshold; rain is on at both.
        host.run("hurricane start 3000");
        host.tick(1);
        assertEquals(1.0f, host.level.getRainLevel(1.0f));
        assertEquals(0.0f, host.level.getThunderLevel(1.0f));
        host.run("hurricane level 3001");
        host.tick(1);
        assertEquals(1.0f, host.level.getThunderLevel(1.0f));

        host.run("hurricane stop");
        host.tick(1);
        assertEquals(0.0f, host.level.getRainLevel(1.0f));
        assertEquals(0.0f, host.level.getThunderLevel(1.0f));
    }

    @Test
    void windPushesPlayersAndMobsUpToTheirCapsButNotCreativesOrSpectators() throws Exception {
        ServerPlayer walker = host.join("Walker", 30.5, 0.5);
        Entity mob = new Entity(host.level, 32.5, ServerLevel.GROUND_TOP + 1, 0.5);
        host.level.addFreshEntity(mob);
        ServerPlayer builder = host.join("Builder", -300.5, 0.5);
        builder.gameMode = "creative";
        ServerPlayer watcher = host.join("Watcher", 0.5, 300.5);
        watcher.gameMode = "spectator";

        host.run("hurricane start 10000");
        host.tick(1);
        // At the top level, one tick should push each entity exactly its cap, measured as
        // horizontal distance from its start.
        assertEquals(HurricaneConstants.WIND_PUSH_PLAYER_CAP, Math.hypot(walker.getX() - 30.5, walker.getZ() - 0.5), 1e-9);
        assertEquals(HurricaneConstants.WIND_PUSH_ENTITY_CAP, Math.hypot(mob.getX() - 32.5, mob.getZ() - 0.5), 1e-9);
        // The creative and spectator players should stay exactly where they joined.
        assertEquals(-300.5, builder.getX());
        assertEquals(300.5, watcher.getZ());
        assertTrue(host.level.particlesSent > 0);
    }

    @Test
    void surgeFillsOnlyAirAboveTheSurfaceTracksItAndStandsAtMostFloodDepth() throws Exception {
        keeperAtSpawn();
        // a pond in a column that the sweep reaches within these ticks
        BlockPos pond = new BlockPos(0, ServerLevel.GROUND_TOP + 2, -91);
        host.level.setBlock(pond, Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);

        host.run("hurricane start 358");
        host.tick(40);
        assertTrue(STORM.managedWater().isEmpty());

        // At level 358 nothing was tracked; the top level starts the surge, and 300 ticks let the
        // sweep reach the pond's column.
        host.run("hurricane level 10000");
        host.tick(300);
        Map<List<Integer>, Integer> perColumn = new HashMap<>();
        for (BlockPos pos : STORM.managedWater()) {
            assertSame(Blocks.WATER, host.level.getBlockState(pos).getBlock());
            assertTrue(pos.getY() > ServerLevel.GROUND_TOP);
            perColumn.merge(List.of(pos.getX(), pos.getZ()), 1, Integer::sum);
        }
        // The deepest column holds exactly FLOOD_DEPTH_MAX tracked blocks, so the depth cap is
        // reached but not exceeded.
        assertEquals((int) HurricaneConstants.FLOOD_DEPTH_MAX, perColumn.values().stream().max(Integer::compare).orElse(0));
        // Water already in the world is not tracked: the pond stays as it was, while the air above
        // it is filled and tracked.
        assertFalse(STORM.managedWater().contains(pond));
        assertTrue(STORM.managedWater().contains(new BlockPos(0, pond.getY() + 1, -91)));
        assertSame(Blocks.WATER, host.level.getBlockState(pond).getBlock());
    }

    @Test
    void afterStopTrackedWaterDrainsWithinTheBudgetEvenAcrossARestartAndChangedBlocksStay() throws Exception {
        keeperAtSpawn();
        host.run("hurricane start 10000");
        host.tick(20);
        // Copied because the tracked set shrinks as it drains, and the original positions are
        // needed at the end.
        List<BlockPos> flooded = new ArrayList<>(STORM.managedWater());
        // A second start while active should keep the water already tracked.
        host.run("hurricane start 10000");
        BlockPos rebuilt = flooded.get(0);
        // A tracked block turned to stone checks that draining leaves changed blocks alone.
        host.level.setBlock(rebuilt, Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);

        host.run("hurricane stop");
        host.tick(1);
        // The first tick after stop removes exactly WATER_BUDGET_PER_TICK blocks, assuming 20
        // ticks flooded at least that many. With 250 tracked and a budget of 100, one tick leaves
        // 150, and 250/100 = 2 more ticks empty the set.
        assertEquals(flooded.size() - HurricaneConstants.WATER_BUDGET_PER_TICK, STORM.managedWater().size());
        host.tick(flooded.size() / HurricaneConstants.WATER_BUDGET_PER_TICK);
        assertTrue(STORM.managedWater().isEmpty());
        for (BlockPos pos : flooded) {
            assertSame(pos.equals(rebuilt) ? Blocks.STONE : Blocks.AIR, host.level.getBlockState(pos).getBlock());
        }
    }
}
