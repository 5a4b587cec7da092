// Stand-in for Minecraft's ServerLevel: blocks, air by default, and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class ServerLevel {

    private final Map<BlockPos, Blocks> blocks = new HashMap<>();
    private final List<LivingEntity> entities = new ArrayList<>();

    public Blocks getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR);
    }

    /**
     * Flags are ignored here; Minecraft uses them for block updates and client sync.
     */
    public void setBlock(BlockPos pos, Blocks state, int flags) {
        blocks.put(pos, state);
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).is(Blocks.AIR);
    }

    public void addFreshEntity(LivingEntity entity) {
        entities.add(entity);
    }

    public <T extends LivingEntity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (LivingEntity entity : entities) {
            BlockPos pos = entity.blockPosition();
            if (area.contains(pos.getX(), pos.getY(), pos.getZ())) {
                // Casts rather than filters, so a mismatch throws; Minecraft skips it.
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public static class DamageSources {

        public String drown() {
            return "drown";
        }
    }
}
