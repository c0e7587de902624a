/*
 * Receives each request's result as code, body and error text.
 */
package com.miletro.android.httpclient

fun interface HttpClientRequestCallback {
    fun onResponseReceived(code: String, responseBody: String, error: String?)
}
