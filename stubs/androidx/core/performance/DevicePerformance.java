/*
 * Stand-in for androidx.core.performance's DevicePerformance (androidx.core:core-performance),
 * which is not served here. Only the calls the project makes: the media performance class that
 * the device declares (Build.VERSION.MEDIA_PERFORMANCE_CLASS, from Android 12 on), else 0.
 */
package androidx.core.performance;

import android.content.Context;
import android.os.Build;

public final class DevicePerformance {
    private final int mediaPerformanceClass;

    private DevicePerformance(int mediaPerformanceClass) {
        this.mediaPerformanceClass = mediaPerformanceClass;
    }

    public static DevicePerformance create(Context context) {
        return new DevicePerformance(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0);
    }

    public int getMediaPerformanceClass() {
        return mediaPerformanceClass;
    }
}
