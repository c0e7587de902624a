/*
 * Exposes a matched field through its reflective Field and the value read from it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/** A found field's value and the field itself (implemented by {@link FieldAccessor}). */
public interface Accessor<T> {
    T getValue();

    Field getField();
}
