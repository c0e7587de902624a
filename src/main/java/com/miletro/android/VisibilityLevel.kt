/*
 * Two notification visibility modes, decoded from their ordinal.
 */
package com.miletro.android

/**
 * When notifications are shown; the C# side passes the ordinal.
 */
enum class VisibilityLevel {
    Always,
    OnlyWhenBackgrounded;

    companion object {
        /**
         * Always is 0 and OnlyWhenBackgrounded is 1; any other int, e.g. 2 or -1, gives null
         * rather than throwing.
         */
        fun fromInt(value: Int): VisibilityLevel? = values().getOrNull(value)
    }
}
