/*
 * Permission name strings kept as compile-time constants under a nested class, with no state or
 * behavior.
 */
package com.zendesk.sdk;

public final class Manifest {
	public static final class permission {
		/**
		 * Literal constants are inlined into callers, so edits need them recompiled.
		 */
		public static final java.lang.String C2D_MESSAGE = "com.miletro.cashmancasino.permission.C2D_MESSAGE";
		public static final java.lang.String RECEIVE_ADM_MESSAGE = "com.miletro.cashmancasino.permission.RECEIVE_ADM_MESSAGE";
		public permission() {
		}
	}

	public Manifest() {
	}
}
