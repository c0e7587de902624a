package com.miletro.android.diagnostics

/**
 * A data class to hold information about a GPU.
 *
 * @property vendor The vendor of the GPU.
 * @property renderer The renderer of the GPU.
 * @property version The OpenGL ES version.
 */
data class GpuInfo(
    val vendor: String? = "",
    val renderer: String? = "",
    val version: String = ""
) {
    /**
     * Null vendor or renderer, e.g. when the GL query had no current context, prints as "no
     * value".
     */
    override fun toString(): String = """
        vendor: ${vendor ?: "no value"}
        renderer: ${renderer ?: "no value"}
        version: $version
    """.trimIndent()
}
