// Stand-in for Minecraft's LivingEntity, also the player.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public class LivingEntity {

    private final ServerLevel level;
    private final BlockPos position;
    private float health = 20;

    public LivingEntity(ServerLevel level, BlockPos position) {
        this.level = level;
        this.position = position;
        level.addFreshEntity(this);
    }

    public ServerLevel serverLevel() {
        return level;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public boolean isInWater() {
        return level.getBlockState(position).is(Blocks.WATER);
    }

    /**
     * Subtracts the full amount on every call; Minecraft's hurt applies armor, immunity ticks and
     * death.
     */
    public void hurt(String source, float amount) {
        health -= amount;
    }

    public float getHealth() {
        return health;
    }
}
