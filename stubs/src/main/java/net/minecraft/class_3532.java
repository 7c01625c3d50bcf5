// Stand-in for Minecraft's Mth.
package net.minecraft;

public class class_3532 {
    public static double method_41190(double x, double y, double z) {
        return x * x + y * y + z * z;
    }

    public static double method_32854(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return toMin + Math.max(0.0, Math.min(1.0, (value - fromMin) / (fromMax - fromMin))) * (toMax - toMin);
    }
}
