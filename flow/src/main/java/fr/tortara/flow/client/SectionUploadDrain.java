/*
 * Runs one frame's share of queued section uploads under a fixed time and job cap, then closes
 * every retired mesh with no cap.
 */
package fr.tortara.flow.client;

import fr.tortara.flow.core.BudgetedUploads;

import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.LongSupplier;

public final class SectionUploadDrain {
    private static final long RUBIDIUM_UPLOAD_BUDGET_NANOS = 2_000_000L;

    private static final int RUBIDIUM_UPLOAD_JOB_LIMIT = 64;

    public static <T> void drain(Queue<Runnable> uploads, Queue<T> retired, Consumer<T> closer, LongSupplier clock) {
        BudgetedUploads.drain(uploads, clock, RUBIDIUM_UPLOAD_BUDGET_NANOS, RUBIDIUM_UPLOAD_JOB_LIMIT);
        // Retired meshes are all closed on each call, however much of the upload budget was spent.
        while (!retired.isEmpty()) {
            closer.accept(retired.poll());
        }
    }
}
