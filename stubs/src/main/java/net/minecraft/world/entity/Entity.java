// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** Something that stands in a level: a mob, an item, a player. */
public class Entity {

    private final ServerLevel level;
    private double x;
    private double y;
    private double z;

    public Entity(ServerLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public ServerLevel level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean isSpectator() { return false; }

    /** No physics engine here: the push moves the entity at once. */
    public void push(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }
}
