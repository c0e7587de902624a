/*
 * Callback contract for closing an Adyen checkout flow on demand.
 */
package com.miletro.android.adyen.core

interface AdyenFlowDismisser {
    fun dismiss()
}
