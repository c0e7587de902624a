/*
 * Shared intent-extra names, response JSON field names, and the result code that counts as a
 * successful payment for the Adyen code.
 */
package com.miletro.android.adyen

internal const val PAYMENT_METHODS_KEY = "paymentMethods"
internal const val DROP_IN_CONFIG_KEY = "dropInConfig"
internal const val RESULT_CODE_KEY = "resultCode"
internal const val ACTION_KEY = "action"
internal const val REFUSAL_REASON_KEY = "refusalReason"
internal const val REFUSAL_REASON_CODE_KEY = "refusalReasonCode"
/**
 * isSuccessful compares resultCode to this value exactly, so case matters.
 */
internal const val AUTHORISED = "Authorised"
