// Stand-in for Minecraft's LevelRenderer.
package net.minecraft;

public class class_761 {
    /**
     * This field name exists only in the stub, since intermediary-mapped Minecraft names fields
     * field_ with a number.
     */
    public final class_846 dispatcher = new class_846();

    public void method_3269() {
        dispatcher.method_22761();
    }
}
