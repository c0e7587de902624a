/*
 * Checks DiskUtils against values read straight from java.io.File, Environment and the Robolectric
 * activity. It covers space, paths, external media state, shell output and the storage permission.
 */
package com.miletro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiskUtilsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reportsSpacePathsMediaAndPermission() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        String path = folder.getRoot().getPath();
        File root = folder.getRoot();
        assertEquals(root.getTotalSpace(), DiskUtils.getTotalSpace(path));
        assertEquals(root.getTotalSpace() - root.getFreeSpace(), DiskUtils.getUsedSpace(path));
        // A path that does not exist reports 0 total space rather than failing.
        assertEquals(0, DiskUtils.getTotalSpace(new File(root, "missing").getPath()));
        assertTrue(DiskUtils.canWrite(path));
        // Internal storage is the activity's files directory as an absolute path.
        assertEquals(activity.getFilesDir().getAbsolutePath(), DiskUtils.GetInternalStoragePath(activity));
        assertEquals(Environment.getDataDirectory().getPath(), DiskUtils.getDataDirectoryPath());

        // With external media mounted read-only, the call passes when its flag is false and fails
        // when it is true.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(DiskUtils.canAccessExternalMedia(false));
        assertFalse(DiskUtils.canAccessExternalMedia(true));
        assertFalse(DiskUtils.isInstalledOnExternalStorage());
        // The command's output comes back with the double space reduced to one and echo's trailing
        // newline kept.
        assertEquals("a b\n", DiskUtils.getProcessOutput("echo a  b"));

        // Without the permission, the request returns false and asks the activity for
        // WRITE_EXTERNAL_STORAGE; after granting it, the check reports true.
        assertFalse(DiskUtils.RequestAccessToExternalStorage(activity));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(DiskUtils.isStoragePermissionGranted(activity));
    }
}
