// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    public double x, y, z;
    public float health = 20;
    /**
     * The empty offhand holds a null item, whereas Minecraft uses an air stack.
     */
    public class_1799 offhand = new class_1799(null);

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_6032() {
        return health;
    }

    public class_1799 method_6079() {
        return offhand;
    }
}
