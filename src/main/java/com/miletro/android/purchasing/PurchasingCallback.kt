/*
 * One completion callback per billing operation; operations that return data also get a payload
 * alongside the error.
 */
package com.miletro.android.purchasing

/**
 * Implemented by the game's C# side; each argument is a JSON string, the error being null JSON on success.
 */
interface PurchasingCallback {
    fun initComplete(error: String)
    fun fetchComplete(payload: String, error: String)
    fun purchaseComplete(payload: String, error: String)
    fun finishComplete(error: String)
    fun batchFinishComplete(error: String)
    fun resyncComplete(payload: String, error: String)
}
