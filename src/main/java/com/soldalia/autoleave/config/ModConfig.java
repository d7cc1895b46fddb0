/*
 * Holds the mod's switches in one static instance that load replaces from a pretty-printed JSON
 * file and save writes back, so references taken from get() before load go stale.
 */
package com.soldalia.autoleave.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The four switches of the mod, kept in autoleave.json in the game's config folder.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("autoleave.json");
    private static ModConfig instance = new ModConfig();

    public boolean modEnabled = true;
    public boolean afkOnly = true;
    public boolean totemEnabled = true;
    public boolean healthEnabled = true;

    public static ModConfig get() {
        return instance;
    }

    public static void load() {
        try {
            if (Files.exists(FILE)) { // Нет файла — остаются значения по умолчанию
                // Gson builds through the no-argument constructor, so keys the file lacks keep
                // their defaults; reading back a file with only healthEnabled leaves afkOnly true.
                instance = GSON.fromJson(Files.readString(FILE), ModConfig.class);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        try {
            // Created first so a save works before the config folder exists.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(instance));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
