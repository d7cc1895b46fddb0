/*
 * Drives the mod through the test client tick by tick and checks which disconnect reason, if any,
 * each run ends with. The cases assert that checks act only from the 41st still tick on, that
 * their switches and modEnabled silence them, and that leaving the server restarts the count.
 */
package com.soldalia.autoleave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.soldalia.autoleave.config.ModConfig;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoLeaverModTest {
    static final String HEALTH = "[AutoLeave] Здоровье упало до критического уровня!";
    /**
     * A stack with no item stands for an empty offhand here.
     */
    static final class_1799 EMPTY = new class_1799(null);
    static final class_310 client = new class_310();
    ModConfig config = ModConfig.get();
    class_1657 player;

    @BeforeAll
    static void start() {
        new AutoLeaverMod().onInitializeClient();
    }

    @BeforeEach
    void join() {
        // The config instance and the client are static and shared, so every test starts again
        // from all switches on.
        config.modEnabled = config.afkOnly = config.totemEnabled = config.healthEnabled = true;
        client.join();
        player = client.field_1724;
    }

    String ticks(int n) {
        var reason = client.tick();
        // Stops at the first disconnect and returns its text; for example ticks(41) is null only
        // if none of the 41 ticks disconnected.
        return reason != null ? reason.toString() : n > 1 ? ticks(n - 1) : null;
    }

    @Test
    void leavesWhenTotemIsLostWhileStill() {
        assertNull(ticks(41));
        player.offhand = EMPTY;
        assertEquals("[AutoLeave] Тотем во второй руке был использован / снесен!", ticks(1));
        join();
        player.offhand = EMPTY;
        // Starting a session without a totem never counts as losing one.
        assertNull(ticks(100));
    }

    @Test
    void leavesAtEightHealth() {
        player.health = 9;
        assertNull(ticks(41));
        player.health = 8;
        assertEquals(HEALTH, ticks(1));
    }

    @Test
    void checksWaitForStillnessUnlessAfkOnlyIsOff() {
        assertNull(ticks(41));
        player.x = 1;
        player.offhand = EMPTY;
        // Moving on the same tick the totem goes means no leave for the next 100 ticks.
        assertNull(ticks(100));
        config.afkOnly = false;
        player.health = 6;
        assertEquals(HEALTH, ticks(1));
    }

    @Test
    void switchesTurnChecksOff() {
        config.totemEnabled = config.healthEnabled = false;
        assertNull(ticks(41));
        player.offhand = EMPTY;
        player.health = 6;
        assertNull(ticks(1));
        config.modEnabled = false;
        config.totemEnabled = config.healthEnabled = true;
        assertNull(ticks(100));
        config.modEnabled = true;
        assertNull(ticks(40));
    }

    @Test
    void stateStartsAfreshOffTheServer() {
        assertNull(ticks(30));
        client.field_1724 = null;
        assertNull(ticks(1));
        join();
        player.health = 6;
        assertNull(ticks(40));
        assertEquals(HEALTH, ticks(1));
    }
}
