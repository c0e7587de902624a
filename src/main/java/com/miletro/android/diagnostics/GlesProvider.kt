/*
 * Finds the GPU vendor and renderer strings for the OpenGL ES version the device reports.
 * getGPUInfoAsync reads glEsVersion from ActivityManager and checks it against a map keyed by
 * version strings. On the main dispatcher, it then probes EGL by making a context and destroying
 * it again. It rebuilds the map, because vendor and renderer are read by glGetString at build
 * time, and passes the matching entry to the callback. If either check fails, the callback gets a
 * GpuInfo with only the version. The launched job is kept so that cleanup can cancel it.
 */
package com.miletro.android.diagnostics

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.opengl.EGL14
import android.opengl.GLES10
import android.opengl.GLES11
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLES31
import android.opengl.GLES32
import android.os.Build

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class GlesProvider {

    /**
     * Each call to getGPUInfoAsync replaces this job, so cleanup cancels only the latest one.
     */
    private var gLESTask: Job? = null

    @Suppress("DEPRECATION")
    private fun getSupportedGLESVersionsForApiLevelLowerThan24(): Map<String, GpuInfo> {
        return mapOf(
            "1.0" to GpuInfo(
                vendor = GLES10.glGetString(GL_VENDOR),
                renderer = GLES10.glGetString(GL_RENDERER),
                version = "1.0"
            ),
            "1.1" to GpuInfo(
                vendor = GLES11.glGetString(GL_VENDOR),
                renderer = GLES11.glGetString(GL_RENDERER),
                version = "1.1"
            ),
            "2.0" to GpuInfo(
                vendor = GLES20.glGetString(GL_VENDOR),
                renderer = GLES20.glGetString(GL_RENDERER),
                version = "2.0"
            ),
            "3.0" to GpuInfo(
                vendor = GLES30.glGetString(GL_VENDOR),
                renderer = GLES30.glGetString(GL_RENDERER),
                version = "3.0"
            ),
            "3.1" to GpuInfo(
                vendor = GLES31.glGetString(GL_VENDOR),
                renderer = GLES31.glGetString(GL_RENDERER),
                version = "3.1"
            )
        )
    }

    private fun getSupportedGLESVersions(): Map<String, GpuInfo> {
        var supportedGLESVersions: Map<String, GpuInfo>
        // The GLES32 binding needs API 24 (N). So a reported "3.2" matches a key only on N and
        // later, and older devices reporting it get a version-only result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            supportedGLESVersions = mapOf(
                "3.2" to GpuInfo(
                    vendor = GLES32.glGetString(GL_VENDOR),
                    renderer = GLES32.glGetString(GL_RENDERER),
                    version = "3.2"
                )
            )
            // plus merges the two maps; their keys never overlap, so N and later devices get all
            // six versions.
            supportedGLESVersions = supportedGLESVersions.plus(getSupportedGLESVersionsForApiLevelLowerThan24())
        } else {
            supportedGLESVersions = getSupportedGLESVersionsForApiLevelLowerThan24()
        }
        return supportedGLESVersions

    }

    companion object {
        /**
         * Standard GL enum values for the vendor and renderer strings, passed to glGetString.
         */
        private const val GL_VENDOR = 0x1F00
        private const val GL_RENDERER = 0x1F01
    }

    fun getGPUInfoAsync(context: Context, callback: (GpuInfo) -> Unit) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // glEsVersion is a "major.minor" string such as "3.0", used directly as the map key.
        val glesVersion = activityManager.deviceConfigurationInfo.glEsVersion
        // The map is built here only to check the key; its values are discarded.
        val isVersionSupported = getSupportedGLESVersions().containsKey(glesVersion)

        // Dispatchers.Main runs both the EGL probe and the callback on the main thread.
        gLESTask = CoroutineScope(Dispatchers.Main).launch {
            // Both checks must pass, so an unlisted version such as "4.0" or a failed EGL probe
            // gives GpuInfo(version = glesVersion) with empty vendor and renderer.
            if (isEGLContextCreated() && isVersionSupported) {
                // getValue throws on a missing key, but isVersionSupported has already confirmed
                // that this key exists.
                val gpuVendorAndRenderer = getSupportedGLESVersions().getValue(glesVersion)
                callback.invoke(gpuVendorAndRenderer)
            } else {
                callback.invoke(GpuInfo(version = glesVersion))
            }
        }
    }

    fun cleanup() {
        gLESTask?.cancel()
    }

    /**
     * Make EGL context that supports OpenGL ES 2.0
     */
    @SuppressLint("ObsoleteSdkInt")
    fun makeEGLContext(): Boolean {
        // Returns false without touching EGL if the implementation is not EGL10.
        val egl = (EGLContext.getEGL() as? EGL10) ?: return false
        val display = egl.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (!egl.eglInitialize(display, null)) {
            return false
        }
        val attrib_list = intArrayOf(EGL10.EGL_RENDERABLE_TYPE, 4 /* OpenGL ES 2.0 */, EGL10.EGL_NONE)
        // Only one matching config is requested, and the first match is used.
        val configs = arrayOfNulls<EGLConfig>(1)
        val num_configs = intArrayOf(1)
        egl.eglChooseConfig(display, attrib_list, configs, configs.size, num_configs)
        // Only the reported count decides success here; the boolean returned by eglChooseConfig is
        // not checked.
        val config = if (num_configs[0] > 0) configs[0] else return false
        // Tries client version 3, then 2, then 1, falling back whenever the previous attempt
        // returns EGL_NO_CONTEXT.
        var context = egl.eglCreateContext(
            display, config, EGL10.EGL_NO_CONTEXT,
            intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 3,
                EGL10.EGL_NONE
            )
        )
        if (context == EGL10.EGL_NO_CONTEXT) {
            context = egl.eglCreateContext(
                display, config, EGL10.EGL_NO_CONTEXT,
                intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE
                )
            )
        }
        if (context == EGL10.EGL_NO_CONTEXT) {
            context = egl.eglCreateContext(
                display, config, EGL10.EGL_NO_CONTEXT,
                intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                    EGL10.EGL_NONE
                )
            )
        }
        // A 1x1 pbuffer gives the context a surface to become current on without needing a window.
        val surface = egl.eglCreatePbufferSurface(
            display, config,
            intArrayOf(EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE)
        )
        // On success the context stays current on the calling thread until destroyEGLContext runs.
        return egl.eglMakeCurrent(display, surface, surface, context)
    }

    private fun isEGLContextCreated(): Boolean {
        // Only the boolean is kept; the context is destroyed right after it is made.
        val success = makeEGLContext()
        destroyEGLContext()
        return success
    }

    fun destroyEGLContext() {
        val egl = (EGLContext.getEGL() as? EGL10) ?: return
        val display = egl.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        // Destroys whatever context is current on this thread, which is not necessarily one made
        // by makeEGLContext.
        val context = egl.eglGetCurrentContext()
        if (context != EGL10.EGL_NO_CONTEXT) {
            egl.eglDestroyContext(display, context)
        }
    }

}
