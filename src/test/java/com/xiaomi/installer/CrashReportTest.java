/*
 * Starts the Crash class in a child JVM through JUnitCore with the same class path and checks the
 * result from the parent. The checks are exit code 0, the toast text that the child prints, and
 * exactly one log file in a fresh temporary directory naming the thrown exception. The child
 * throws on a new thread and polls for the toast. It then fails only if it is still running ten
 * seconds later.
 */
package com.xiaomi.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The crash handler ends the process, so the crash runs in a JVM of its own. */
public class CrashReportTest {
    @Test
    public void uncaughtExceptionShowsToastWritesLogAndEndsTheProcess() throws Exception {
        File logDir = Files.createTempDirectory("crash").toFile();
        // -Dcrash.logDir hands the temporary directory to the child, which copies it into
        // CrashHandler.logDir before it crashes.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dcrash.logDir=" + logDir, "org.junit.runner.JUnitCore", Crash.class.getName())
                .redirectErrorStream(true).start();
        // readAllBytes returns only when the child closes its output, that is when it ends; stderr
        // is merged in, so stack traces appear in the assertion messages.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A fail() in the child makes JUnitCore exit with 1, so 0 means the process was ended on
        // the crash path.
        assertEquals(output, 0, process.waitFor());
        assertTrue(output, output.contains("toast: 很抱歉，程序出现问题......"));
        File[] logs = logDir.listFiles();
        // A second log file, or none, fails here.
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains("IllegalStateException: boom"));
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Crash {
        @Test
        public void crash() throws Exception {
            CrashHandler.logDir = System.getProperty("crash.logDir");
            new Thread(() -> {
                throw new IllegalStateException("boom");
            }).start();
            // Up to 200 polls 50 ms apart, about ten seconds, for the toast the handler shows.
            for (int i = 0; i < 200; i++) {
                Toast toast = ShadowToast.getLatestToast();
                if (toast != null) {
                    System.out.println("toast: " + ((TextView) toast.getView().findViewById(R.id.itv_toast_text)).getText());
                    break;
                }
                Thread.sleep(50);
            }
            // Reached only if the handler did not end the process; fail then makes the child's
            // exit code nonzero.
            Thread.sleep(10000);
            fail("the process goes on");
        }
    }
}
