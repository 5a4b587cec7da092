/*
 * Constructing the mod registers FloodEvents as a class, and so its static handlers, on the
 * NeoForge game event bus.
 */
package com.example.examplemod;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ExampleMod.MODID)
public class ExampleMod {

    public static final String MODID = "examplemod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public ExampleMod() {
        NeoForge.EVENT_BUS.register(FloodEvents.class);
    }
}
