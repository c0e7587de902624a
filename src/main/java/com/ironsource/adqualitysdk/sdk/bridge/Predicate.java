/*
 * A single yes-or-no test on an Accessor, true when the field matches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Decides whether a found field matches; the primary test of a {@link MatchSpec}. */
public interface Predicate {
    boolean test(Accessor accessor);
}
