// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;

public class Commands {

    /**
     * Returns a node, not Brigadier's builder.
     */
    public static CommandDispatcher.Node<CommandSourceStack> literal(String name) {
        return new CommandDispatcher.Node<>(name);
    }
}
