package com.soldalia.autoleave;

import com.soldalia.autoleave.config.ModConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Client-side tick watcher that leaves the server when a watched condition fires. All state lives
 * in instance fields and is cleared whenever the player, world or connection is absent.
 */
public class AutoLeaverMod implements ClientModInitializer {
    /**
     * lastTotemState only counts once hasInitializedTotem is true. The first checked tick just
     * records the current state, so joining without a totem never triggers a leave.
     */
    private boolean lastTotemState = true;
    private boolean hasInitializedTotem = false;

    private double lastX = 0.0;
    private double lastY = 0.0;
    private double lastZ = 0.0;
    private boolean hasLastPos = false;
    private int afkTimer = 0;

    /**
     * At the usual 20 ticks per second, 40 ticks is two seconds.
     */
    private static final int AFK_DELAY_TICKS = 40; // 2 секунды бездействия для срабатывания AFK

    @Override
    public void onInitializeClient() {
        ModConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.field_1687 == null || client.method_1562() == null) {
                hasInitializedTotem = false;
                hasLastPos = false;
                afkTimer = 0;
                return;
            }

            ModConfig config = ModConfig.get();
            if (!config.modEnabled) {
                // Сбрасываем состояние при отключении мода, чтобы избежать ложных срабатываний
                hasInitializedTotem = false;
                hasLastPos = false;
                afkTimer = 0;
                return;
            }

            double currentX = client.field_1724.method_23317();
            double currentY = client.field_1724.method_23318();
            double currentZ = client.field_1724.method_23321();

            // 1. ПРОВЕРКА AFK (сначала движение, потом таймер)
            if (config.afkOnly) {
                if (hasLastPos) {
                    double deltaX = currentX - lastX;
                    double deltaY = currentY - lastY;
                    double deltaZ = currentZ - lastZ;
                    double distanceSquared = (deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ);

                    // Если хоть на капельку сдвинулся — обнуляем таймер
                    if (distanceSquared > 1.0E-5) {
                        afkTimer = 0;
                        // Any movement drops the totem baseline. A totem lost while moving is not
                        // reported; the baseline is re-read once the player is still again.
                        hasInitializedTotem = false; // Сбрасываем тотем при первом шаге
                        // Записываем текущую позицию как новую точку отсчета для следующего тика
                        lastX = currentX;
                        lastY = currentY;
                        lastZ = currentZ;
                        return; // Прерываем работу, так как игрок двигается
                    }
                } else {
                    hasLastPos = true;
                }

                // Обновляем последнюю позицию
                lastX = currentX;
                lastY = currentY;
                lastZ = currentZ;

                // The timer stops at 40, so every later still tick runs the checks. One tick of
                // movement restarts the wait.
                if (afkTimer < AFK_DELAY_TICKS) {
                    afkTimer++;
                    return; // Ждем подтверждения, что игрок замер
                }
                // Дошли до этой строки => игрок неподвижен не менее 2 секунд (40 тиков) => он в AFK!
            }

            // 2. ПРОВЕРКА ТОТЕМА/ВТОРОЙ РУКИ (Если включена)
            if (config.totemEnabled) {
                boolean hasTotemInOffhand = hasTotemInOffhand(client.field_1724);

                if (!hasInitializedTotem) {
                    lastTotemState = hasTotemInOffhand;
                    hasInitializedTotem = true;
                } else {
                    // Only a change from present to absent triggers a leave; a missing totem alone
                    // does not.
                    if (lastTotemState && !hasTotemInOffhand) {
                        disconnect(client, "Тотем во второй руке был использован / снесен!");
                        return; // Вышли с сервера
                    }
                    lastTotemState = hasTotemInOffhand;
                }
            }

            // 3. ПРОВЕРКА ЗДОРОВЬЯ (Если включена)
            if (config.healthEnabled) {
                float health = client.field_1724.method_6032();
                // The limit of 8.0 matches the "4 hearts (8 HP)" label in the config menu.
                if (health <= 8.0f) {
                    disconnect(client, "Здоровье упало до критического уровня!");
                    return; // Вышли с сервера
                }
            }
        });
    }

    private boolean hasTotemInOffhand(class_1657 player) {
        return player.method_6079().method_31574(class_1802.field_8288);
    }

    private void disconnect(class_310 client, String reason) {
        if (client.field_1687 != null && client.method_1562() != null) {
            client.method_1562().method_48296().method_10747(class_2561.method_43470("[AutoLeave] " + reason));
        }
    }
}
