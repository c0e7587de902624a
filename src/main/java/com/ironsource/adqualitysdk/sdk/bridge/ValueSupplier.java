/*
 * A generic source of one value, read only through getValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A holder that hands out one value (implemented by {@link ValueHolder2}). */
public interface ValueSupplier<T> {
    T getValue();
}
