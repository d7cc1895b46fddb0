// Stand-in for Cloth Config's screen builder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigEntryBuilder.Toggle;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable;
    private final Map<class_2561, List<Toggle>> categories = new LinkedHashMap<>();
    private final List<Toggle> entries = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /**
     * Stored but never used here; Cloth Config's screen returns to this parent when closed.
     */
    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        List<Toggle> category = categories.computeIfAbsent(name, k -> new ArrayList<>());
        return entry -> {
            category.add(entry);
            entries.add(entry);
        };
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public class_437 build() {
        return new Screen();
    }

    /**
     * Cloth Config builds a graphical screen; this one is driven by text, toggling entries by
     * their 1-based adding order.
     */
    public class Screen extends class_437 {
        public void toggle(int number) {
            Toggle entry = entries.get(number - 1);
            entry.value = !entry.value;
        }

        public void save() {
            entries.forEach(entry -> entry.saveConsumer.accept(entry.value));
            savingRunnable.run();
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(title.toString());
            categories.forEach((name, category) -> {
                text.append("\n[").append(name).append(']');
                category.forEach(entry -> text.append('\n').append(entries.indexOf(entry) + 1).append(". ").append(entry));
            });
            return text.toString();
        }
    }
}
