/*
 * Holds one value set by the constructor and returns it from getValue unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder2<T> implements ValueSupplier<T> {

    public ValueHolder2(T value) {
        this.value = value;
    }

    private T value;

    @Override
    public final T getValue() {
        return value;
    }

}
