/*
 * Holds the working state of one evaluation run: the MatchSpec it was built with, a fresh
 * FieldStack, and three hash sets (plain objects, typed values, Accessor listeners) that callers
 * fill as evaluation proceeds. The getters hand out the live sets, so changes callers make through
 * them show up here. freeze only sets a flag that isFrozen reports, and returns this for chaining.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class EvalContext<T> {
    private boolean frozen;
    private MatchSpec config;
    private FieldStack storage;
    private Set<Object> objects;
    private Set<T> values;
    private Set<Accessor> listeners;

    public EvalContext(MatchSpec config) {
        this.config = config;
        storage = new FieldStack();
        objects = new HashSet<>();
        values = new HashSet<>();
        listeners = new HashSet<>();
    }

    public final MatchSpec getConfig() {
        return this.config;
    }

    public final FieldStack getStorage() {
        return this.storage;
    }

    public final Set<Object> getObjects() {
        return this.objects;
    }

    public final boolean isFrozen() {
        return this.frozen;
    }

    public final EvalContext freeze() {
        this.frozen = true;
        return this;
    }

    /**
     * Backed by a HashSet, so adding a value that is already equal to a stored one leaves the set
     * unchanged.
     */
    public final void addValue(T value) {
        this.values.add(value);
    }

    public final Set<T> getValues() {
        return this.values;
    }

    public final void addListener(Accessor listener) {
        this.listeners.add(listener);
    }

    public final Set<Accessor> getListeners() {
        return this.listeners;
    }
}
