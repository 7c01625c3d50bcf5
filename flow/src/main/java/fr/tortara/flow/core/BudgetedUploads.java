package fr.tortara.flow.core;

import java.util.Queue;
import java.util.function.LongSupplier;

public final class BudgetedUploads {
    /**
     * Runs queued jobs in order until the queue is empty, jobLimit jobs have run or budgetNanos
     * are spent. The clock is read after each job, so one job always runs.
     */
    public static void drain(Queue<Runnable> queue, LongSupplier clock, long budgetNanos, int jobLimit) {
        long start = clock.getAsLong();
        for (int ran = 0; ran < jobLimit; ran++) {
            Runnable job = queue.poll();
            if (job == null) {
                return;
            }
            job.run();
            // The budget counts from one clock read before the first job: with a budget of 15 and
            // jobs costing 10 each, two jobs run.
            if (clock.getAsLong() - start >= budgetNanos) {
                return;
            }
        }
    }
}
