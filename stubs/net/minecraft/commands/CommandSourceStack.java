// Stand-in for Minecraft's CommandSourceStack: a player and its permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public record CommandSourceStack(LivingEntity player, int permissionLevel) {

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Returns the player even when null; Minecraft throws for a non-player source.
     */
    public LivingEntity getPlayerOrException() {
        return player;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        sendSystemMessage(message.get());
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.text());
    }
}
