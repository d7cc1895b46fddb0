// Stand-in for Minecraft's client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_1657 field_1724;
    public Object field_1687;
    private class_634 handler;

    public class_634 method_1562() {
        return handler;
    }

    public void join() {
        field_1724 = null;
        tick();
        field_1724 = new class_1657();
        field_1724.offhand = new class_1799(class_1802.field_8288);
        field_1687 = new Object();
        handler = new class_634();
    }

    /**
     * Unlike Minecraft's void tick, returns the disconnect reason and clears the session itself.
     */
    public class_2561 tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        class_2561 reason = handler == null ? null : handler.method_48296().closeReason;
        if (reason != null) {
            field_1724 = null;
            field_1687 = null;
            handler = null;
        }
        return reason;
    }
}
