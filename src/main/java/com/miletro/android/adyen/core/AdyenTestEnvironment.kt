/*
 * A single shared test setup that pairs the Adyen TEST endpoint with Google Pay test mode.
 */
package com.miletro.android.adyen.core

import com.adyen.checkout.core.api.Environment

object AdyenTestEnvironment : AdyenEnvironment {
    override val adyenEnvironment: Environment
        get() = Environment.TEST

    override val googlePayEnvironment: Int
        get() = 3 // WalletConstants.ENVIRONMENT_TEST
}
