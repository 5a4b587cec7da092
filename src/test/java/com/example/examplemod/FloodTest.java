/*
 * Feeds scripted console lines to the stub server, which prints a health line after each one, then
 * matches all of the captured output.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class FloodTest {

    @Test
    void consoleRunsTheJobs() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("mod help\nflood start\ntick 3599\ntick 1\ntick 20\nflood stop\nflood\n"
                + "flood start\ntick 23999\ntick 1\n").getBytes()));
        System.setOut(new PrintStream(out));
        MinecraftServer.main(new String[] {ExampleMod.class.getName()});
        // Expects water at tick 3600 with health 20, health 18 twenty ticks later, no water after
        // stop, and after a restart water at tick 23999 but none at 24000.
        assertTrue(out.toString().matches("=== Flood Mod Help ===\n(?s:.*)=\n.*false\nFlood started.\n(.* 20.0.*false\n){2}"
                + ".* 20.0.*true\n.* 18.0.*true\nFlood stopped.\n.*false\nUnknown.*\n.*\nFlood started.\n.*\n.*true\n.*false\n"),
                out.toString());
    }
}
