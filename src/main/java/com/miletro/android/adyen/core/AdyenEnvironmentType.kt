/*
 * Int codes for choosing the test or a regional Adyen environment.
 */
package com.miletro.android.adyen.core

object AdyenEnvironmentType {
    const val TEST = 0
    const val EUROPE = 1
    const val UNITED_STATES = 2
    const val AUSTRALIA = 3
    const val INDIA = 4
    const val APSE = 5
}
