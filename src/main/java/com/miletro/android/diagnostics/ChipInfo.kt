package com.miletro.android.diagnostics

/**
 * The system-on-chip maker and model, with the ARM instruction set variants the runtime uses.
 */
data class ChipInfo(
    val manufacturer: String,
    val model: String,
    val armVariants: ArmVariants
)

/**
 * The 32-bit and 64-bit ARM variants set in the runtime's properties.
 */
data class ArmVariants(
    val armv7: String,
    val armv8: String
)
