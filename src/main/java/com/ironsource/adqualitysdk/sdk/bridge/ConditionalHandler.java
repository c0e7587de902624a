/*
 * Decides whether an accessor should be handled. An optional type matcher filters it first, then
 * an optional callback decides, receiving the accessor ahead of the caller's arguments. The
 * Builder fills a single instance in place. Each matcher setter replaces the previous matcher, so
 * only the last one called applies.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalHandler {
    private Callback2 handler;
    private TypeMatcher matcher;

    /**
     * A matcher rejection returns false before the handler runs. With neither a matcher nor a
     * handler set, the result is true. The handler's answer comes from isTrue() on what evaluate
     * returns.
     */
    public final boolean shouldHandle(final Accessor accessor, final Context2 context2, final Session session, final List<Object> list) {
        if (matcher != null && !matcher.matches(accessor)) {
            return false;
        }
        if (handler != null) {
            // The arguments are copied so that the caller's list is not changed. Inserting at
            // index 0 shifts the caller's arguments one place right, so the handler sees the
            // accessor first.
            final ArrayList list2 = new ArrayList(list);
            list2.add(0, (Object) accessor);
            return handler.evaluate(context2, session, list2).isTrue();
        }
        return true;
    }

    /**
     * Tests the runtime value, not the declared field type, so a subtype value stored in a wider
     * field still matches. Class.isInstance returns false for a null value.
     */
    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(final Class type) {
            super(type);
        }

        @Override
        final boolean matches(final Accessor accessor) {
            return getType2().isInstance(accessor.getValue());
        }
    }

    /**
     * Requires the field's declared type to equal the given class exactly. A field declared as a
     * subtype or supertype does not match.
     */
    static final class ExactClassMatcher extends TypeMatcher {
        ExactClassMatcher(final Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final Accessor accessor) {
            return getType2().equals(accessor.getField().getType());
        }
    }

    /**
     * Matches when the declared field type is the given class or extends or implements it. For
     * example, type Number with a field of type Integer gives true.
     */
    static final class SubclassMatcher extends TypeMatcher {
        SubclassMatcher(final Class type) {
            super(type);
        }

        @Override
        public final boolean matches(final Accessor accessor) {
            return getType2().isAssignableFrom(accessor.getField().getType());
        }
    }

    /**
     * Holds the class that the subclasses compare against. Each subclass decides what it compares
     * it with: the value or the declared field type.
     */
    abstract static class TypeMatcher {
        private Class type;

        abstract boolean matches(final Accessor accessor);

        TypeMatcher(final Class type) {
            this.type = type;
        }

        final Class getType2() {
            return type;
        }
    }

    public static final class Builder {
        private ConditionalHandler target = new ConditionalHandler();

        public final Builder withSubclassOf(final Class type) {
            target.matcher = new SubclassMatcher(type);
            return this;
        }

        public final Builder withExactClass(final Class type) {
            target.matcher = new ExactClassMatcher(type);
            return this;
        }

        public final Builder withInstanceOf(final Class type) {
            target.matcher = new InstanceMatcher(type);
            return this;
        }

        public final Builder withHandler(final Callback2 handler) {
            target.handler = handler;
            return this;
        }

        /**
         * Returns the same object the builder has been filling, so later builder calls would still
         * change an instance already handed out.
         */
        public final ConditionalHandler build() {
            return target;
        }
    }
}
