package com.ironsource.adqualitysdk.sdk.bridge;

/** The optional second value source of a {@link MatchSpec}. */
public interface SecondarySource {
}
