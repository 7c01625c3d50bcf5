/*
 * Replaces one call inside method_3269 with SectionUploadDrain. The drain receives the
 * dispatcher's two queues, read through the accessor interface, along with a close action and a
 * clock.
 */
package fr.tortara.flow.mixin.client;

import fr.tortara.flow.client.SectionUploadDrain;

import net.minecraft.class_11517;
import net.minecraft.class_761;
import net.minecraft.class_846;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_761.class)
abstract class LevelRendererMixin {

    // Hands the dispatcher's pending uploads and retired meshes to a time-budgeted drain instead of the direct call.
    @Redirect(
        method = "method_3269",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_846;method_22761()V"
        )
    )
    private void rubidium$budgetUploads(final class_846 dispatcher) {
        // The cast succeeds because the accessor mixin makes every class_846 instance implement
        // this interface at runtime.
        final SectionRenderDispatcherAccessor accessor = (SectionRenderDispatcherAccessor) dispatcher;
        // Entries of the close queue are released with class_11517::close, and System::nanoTime
        // serves as the drain's clock.
        SectionUploadDrain.drain(accessor.rubidium$getToUpload(), accessor.rubidium$getToClose(), class_11517::close,
                System::nanoTime);
    }
}
