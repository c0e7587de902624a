/*
 * Top-level constants shared across the package: HTTP content type, header and method strings,
 * numeric defaults, and request field-name keys.
 */
package com.miletro.android

const val APPLICATION_JSON = "application/json"
const val X_API_KEY = "x-api-key"
const val POST = "POST"
const val ALWAYS = "always"

const val DEF_ESC_TIME: Double = 1000.0
const val DEF_MAX_RETRIES: Int = 6
const val DEF_ESC_CLAMP: Int = 3

const val EMPTY = ""

const val ATTEMPT_AUTHENTICATION_KEY = "attemptAuthentication"
const val AUTHENTICATION_DATA_KEY = "authenticationData"
const val REFERENCE_KEY = "reference"
const val MERCHANT_ACCOUNT_KEY = "merchantAccount"
const val RETURN_URL_KEY = "returnUrl"
