/*
 * Checks that a toggle flipped on the config screen changes the config only when saved, is written
 * to config/autoleave.json and survives load, and that a file missing keys keeps their defaults.
 */
package com.soldalia.autoleave.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import org.junit.jupiter.api.Test;

class ModMenuIntegrationTest {
    final Path file = Path.of("config/autoleave.json");

    @Test
    void savedTogglesAreReadBack() throws Exception {
        ModConfig.get().afkOnly = true;
        var screen = (ConfigBuilder.Screen) new ModMenuIntegration().getModConfigScreenFactory().create(null);
        // Number 2 is the second toggle the screen factory adds, expected to be afkOnly.
        screen.toggle(2);
        assertTrue(ModConfig.get().afkOnly);
        screen.save();
        assertTrue(Files.readString(file).contains("\"afkOnly\": false"));
        ModConfig.get().afkOnly = true;
        ModConfig.load();
        assertFalse(ModConfig.get().afkOnly);

        Files.writeString(file, "{\"healthEnabled\": false}");
        ModConfig.load();
        assertFalse(ModConfig.get().healthEnabled);
        assertTrue(ModConfig.get().afkOnly);
    }
}
