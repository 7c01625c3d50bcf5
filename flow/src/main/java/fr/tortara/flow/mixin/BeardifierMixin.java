package fr.tortara.flow.mixin;

import net.minecraft.class_3532;
import net.minecraft.class_5817;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_5817.class)
abstract class BeardifierMixin {
    /**
     * Linear falloff of the distance from the origin: 1 at the origin, 0 at a distance of 6 and beyond.
     */
    @Overwrite
    private static double method_33832(double x, double y, double z) {
        // Compares squared distance against 36 (6 squared) so points at distance 6 or more return
        // 0 without a square root.
        double squared = class_3532.method_41190(x, y, z);
        if (squared >= 36.0) {
            return 0.0;
        }
        // Maps distance 0..6 onto 1..0; distance 3 gives 0.5.
        return class_3532.method_32854(Math.sqrt(squared), 0.0, 6.0, 1.0, 0.0);
    }
}
