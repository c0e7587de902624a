/*
 * Live setup that pairs whichever Adyen environment it is given, such as a regional endpoint, with
 * Google Pay production mode.
 */
package com.miletro.android.adyen.core

import com.adyen.checkout.core.api.Environment

class AdyenLiveEnvironment(override val adyenEnvironment: Environment) : AdyenEnvironment {
    override val googlePayEnvironment: Int
        get() {
            return 1 // WalletConstants.ENVIRONMENT_PRODUCTION
        }
}
