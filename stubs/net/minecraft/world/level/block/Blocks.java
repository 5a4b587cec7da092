// Stand-in for Minecraft's Blocks, each its own state.
package net.minecraft.world.level.block;

public enum Blocks {
    AIR, WATER;

    public Blocks defaultBlockState() {
        return this;
    }

    public boolean is(Blocks block) {
        return this == block;
    }
}
