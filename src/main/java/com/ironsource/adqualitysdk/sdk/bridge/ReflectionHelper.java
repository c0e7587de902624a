/*
 * Keeps one shared instance that both synchronized static methods guard with the class lock, so
 * getInstance and reset cannot interleave; the finder and cache are created once per instance and
 * never replaced.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Lazily created singleton holding a shared {@link FieldFinder}
 * and {@link ObjectFactory}.
 */
public final class ReflectionHelper {
    private static ReflectionHelper instance;
    private final FieldFinder finder;
    private final ObjectFactory cache;

    private ReflectionHelper() {
        this.finder = new FieldFinder();
        this.cache = new ObjectFactory();
    }

    public static synchronized ReflectionHelper getInstance() {
        if (instance == null) {
            instance = new ReflectionHelper();
        }
        return instance;
    }

    public final FieldFinder getFinder() {
        return this.finder;
    }

    public final ObjectFactory getCache() {
        return this.cache;
    }

    /**
     * Only clears the static reference: callers already holding the old instance keep its finder
     * and cache, and the next getInstance builds new ones.
     */
    public static synchronized void reset() {
        instance = null;
    }
}
