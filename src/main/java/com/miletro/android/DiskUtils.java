/*
 * Static storage queries for Unity's native side. They cover space figures for a path, standard
 * and environment-variable storage locations, external-storage state and the app's install
 * location. There is also a process runner that captures output, plus checks and requests for the
 * write-external-storage permission. Most methods fall back to empty strings, empty arrays or
 * false when the platform gives nothing.
 */
package com.miletro.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.InputStream;

public class DiskUtils {
    /**
     * Space figures are in bytes; a path that does not exist yields 0 from File.
     */
    public static long getUsableSpace(String path) {
        File file = new File(path);
        return file.getUsableSpace();
    }

    public static long getTotalSpace(String path) {
        File file = new File(path);
        return file.getTotalSpace();
    }

    public static long getFreeSpace(String path) {
        File file = new File(path);
        return file.getFreeSpace();
    }

    /**
     * Used space is total minus free, so a 64 GB partition with 20 GB free reports 44 GB. Free
     * space here can include space that getUsableSpace leaves out.
     */
    public static long getUsedSpace(String path) {
        File file = new File(path);
        return file.getTotalSpace() - file.getFreeSpace();
    }

    public static String getRootPath() {
        File file = Environment.getRootDirectory();
        return file.getPath();
    }

    public static String getDataDirectoryPath() {
        File file = Environment.getDataDirectory();
        return file.getPath();
    }

    public static String getDownloadCacheDirectoryPath() {
        File file = Environment.getDownloadCacheDirectory();
        return file.getPath();
    }

    public static String getExternalStorageDirectoryPath() {
        File file = Environment.getExternalStorageDirectory();
        return file.getPath();
    }

    public static String getRawExternalStorageDirectoryPath() {
        // Reads the variable directly, so the result is null when it is unset.
        return System.getenv("EXTERNAL_STORAGE");
    }

    public static String[] getRawSecondaryStoragePaths() {
        String value = System.getenv("SECONDARY_STORAGE");
        if (value != null) {
            // The variable holds colon-separated paths, so "/storage/sdcard1:/storage/usb1"
            // becomes two entries; an unset variable gives an empty array.
            return value.split(":");
        }
        return new String[0];
    }

    public static String getRawEmulatedStoragePath() {
        return System.getenv("EMULATED_STORAGE_TARGET");
    }

    public static String[] getExternalUSBPaths() {
        final String value = System.getenv("EXTERNAL_USB_STORAGE");
        if (value != null) {
            return value.split(":");
        }
        return new String[0];
    }

    /**
     * Writing needs MEDIA_MOUNTED, while reading also accepts MEDIA_MOUNTED_READ_ONLY.
     */
    public static boolean canAccessExternalMedia(boolean forWriting) {
        final String state = Environment.getExternalStorageState();
        if (forWriting) {
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isInstalledOnExternalStorage() {
        final Context context = UnityPlayer.currentActivity;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // The install location comes from the FLAG_EXTERNAL_STORAGE bit of the app's flags;
            // any failure returns false.
            return (pi.applicationInfo.flags&ApplicationInfo.FLAG_EXTERNAL_STORAGE) == ApplicationInfo.FLAG_EXTERNAL_STORAGE;
        } catch (Throwable throwable) {

        }
        return false;
    }

    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }

    public static String getProcessOutput(String command) {
        StringBuilder buffer = new StringBuilder(1024);
        try {
            ProcessBuilder builder = new ProcessBuilder();
            // The command is split on whitespace and run directly without a shell, so quoting,
            // pipes and redirection are not interpreted. Stderr is merged into stdout.
            Process process = builder.command(command.trim().split("\\s+")).redirectErrorStream(true).start();
            // Waits for the process to exit before reading any of its output.
            process.waitFor();
            InputStream stream = process.getInputStream();

            int readCount;
            byte[] output = new byte[1024];
            while ((readCount = stream.read(output)) != -1) {
                // Each chunk of up to 1024 bytes is decoded with the default charset. After an
                // exception, whatever text was read so far is returned.
                buffer.append(new String(output, 0, readCount));
            }
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    public static boolean canWrite(String path) {
        File file = new File(path);
        return file.canWrite();
    }

    public static String getAbsoluteFile(String path) {
        File file = new File(path);
        return file.getAbsolutePath();
    }

    public static String GetInternalStoragePath(Activity pActivity) {
        String path = "";
        try {
            path = pActivity.getApplicationContext().getFilesDir().getAbsolutePath();
        }catch (Error error) {
            error.printStackTrace();
        }
        return path;
    }

    public static String GetExternalStoragePath(Activity pActivity) {
        String path = "";
        try {
            // getExternalFilesDir returns null when external storage is unavailable, which
            // leaves the path empty.
            File dir = pActivity.getApplicationContext().getExternalFilesDir(null);
            if (dir != null) {
                path = dir.getAbsolutePath();
            }
        }
        catch (Error error) {
            error.printStackTrace();
        }
        return path;
    }

    public static String GetExternalStoragePathEx(Activity pActivity) {
        String path = "";
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) ||
                    Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {

                path = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (path.length() > 0) {
                    // Builds the app-specific directory by hand, for example
                    // "/storage/emulated/0/Android/data/com.example.game/files/". Unlike the other
                    // getters, the result ends in a slash.
                    path += "/Android/data/" + pActivity.getApplicationContext().getPackageName() + "/files/";
                }
            }
        }
        catch (Error error) {
            error.printStackTrace();
        }
        return path;
    }

    public static boolean isStoragePermissionGranted(Activity pActivity) {
        // From API 23 the runtime permission decides. Earlier versions grant permissions at
        // install time, so the code instead tests whether the app's external files directory is
        // writable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (ContextCompat.checkSelfPermission(pActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }
        else {
            return canWrite(GetExternalStoragePath(pActivity));
        }
    }

    public static boolean RequestAccessToExternalStorage(Activity pActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is answered asynchronously under request code 1, so the returned value
            // reflects the permission state before the user responds. Below API 23 the method
            // returns true.
            ActivityCompat.requestPermissions(pActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return isStoragePermissionGranted(pActivity);
        }
        return true;
    }

    public static boolean ShouldShowRequestAccessToExternalStorage(Activity pActivity) {
        // True when the user has previously denied the permission and a rationale should be shown.
        return ActivityCompat.shouldShowRequestPermissionRationale(pActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
