// Stand-in for Minecraft's Options.
package net.minecraft;

/**
 * Each getter returns a new option with a fixed value, unlike Options' stored, player-set ones.
 */
public class class_315 {
    public class_7172<Integer> method_42524() {
        return new class_7172<>(120);
    }

    public class_7172<Boolean> method_42433() {
        return new class_7172<>(true);
    }
}
