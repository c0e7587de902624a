/*
 * Keeps the Context that androidx.startup passes to create in the companion, where AdyenRestClient
 * reads it to look up the return URL. The dependencies list is empty, so no other initializer has
 * to run first.
 */
package com.miletro.android.adyen.rest

import android.content.Context

import androidx.startup.Initializer

class LibraryInitializer : Initializer<LibraryInitializer.ContextHolder>  {
    companion object ContextHolder {
        lateinit var context: Context
            private set

        /**
         * Check this before reading context, which throws until create has run.
         */
        fun isContextInitialised(): Boolean = ::context.isInitialized
    }

    override fun create(context: Context) : ContextHolder {
        ContextHolder.context = context
        return ContextHolder
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

}
