package fr.tortara.flow;

import java.util.ArrayDeque;

public final class RuntimeMonitor {
    /**
     * Keeps only the most recent intervals, so a long session does not grow without end.
     */
    private static final int FRAME_LIMIT = 1_000;

    private static final ArrayDeque<Long> FRAMES = new ArrayDeque<>();

    public static synchronized void recordFrame(long nanos) {
        // Only recordFrame adds, so the size never passes FRAME_LIMIT and equality is enough; the
        // oldest interval goes first.
        if (FRAMES.size() == FRAME_LIMIT) {
            FRAMES.removeFirst();
        }
        FRAMES.addLast(nanos);
    }

    public static synchronized void clearFrames() {
        FRAMES.clear();
    }

    public static synchronized long[] frames() {
        return FRAMES.stream().mapToLong(Long::longValue).toArray();
    }
}
