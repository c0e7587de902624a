/*
 * Single-method listener for the result of the asynchronous GPU probe.
 */
package com.miletro.android.diagnostics

/**
 * Receives the GPU vendor, renderer and GLES version once the probe finishes.
 */
interface GpuInfoCallback {
    fun onGpuInfo(gpuInfo: GpuInfo)
}
