package fr.tortara.flow.mixin.client;

import fr.tortara.flow.core.BudgetedUploads;

import java.util.Queue;

import net.minecraft.class_761;
import net.minecraft.class_846;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_761.class)
abstract class LevelRendererMixin {
    /**
     * Two milliseconds of upload work per call at most.
     */
    @Unique
    private static final long RUBIDIUM_UPLOAD_BUDGET_NANOS = 2_000_000L;

    /**
     * Caps jobs per call even when each job finishes quickly.
     */
    @Unique
    private static final int RUBIDIUM_UPLOAD_JOB_LIMIT = 64;

    @Redirect(
            method = "method_3269",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_846;method_22761()V")
    )
    private void rubidium$budgetUploads(class_846 dispatcher) {
        // Takes the dispatcher's upload queue directly so jobs can be drained under a budget
        // instead of all at once.
        Queue<Runnable> uploads = ((SectionRenderDispatcherAccessor) dispatcher).rubidium$getToUpload();
        BudgetedUploads.drain(uploads, System::nanoTime, RUBIDIUM_UPLOAD_BUDGET_NANOS, RUBIDIUM_UPLOAD_JOB_LIMIT);
    }
}
