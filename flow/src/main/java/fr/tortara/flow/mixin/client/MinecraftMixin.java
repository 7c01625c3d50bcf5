/*
 * Times consecutive rendered frames at the head of method_1523 and reports each interval to
 * RuntimeMonitor. Whenever a listed client condition fails or either option value read each frame
 * changes, it clears recorded frames and restarts timing.
 */
package fr.tortara.flow.mixin.client;

import fr.tortara.flow.RuntimeMonitor;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
abstract class MinecraftMixin {
    /**
     * Timestamp of the previous frame; 0 means no baseline yet, so the next frame only sets one.
     */
    @Unique private long rubidium$previous;
    @Unique private int rubidium$fpsLimit;
    @Unique private boolean rubidium$vsync;

    @Inject(method = "method_1523", at = @At("HEAD"))
    private void rubidium$frame(boolean render, CallbackInfo ci) {
        class_310 client = (class_310) (Object) this;
        int limit = client.field_1690.method_42524().method_41753();
        boolean vsync = client.field_1690.method_42433().method_41753();
        if (!render || client.field_1687 == null || client.field_1755 != null
                || client.method_1493() || !client.method_1569()
                || limit != this.rubidium$fpsLimit || vsync != this.rubidium$vsync) {
            // Clearing only when a baseline existed avoids repeated clears while conditions keep
            // failing.
            if (this.rubidium$previous != 0L) RuntimeMonitor.clearFrames();
            this.rubidium$previous = 0L;
            this.rubidium$fpsLimit = limit;
            this.rubidium$vsync = vsync;
            return;
        }
        long now = System.nanoTime();
        // For example, frames at 1_000 and 16_668_000 ns record an interval of 16_667_000.
        if (this.rubidium$previous != 0L) RuntimeMonitor.recordFrame(now - this.rubidium$previous);
        this.rubidium$previous = now;
    }
}
