// Stand-in for the game's start: plays the part of Fabric Loader, Minecraft and Mod Menu.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class Main {
    /**
     * Unlike Minecraft's main, which launches the game, this builds the client and modmenu
     * entrypoints named in fabric.mod.json and runs commands from standard input; move, health and
     * offhand need a prior join, and toggle and save a prior config.
     */
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        Main.<ClientModInitializer>entrypoints(mod, "client").forEach(ClientModInitializer::onInitializeClient);
        List<ModMenuApi> menus = entrypoints(mod, "modmenu");
        class_310 client = new class_310();
        ConfigBuilder.Screen screen = null;
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            switch (in.next()) {
                case "join" -> client.join();
                case "move" -> {
                    client.field_1724.x = in.nextDouble();
                    client.field_1724.y = in.nextDouble();
                    client.field_1724.z = in.nextDouble();
                }
                case "health" -> client.field_1724.health = in.nextFloat();
                case "offhand" -> client.field_1724.offhand = new class_1799(in.next().equals("totem") ? class_1802.field_8288 : null);
                case "tick" -> {
                    for (int i = in.nextInt(); i > 0; i--) {
                        var reason = client.tick();
                        if (reason != null) {
                            System.out.println("Disconnected: " + reason);
                        }
                    }
                    System.out.println(client.method_1562() != null ? "On the server" : "Not on the server");
                }
                case "config" -> {
                    for (ModMenuApi menu : menus) {
                        screen = (ConfigBuilder.Screen) menu.getModConfigScreenFactory().create(new class_437());
                        System.out.println(screen);
                    }
                }
                case "toggle" -> screen.toggle(in.nextInt());
                case "save" -> screen.save();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> entrypoints(JsonObject mod, String key) throws ReflectiveOperationException {
        List<T> instances = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            instances.add((T) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }
}
