/*
 * Holds the package's custom permission name as a string constant.
 */
package com.miletro.cashmancasino;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_ADM_MESSAGE="com.miletro.cashmancasino.permission.RECEIVE_ADM_MESSAGE";
    }
}
