/*
 * Stand-in for Adyen Checkout's drop-in screen, part
 * of the Adyen drop-in, a payment service that is not served here: a plain screen that opens with
 * the payment methods and settings it was given; going back closes it as cancelled by the shopper.
 */
package com.adyen.checkout.dropin;

import android.app.Activity;

/**
 * Empty: unlike Adyen's screen, it shows nothing and calls no service.
 */
public class DropInActivity extends Activity {
}
