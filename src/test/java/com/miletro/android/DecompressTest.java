/*
 * Tests Decompress.Unzip on archives written to a temporary folder. Files and directories are
 * extracted with progress steps, and entries that resolve outside the target are rejected with a
 * SecurityException. Unzip works on another thread and reports through an UnzipListener, so
 * unzip() records calls in a thread-safe list and waits for complete or a failure.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DecompressTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Entries ending in a slash become empty directory entries. Every other entry holds the text
     * "data of" plus its name, so extracted contents can be checked.
     */
    private File zip(String... entries) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) out.write(("data of " + entry).getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    /** Unzips on the worker thread and returns the listener's calls once it completes or fails. */
    private static List<String> unzip(File zip, String target) throws Exception {
        // The listener is called from the worker thread, hence the copy-on-write list. The main
        // looper is idled once, then this polls up to 500 times, 10 ms apart (about five seconds).
        List<String> calls = new CopyOnWriteArrayList<>();
        Decompress.Unzip(zip.getPath(), target, new UnzipListener() {
            @Override public void onProgressUpdated(float progress) { calls.add("progress " + progress); }
            @Override public void onComplete() { calls.add("complete"); }
            @Override public void onFailure(String message) { calls.add("failure " + message); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && !(calls.contains("complete") || calls.stream().anyMatch(c -> c.startsWith("failure"))); i++) {
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void extractsIntoTheFolderAndReportsProgressWhileActive() throws Exception {
        String target = folder.newFolder("out").getCanonicalPath();
        // The first unzip registers the lifecycle observer on the main thread while its worker runs.
        assertTrue(unzip(zip("first.txt"), target).contains("complete"));
        // The process lifecycle is kept across tests, so the resume is handed to the observer here.
        LifecycleObserver.getInstance().onResume(ProcessLifecycleOwner.get());
        // There are four entries, two of them directories. Progress rises by 0.25 per entry,
        // directories included, and complete comes after 1.0.
        List<String> calls = unzip(zip("assets/", "assets/a.txt", "b.txt", "assets/sub/"), target);
        assertEquals(List.of("progress 0.25", "progress 0.5", "progress 0.75", "progress 1.0", "complete"), calls);
        assertEquals("data of assets/a.txt", Files.readString(new File(target, "assets/a.txt").toPath()));
        assertEquals("data of b.txt", Files.readString(new File(target, "b.txt").toPath()));
    }

    @Test
    public void anEntryLeavingTheTargetFailsTheUnzip() throws Exception {
        String target = folder.newFolder("out").getCanonicalPath();
        // ok.txt comes first, so only the last call is checked: the failure message starts with
        // the exception's class name.
        List<String> calls = unzip(zip("ok.txt", "../escape.txt"), target);
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).startsWith("failure java.lang.SecurityException"));
        // Nothing is written at the escaping path, one level above the target.
        assertFalse(new File(folder.getRoot(), "escape.txt").exists());
        // A sibling folder whose name starts with the target's is outside it too.
        calls = unzip(zip("../out2/x.txt"), target);
        assertTrue(calls.get(calls.size() - 1), calls.get(calls.size() - 1).startsWith("failure java.lang.SecurityException"));
        // The out2 folder gets no file either.
        assertFalse(new File(folder.getRoot(), "out2/x.txt").exists());
    }
}
