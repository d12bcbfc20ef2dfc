package com.fenlatec.hurricaneimitator;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Hurricaneimitator.MODID)
public final class Hurricaneimitator {

    public static final String MODID = "hurricaneimitator";
    public static final String NAME = "Hurricaneimitator";
    /**
     * One shared storm, used by the commands, the tick handler and the physics.
     */
    public static final HurricaneStorm STORM = new HurricaneStorm();

    private static final Logger LOGGER = LoggerFactory.getLogger(NAME);

    public Hurricaneimitator() {
        TickEvent.ServerTickEvent.Post.BUS.addListener(this::onServerTick);

        HurricaneCommands.register();

        LOGGER.info("{} loaded. Use /hurricane start to summon a storm.", NAME);
    }

    /**
     * Runs once per server tick: advances the storm state and applies its physics,
     * then broadcasts a full Severe-Weather-Radio-style warning on every level-up
     * so players see escalation the moment it happens.
     */
    private void onServerTick(TickEvent.ServerTickEvent.Post event) {
        MinecraftServer server = event.server();
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        // Without an overworld nothing ticks, including the eye drift and auto-intensify.
        if (overworld == null) return;

        // The storm advances before physics, so this tick's wind and flood use any level just
        // gained.
        int newLevel = STORM.tick(server.getTickCount());
        HurricanePhysics.apply(server, overworld, STORM, server.getTickCount());

        // Only auto level-ups are announced here; commands announce their own changes.
        if (newLevel > 0) {
            // Loud level-up warning, same channel used when the hurricane starts.
            HurricaneBroadcast.announce(server, STORM);
        }
    }
}
