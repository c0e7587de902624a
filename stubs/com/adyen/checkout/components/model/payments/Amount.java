/*
 * Stand-in for Adyen Checkout's amount (com.adyen.checkout.components.model.payments.Amount),
 * part of the Adyen drop-in, a payment service that is not served here.
 */
package com.adyen.checkout.components.model.payments;

import java.io.Serializable;

public class Amount implements Serializable {
    public String currency;
    /** In minor units. */
    public int value;
}
