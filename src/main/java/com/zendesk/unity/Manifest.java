/*
 * Same two permission strings as the sdk package copy, exposed as constants without state or
 * logic.
 */
package com.zendesk.unity;

public final class Manifest {
	public static final class permission {
		/**
		 * Inlined at compile time; keep equal to the sdk copy.
		 */
		public static final java.lang.String C2D_MESSAGE = "com.miletro.cashmancasino.permission.C2D_MESSAGE";
		public static final java.lang.String RECEIVE_ADM_MESSAGE = "com.miletro.cashmancasino.permission.RECEIVE_ADM_MESSAGE";
		public permission() {
		}
	}

	public Manifest() {
	}
}
