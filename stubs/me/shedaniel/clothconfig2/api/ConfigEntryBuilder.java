// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public Toggle startBooleanToggle(class_2561 label, boolean value) {
        return new Toggle(label, value);
    }

    public static class Toggle {
        final class_2561 label;
        boolean value;
        boolean defaultValue;
        class_2561 tooltip;
        Consumer<Boolean> saveConsumer;

        Toggle(class_2561 label, boolean value) {
            this.label = label;
            this.value = value;
        }

        public Toggle setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Toggle setTooltip(class_2561 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Toggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        /**
         * Returns the builder itself here; Cloth Config builds a separate boolean list entry.
         */
        public Toggle build() {
            return this;
        }

        @Override
        public String toString() {
            return label + ": " + value + " (default " + defaultValue + ") - " + tooltip;
        }
    }
}
