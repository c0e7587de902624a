/*
 * Runtime extension that starts one getprop process per call, so every lookup costs a process
 * start.
 */
package com.miletro.android.diagnostics.utils

/**
 * Reads a system property through the getprop command; an unset property, or one that cannot be
 * read, gives the default.
 */
internal fun Runtime.getSystemProperty(name: String, default: String): String {
    return try {
        val process = exec(arrayOf("getprop", name))
        val value = process.inputStream.bufferedReader().use { it.readText() }.trim()
        // The output is read to the end of the stream before waitFor, so the child's pipe cannot
        // fill and block it.
        process.waitFor()
        // Output that is blank after trimming also gives the default.
        value.ifEmpty { default }
    } catch (e: Exception) {
        default
    }
}
