/*
 * Keeps one FloodManager per server level in a static map, created on first request, and drives
 * every level's manager once per server tick. The map is emptied when the server stops, and the
 * same managers are reached through operator commands that start or stop a flood at the caller's
 * position. A separate help command only prints text.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class FloodEvents {

    /**
     * Keyed by the ServerLevel instance; entries live until server stop, so each level keeps its
     * flood state across ticks and commands.
     */
    private static final Map<ServerLevel, FloodManager> floods = new HashMap<>();

    public static FloodManager getFloodManager(ServerLevel level) {
        // computeIfAbsent builds a manager from the level on first use and returns the same one
        // afterwards, so ticks and commands share its state.
        return floods.computeIfAbsent(level, FloodManager::new);
    }

    @SubscribeEvent
    public static void serverTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();

        // Every level gets a manager after the first tick; idle managers return at once from tick.
        for (ServerLevel level : server.getAllLevels()) {
            FloodManager manager = getFloodManager(level);
            manager.tick();
        }
    }

    @SubscribeEvent
    public static void serverStopped(ServerStoppedEvent event) {
        // Dropping the managers discards their recorded water positions without calling stopFlood,
        // so blocks already placed stay in the world.
        floods.clear();
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission level 2 requirement hides the whole /flood tree from sources below that
        // level.
        dispatcher.register(
                Commands.literal("flood")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.literal("start")
                                .executes(context -> {
                                    // getPlayerOrException throws for non-player sources such as
                                    // the console, which makes the command fail there.
                                    var player = context.getSource().getPlayerOrException();
                                    FloodManager manager = getFloodManager(player.serverLevel());
                                    // Starting while a flood is active restarts it around the new
                                    // position after removing the old water.
                                    manager.startFlood(player.blockPosition());

                                    // The true flag also broadcasts the feedback to other
                                    // operators.
                                    context.getSource().sendSuccess(
                                            () -> Component.literal("Flood started."),
                                            true
                                    );
                                    return 1;
                                })
                        )
                        .then(Commands.literal("stop")
                                .executes(context -> {
                                    var player = context.getSource().getPlayerOrException();
                                    FloodManager manager = getFloodManager(player.serverLevel());
                                    // Acts only on the level the player is in now, not on where a
                                    // flood was started.
                                    manager.stopFlood();

                                    context.getSource().sendSuccess(
                                            () -> Component.literal("Flood stopped."),
                                            true
                                    );
                                    return 1;
                                })
                        )
        );

        // No requires clause, so any source may run /mod help.
        dispatcher.register(
                Commands.literal("mod")
                        .then(Commands.literal("help")
                                .executes(context -> {
                                    var source = context.getSource();

                                    source.sendSystemMessage(Component.literal("=== Flood Mod Help ==="));
                                    // Empty literals act as blank spacer lines in chat.
                                    source.sendSystemMessage(Component.literal(""));
                                    source.sendSystemMessage(Component.literal("/flood start - Starts the flood 5 blocks below your current position."));
                                    source.sendSystemMessage(Component.literal(""));
                                    source.sendSystemMessage(Component.literal("/flood stop - Stops the flood and removes all flood water."));
                                    source.sendSystemMessage(Component.literal(""));
                                    source.sendSystemMessage(Component.literal("======================"));

                                    return 1;
                                })
                        )
        );
    }
}
