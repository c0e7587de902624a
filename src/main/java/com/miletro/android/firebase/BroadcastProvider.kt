/*
 * Packs key-value pairs into a Bundle and sends it as an explicit broadcast to one receiver class,
 * named as a string, inside the context's own package.
 */
package com.miletro.android.firebase

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

internal class BroadcastProvider(private val context: Context) {

    /** Sends the Firebase messages to the broadcast Receiver */
    fun broadcast(receiverClass: String, action: String, vararg values: Pair<String, Any>) {
        // bundleOf throws for any value type a Bundle cannot hold, so such a call fails before
        // anything is sent.
        broadcastIntent(bundleOf(*values), receiverClass, action)
    }

    private fun broadcastIntent(bundle: Bundle, receiverClass: String, actionToPerform: String) {
        val parcelable = Intent()
        parcelable.component = ComponentName(context, receiverClass)
        parcelable.action = actionToPerform
        parcelable.putExtras(bundle)
        context.sendBroadcast(parcelable)
    }

}
