/*
 * Shared by every test in one JVM: the first box() call starts both servers and keeps the box in a
 * static for the rest of the run. waitFor runs the main looper in 50 ms steps until a condition
 * holds, and fails after 15 seconds.
 */
package com.xiaomi.installer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.MarketServer;
import standin.TvBox;

/** The stand-in box and market on loopback, started once, and a bounded wait on the main looper. */
final class Stage {
    static TvBox box;

    static TvBox box() throws IOException {
        // Later calls reuse the first box, and MarketServer starts only here, so a test must call
        // box() before it uses the market.
        if (box == null) {
            box = TvBox.start();
            MarketServer.start();
        }
        return box;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs 50 ms of posted main-thread work, so results that network threads post reach
            // the UI before the condition is read; the 20 ms sleep gives those threads time to
            // work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
