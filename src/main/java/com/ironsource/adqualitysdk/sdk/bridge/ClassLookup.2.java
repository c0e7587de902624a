/*
 * Declares an abstract Action2 subtype whose nested BuiltinMacros loads a static 2064-character
 * table and seed at class load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class ClassLookup extends Action2 {

    public static final class BuiltinMacros extends ClassLookup {

        private static char[] buffer;

        private static long seedValue;

        // Unpacks the encoded character table from its byte form.
        static {
            try {
                // Each char is two ISO-8859-1 bytes, read big-endian through the CharBuffer view.
                char[] cs = new char[2064];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2064);
                buffer = cs;
                seedValue = -4006636919751077909L;
            } catch (Throwable undeclared$) {
                // Any failure here fails class initialization, so buffer is never left unset.
                throw rethrow$(undeclared$);
            }
        }

    }

    private static int flipIndex = 1;

    private static long keyValue;
}
