// Stand-in for Minecraft's SectionRenderDispatcher.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_846 {
    public final Queue<Runnable> field_4443 = new ArrayDeque<>();
    public final Queue<class_11517> field_61029 = new ArrayDeque<>();

    public void method_22761() {
        while (!field_4443.isEmpty()) {
            field_4443.poll().run();
        }
        while (!field_61029.isEmpty()) {
            field_61029.poll().close();
        }
    }
}
