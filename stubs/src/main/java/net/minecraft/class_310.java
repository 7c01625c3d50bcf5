// Stand-in for Minecraft's client: never paused, always focused.
package net.minecraft;

public class class_310 {
    public final class_315 field_1690 = new class_315();
    public Object field_1687;
    public Object field_1755;

    public boolean method_1493() {
        return false;
    }

    public boolean method_1569() {
        return true;
    }

    /**
     * Empty here, unlike Minecraft's client, where this method does the per-frame work of the
     * game.
     */
    public void method_1523(boolean render) {
    }
}
