/*
 * Builds a static character table and long key once, when the nested class initializes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.ByteBuffer;

public abstract class ClassLookup extends Action2 {
    private static int cursor;
    private static long keyValue;

    public static final class CharTable extends ClassLookup {
        private static char[] charTable;
        private static long key;

        // Unpacks the character table from its ISO-8859-1 byte form.
        static {
            try {
                char[] table = new char[2638];
                // ByteBuffer defaults to big-endian, so asCharBuffer joins each byte pair into one
                // char, high byte first.
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 2638);
                charTable = table;
                key = 6441413290831954995L;
            } catch (Throwable th) {
                // Whatever rethrow returns is thrown, so class initialization aborts either way.
                throw rethrow(th);
            }
        }
    }
}
