/*
 * Receives the result of each asynchronous AdyenRestClient request.
 */
package com.miletro.android.adyen.rest

import com.miletro.android.adyen.rest.model.AdyenResponse

interface ResponseCallback {
    fun onResponse(info: AdyenResponse)
}
