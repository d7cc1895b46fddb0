// Stand-in for Minecraft's network connection.
package net.minecraft;

public class class_2535 {
    public class_2561 closeReason;

    /**
     * Only records the reason here; Minecraft's connection also closes its channel.
     */
    public void method_10747(class_2561 reason) {
        closeReason = reason;
    }
}
