// Stand-in for Minecraft 1.21.x, which no registry here serves: only what the mod and the stand-in host use.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** A flat world in the vanilla build range: solid ground up to y = 63, air above, kept in memory. */
public class ServerLevel extends Level {

    /** The highest y of the flat ground. */
    public static final int GROUND_TOP = 63;
    /** How far a sound of volume 1 is heard, in blocks. */
    private static final double HEARING_RANGE = 16.0;

    private final DimensionType dimensionType = new DimensionType(-64, 384);
    private final Map<BlockPos, BlockState> changedBlocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private float rainLevel;
    private float thunderLevel;
    /** How many particles were sent; no client draws them here. */
    public int particlesSent;

    public DimensionType dimensionType() { return dimensionType; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState changed = changedBlocks.get(pos);
        if (changed != null) return changed;
        boolean ground = pos.getY() >= dimensionType.minY() && pos.getY() <= GROUND_TOP;
        return (ground ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Unlike vanilla, flags are ignored, every position is stored and true is always returned,
     * even outside the build range or when nothing changes.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        changedBlocks.put(pos, state);
        return true;
    }

    /** The first free y above the highest block in the column that {@code type} counts. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = dimensionType.minY() + dimensionType.height() - 1; y >= dimensionType.minY(); y--) {
            if (type.isOpaque().test(getBlockState(new BlockPos(x, y, z)))) return y + 1;
        }
        return dimensionType.minY();
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** Every entity but {@code except} whose position lies in {@code area}. */
    public List<Entity> getEntities(Entity except, AABB area) {
        return entities.stream()
                .filter(e -> e != except && area.contains(e.getX(), e.getY(), e.getZ()))
                .toList();
    }

    public void setRainLevel(float level) { rainLevel = level; }
    public void setThunderLevel(float level) { thunderLevel = level; }
    /**
     * Vanilla blends the previous and current level by partialTick; this stub ignores it and gives
     * the last value set.
     */
    public float getRainLevel(float partialTick) { return rainLevel; }
    public float getThunderLevel(float partialTick) { return thunderLevel; }

    /** Every player but {@code except} in hearing range hears the sound. */
    public void playSound(Entity except, double x, double y, double z,
                          SoundEvents sound, SoundSource source, float volume, float pitch) {
        double range = HEARING_RANGE * Math.max(1.0f, volume);
        for (Entity e : entities) {
            double dx = e.getX() - x, dy = e.getY() - y, dz = e.getZ() - z;
            if (e != except && e instanceof ServerPlayer player && dx * dx + dy * dy + dz * dz <= range * range) {
                player.receive("sound: " + sound + " (" + source + ")");
            }
        }
    }

    public int sendParticles(ParticleTypes type, double x, double y, double z, int count,
                             double spreadX, double spreadY, double spreadZ, double speed) {
        particlesSent += count;
        return count;
    }
}
