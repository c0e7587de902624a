/*
 * Numbers the push services; value goes into registration JSON, and fromValue maps a number back,
 * returning null when none matches.
 */
package com.miletro.android

enum class PushNotificationsProvider(private val provider: Int) {
    IOS(0),
    FCM(1),
    ADM(2);

    val value: Int = provider

    override fun toString(): String {
        return name
    }

    companion object {
        fun fromValue(value: Int): PushNotificationsProvider? {
            for (provider in values()) {
                if (provider.value == value) {
                    return provider
                }
            }

            return null
        }
    }
}
