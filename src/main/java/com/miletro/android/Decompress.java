/*
 * Extracts a zip archive on a new background thread and reports progress, completion or failure to
 * an optional UnzipListener. The worker first counts entries with ZipFile, then streams the
 * archive once with ZipInputStream. Each entry is handed to an Unzipper built with a
 * FilePathValidator and a FileService. Progress is sent only while the process-wide
 * LifecycleObserver marks the app active, and every listener call is made from the worker thread.
 */
package com.miletro.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class Decompress {

    public static void Unzip(
            String zipFileLocation,
            String targetLocation,
            final UnzipListener listener) {
        // Only a failure to create or start the thread is reported here; errors during extraction
        // reach the listener from the worker.
        try {
            final Thread thread = new Thread(new UnzipThread(zipFileLocation, targetLocation, listener));
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e.toString());
            }
        }
    }

    private static class UnzipThread implements Runnable {
        private static final String TAG = "Decompress";

        private final String zipFile;
        private final String location;
        private final UnzipListener listener;

        public UnzipThread(
                String zipFile,
                String targetLocation,
                final UnzipListener listener) {
            this.zipFile = zipFile;
            this.location = targetLocation;
            this.listener = listener;
            setupLifeCycleObserver();
        }

        /**
         * The observer is registered through the main looper because lifecycle observers are added
         * on the main thread. The post runs asynchronously, so isActive may still be false when
         * the first entries are extracted.
         */
        private void setupLifeCycleObserver() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> ProcessLifecycleOwner.get().getLifecycle().addObserver(LifecycleObserver.getInstance()));
        }
        @Override
        public void run() {
            final FilePathValidator filePathValidator = new FilePathValidator();
            final FileService fileService = new FileService();
            final Unzipper unzip = new Unzipper(filePathValidator, fileService);
            FileInputStream fileInputStream = null;
            ZipInputStream zipInputStream = null;
            try {
                // Counted before streaming so that each progress step has a denominator.
                int totalFiles = getTotalFiles();
                int unzippedFiles = 0;

                fileInputStream = new FileInputStream(zipFile);
                zipInputStream = new ZipInputStream(fileInputStream);
                ZipEntry entry;

                while ((entry = zipInputStream.getNextEntry()) != null) {
                    unzip.unzip(entry, zipInputStream, location);
                    // Counts every entry, directories included, which matches what ZipFile.size
                    // counts.
                    unzippedFiles++;
                    sendProgressIfNeeded(totalFiles, unzippedFiles);
                }

                onComplete();
            } catch (Exception e) {
                onFailure(e);
            } finally {
                Log.v(TAG, "Closing streams");
                // The zip stream is closed before the file stream it wraps. Errors while closing
                // are printed and do not change the outcome already reported.
                protectedClose(zipInputStream);
                protectedClose(fileInputStream);
            }
        }

        private void onComplete() {
            if (listener != null) listener.onComplete();
            Log.v(TAG, "Completed.");
        }

        private void onFailure(Exception e) {
            Log.e(TAG, "Failed to unzip. ", e);
            String error = e.toString();
            if (listener != null) listener.onFailure(error);
        }

        private int getTotalFiles() throws IOException {
            try (ZipFile zipFile = new ZipFile(this.zipFile)) {
                return zipFile.size();
            }
        }

        private void sendProgressIfNeeded(int totalFiles, int unzippedFiles) {
            if (!LifecycleObserver.getInstance().isActive) {
                Log.v(TAG, "Progress. Didn't send message to unity because app is in background");
                return;
            }

            // Guards the division for an archive with no entries.
            if (totalFiles <= 0) return;

            // A fraction from 0 to 1, not a percentage: 3 of 12 entries gives 0.25.
            final float progress = unzippedFiles / (float) totalFiles;
            Log.v(TAG, " Progress: " + progress + "%. UnZipped " + unzippedFiles + " out of " + totalFiles + " files");

            if (listener != null) listener.onProgressUpdated(progress);
        }

        private static void protectedClose(Closeable closeable) {
            if (closeable == null) {
                return;
            }

            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
