/*
 * Callable check that yields true only when the drop-in result is a user cancellation.
 */
package com.miletro.android.adyen.core

import com.adyen.checkout.dropin.DropInResult

internal class CancelledByUserCheck(private val dropInResult: DropInResult) : () -> Boolean {
    override fun invoke() = dropInResult is DropInResult.CancelledByUser
}
