/*
 * Runs one rising flood in a single level. startFlood arms it at a center, tick counts server
 * ticks to hurt living entities in water every 20 ticks and add one water layer every 600, and
 * stopFlood turns recorded water back to air and resets the counters. After 40 layers the flood
 * stops itself.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class FloodManager {

    private final ServerLevel level;
    private BlockPos center;
    /**
     * center stays null until startFlood; the early return in tick keeps layer and damage code
     * from running without it.
     */
    private boolean active = false;

    private int tickCounter = 0;
    /**
     * Counts layers placed and doubles as the y offset of the next layer.
     */
    private int floodHeight = 0;

    private final int maxHeight = 40;
    private final Set<BlockPos> placedWater = new HashSet<>();

    public FloodManager(ServerLevel level) {
        this.level = level;
    }

    public void startFlood(BlockPos playerPos) {
        if (active) stopFlood();

        this.center = playerPos;
        this.floodHeight = 0;
        this.tickCounter = 0;
        this.active = true;

        ExampleMod.LOGGER.info("Flood started at {}, {}, {}",
                center.getX(), center.getY(), center.getZ());
    }

    public void stopFlood() {
        for (BlockPos pos : placedWater) {
            // Only positions still holding water are cleared, so blocks placed there since are
            // kept.
            if (level.getBlockState(pos).is(Blocks.WATER)) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }

        placedWater.clear();
        floodHeight = 0;
        tickCounter = 0;
        active = false;

        ExampleMod.LOGGER.info("Flood stopped");
    }

    public void tick() {
        if (!active) return;

        tickCounter++;

        // Hurt entities standing in water once every 20 ticks
        if (tickCounter % 20 == 0) {
            damageEntities();
        }

        // Raise the water by one layer every 600 ticks
        if (tickCounter >= 600) {
            // 600 ticks is 30 seconds at 20 ticks per second, so 40 layers take 24000 ticks, about
            // 20 minutes.
            tickCounter = 0;
            createWaterLayer();
            floodHeight++;

            ExampleMod.LOGGER.info("Flood level {} / {}", floodHeight, maxHeight);

            if (floodHeight >= maxHeight) {
                // Stopping at the maximum also removes all recorded water.
                stopFlood();
            }
        }
    }

    private void createWaterLayer() {
        int radius = 125;
        // The first layer lies 5 blocks below the flood center
        int y = center.getY() - 5 + floodHeight;

        // With a center y of 70, layer 0 fills y 65 and layer 39 fills y 104; each layer checks
        // 251 × 251 = 63001 positions in one tick.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos pos = new BlockPos(center.getX() + x, y, center.getZ() + z);

                // Only air is replaced, so terrain and existing blocks are left alone and never
                // recorded.
                if (level.isEmptyBlock(pos)) {
                    level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
                    placedWater.add(pos);
                }
            }
        }
    }

    private void damageEntities() {
        int radius = 125;

        // The box covers y from -64 to 320 over the same square the water fills.
        AABB area = new AABB(
                center.getX() - radius, -64, center.getZ() - radius,
                center.getX() + radius, 320, center.getZ() + radius
        );

        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity.isInWater()) {
                // 2 damage every 20 ticks is one heart per second, from any water in the box.
                entity.hurt(level.damageSources().drown(), 2.0F);
            }
        }
    }
}
