/*
 * Applies the mod's mixins once, then checks the overwritten bury falloff, the capped upload drain
 * with mesh closing, the BudgetedUploads stop rule, and the clearing of frame timing when a screen
 * opens.
 */
package fr.tortara.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.tortara.flow.core.BudgetedUploads;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.minecraft.class_310;
import net.minecraft.class_5817;
import net.minecraft.class_761;

import org.junit.BeforeClass;
import org.junit.Test;
import org.spongepowered.asm.mixin.Overwrite;

public class FlowTest {
    @BeforeClass
    public static void start() throws Exception {
        // This has to run before any net.minecraft class loads, because an agent transformer only
        // rewrites classes defined after it is installed.
        host.Launch.start();
    }

    @Test
    public void buryFalloff() throws Exception {
        assertTrue(class_5817.class.getDeclaredMethod("method_33832", double.class, double.class, double.class)
                .isAnnotationPresent(Overwrite.class));
        // Expected: 1.0 at the origin, 0.5 at distance 3, and 0.0 at (4,4,4), which is about 6.93
        // away.
        assertEquals(1.0, class_5817.buryContribution(0.0, 0.0, 0.0), 0.0);
        assertEquals(0.5, class_5817.buryContribution(0.0, 3.0, 0.0), 0.0);
        assertEquals(0.0, class_5817.buryContribution(4.0, 4.0, 4.0), 0.0);
    }

    @Test
    public void frameUploadsUnderTheBudgetAndClosesRetiredMeshes() {
        class_761 renderer = new class_761();
        boolean[] closed = {false};
        for (int i = 0; i < 100; i++) {
            renderer.dispatcher.field_4443.add(() -> { });
        }
        renderer.dispatcher.field_61029.add(() -> closed[0] = true);
        renderer.method_3269();
        // 100 queued minus 64 run leaves 36, so the 64-job cap, not the 2 ms budget, is expected
        // to end this drain.
        assertEquals(36, renderer.dispatcher.field_4443.size());
        assertTrue(closed[0]);
    }

    @Test
    public void budgetStopsAfterTheJobThatSpendsItAndAlwaysRunsOne() {
        long[] now = {0L};
        Runnable job = () -> now[0] += 10L;
        Queue<Runnable> jobs = new ArrayDeque<>(List.of(job, job, job, job));
        // Each job adds 10 to the clock. After the first, 10 < 15 and the drain goes on; after the
        // second, 20 >= 15 stops it, leaving 2.
        BudgetedUploads.drain(jobs, () -> now[0], 15L, 64);
        assertEquals(2, jobs.size());
        // A zero budget still runs one job, since the clock is read only after a job.
        BudgetedUploads.drain(jobs, () -> now[0], 0L, 64);
        assertEquals(1, jobs.size());
    }

    @Test
    public void frameTimingRestartsWhenAScreenOpens() {
        class_310 client = new class_310();
        client.field_1687 = new Object();
        for (int i = 0; i < 3; i++) {
            client.method_1523(true);
        }
        // RuntimeMonitor is static, so frames recorded earlier in this JVM also count here.
        assertEquals(1, RuntimeMonitor.frames().length);
        client.field_1755 = new Object();
        client.method_1523(true);
        assertEquals(0, RuntimeMonitor.frames().length);
    }
}
