/*
 * Hosts Adyen drop-in for one payment and passes only a user cancellation on to the shared
 * callback. onCreate starts drop-in from two serialized extras. onActivityResult lets DropIn
 * decide whether the result belongs to it, and the activity closes only when it does.
 */
package com.miletro.android.adyen.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.miletro.android.adyen.DROP_IN_CONFIG_KEY
import com.miletro.android.adyen.Logger
import com.miletro.android.adyen.PAYMENT_METHODS_KEY

/**
 * Started by Adyen.pay: opens drop-in with the configuration and payment methods from its intent,
 * and tells the callback when the shopper cancelled.
 */
class AdyenResultActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so drop-in is not launched a second time after a configuration
        // change or a restore.
        if (savedInstanceState == null) {
            DropIn.startPayment(
                this,
                intent.getSerializableExtra(PAYMENT_METHODS_KEY) as PaymentMethodsApiResponse,
                intent.getSerializableExtra(DROP_IN_CONFIG_KEY) as DropInConfiguration
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result means this activity result was not drop-in's, so the activity stays open.
        val dropInResult = DropIn.handleActivityResult(requestCode, resultCode, data) ?: return
        // No other outcome is reported from here; the callback, when set, hears only about
        // cancellation.
        if (CancelledByUserCheck(dropInResult)()) {
            Logger.d("Drop-in was cancelled by the user")
            Adyen.adyenCallback?.onPaymentCancelled()
        }
        finish()
    }
}
