/*
 * Immutable bundle of the arguments needed to create a notification channel.
 */
package com.miletro.android

internal data class PendingChannelCreationData(
    val id: String,
    val name: String,
    val description: String?,
    val colour: Int,
    val importance: Int,
    val showBadge: Boolean
)
