// Stand-in for Minecraft's server: one level, and the console start.
package net.minecraft.server;

import java.util.List;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {

    private final ServerLevel level = new ServerLevel();

    /**
     * Only one level here; a Minecraft server holds one per dimension, normally three.
     */
    public List<ServerLevel> getAllLevels() {
        return List.of(level);
    }

    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        MinecraftServer server = new MinecraftServer();
        LivingEntity player = new LivingEntity(server.level, new BlockPos(0, 64, 0));
        CommandSourceStack source = new CommandSourceStack(player, 2);
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String line = console.nextLine();
            try {
                if (line.startsWith("tick ")) {
                    for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
                        // Only Post events are posted here; a real server also fires
                        // ServerTickEvent.Pre each tick.
                        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
                    }
                } else {
                    dispatcher.execute(line, source);
                }
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
            System.out.println("Health " + player.getHealth() + ", in water: " + player.isInWater());
        }
    }
}
