/*
 * Builds the Mod Menu settings screen for Auto Leave using Cloth Config, with one toggle for each
 * of the four boolean fields in ModConfig. Each toggle starts from the live config value and
 * writes its field back through a save consumer. The saving runnable then calls ModConfig.save.
 */
package com.soldalia.autoleave.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory runs each time the screen is opened, so the toggles show the config as it is
        // at that moment.
        return parent -> {
            ModConfig config = ModConfig.get();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Auto Leave Настройки"));

            // The save consumers below change fields on the config object fetched above, and
            // ModConfig.save runs when the player saves the screen.
            builder.setSavingRunnable(ModConfig::save);

            // Every toggle sits in this single category, and every one defaults to true.
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("Основные"));
            // The health toggle's label says 8 HP, which matches the health <= 8.0f check in the
            // tick handler. With afkOnly on, that handler first waits 40 still ticks before
            // checking the totem or health.
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // Главный выключатель мода
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("§6§lГлавный выключатель мода"), config.modEnabled)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Включает или полностью отключает работу Auto Leave"))
                    .setSaveConsumer(val -> config.modEnabled = val)
                    .build());

            // Подкатегория AFK
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("   ➥ Срабатывать только в AFK (покое)"), config.afkOnly)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Если включено, защита активируется только когда вы остановились"))
                    .setSaveConsumer(val -> config.afkOnly = val)
                    .build());

            // Подкатегория Тотем
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("   ➥ Выход при сносе тотема (во 2-й руке)"), config.totemEnabled)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Выходить с сервера, если тотем в левой руке исчез"))
                    .setSaveConsumer(val -> config.totemEnabled = val)
                    .build());

            // Подкатегория Здоровье
            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("   ➥ Выход при здоровье <= 4 сердец (8 HP)"), config.healthEnabled)
                    .setDefaultValue(true)
                    .setTooltip(class_2561.method_43470("Выходить с сервера, когда здоровье упадет до критического уровня"))
                    .setSaveConsumer(val -> config.healthEnabled = val)
                    .build());

            // The parent passed in is set as the screen to return to.
            return builder.build();
        };
    }
}
