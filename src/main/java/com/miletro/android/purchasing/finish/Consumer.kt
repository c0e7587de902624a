/*
 * Contract for consuming by order id, with the result coming back through the given listener.
 */
package com.miletro.android.purchasing.finish

import com.android.billingclient.api.ConsumeResponseListener

internal interface Consumer {
    fun consume(orderId: String, consumeResponseListener: ConsumeResponseListener)
}
