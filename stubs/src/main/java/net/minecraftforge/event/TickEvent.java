// Stand-in for Forge, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.bus.EventBus;

/** Tick events. */
public final class TickEvent {

    private TickEvent() {}

    public static final class ServerTickEvent {

        private ServerTickEvent() {}

        /** Posted by the server after each of its ticks. */
        public record Post(MinecraftServer server) {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
