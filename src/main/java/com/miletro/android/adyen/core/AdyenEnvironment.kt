/*
 * Pairs an Adyen checkout environment with its matching Google Pay environment constant.
 */
package com.miletro.android.adyen.core

import com.adyen.checkout.core.api.Environment

interface AdyenEnvironment {
    val adyenEnvironment: Environment
    val googlePayEnvironment: Int
}
