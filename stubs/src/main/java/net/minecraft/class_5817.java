// Stand-in for Minecraft's Beardifier.
package net.minecraft;

public class class_5817 {
    /**
     * This public entry exists only in the stub, since intermediary-mapped Minecraft has no method
     * by this name.
     */
    public static double buryContribution(double x, double y, double z) {
        return method_33832(x, y, z);
    }

    private static double method_33832(double x, double y, double z) {
        return Math.max(0.0, 1.0 - Math.sqrt(class_3532.method_41190(x, y, z)) / 6.0);
    }
}
