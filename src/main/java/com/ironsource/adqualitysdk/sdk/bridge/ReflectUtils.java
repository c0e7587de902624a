/*
 * Static helpers that a caller reaches with positional argument lists. They look up methods
 * through MethodArrays, test whether an object has a method, narrow a number to a char and produce
 * the array class of a component type. invokeMethod turns any lookup exception into a logged
 * message and a null result. decryptString builds the text fragments of that message and uses
 * XorCipher's static fields as scratch, so it holds XorCipher.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectUtils extends FunctionBase {

    /**
     * Key passed to XorCipher.decode and also mixed into every char from the fifth onward in
     * decryptString.
     */
    private static long xorKey;

    private static int counterA;

    private static int counterB;

    static {

        counterB = 1;

        xorKey = 1043740363947998400L;

    }

    /**
     * Reads args[0] as the class, args[1] as method names only when present, and args[2] as
     * parameter types only when present. For example, [String.class, names] has size 2, so types
     * stays null and findMethodUntyped is used.
     */
    public static Object invokeMethod(Environment2 environment, List<Object> args) {
        Class cls = getArg(args, 0, Class.class);
        // The empty default means the lookup and the log message never receive a null names list.
        List methodNames = new ArrayList<>();
        if (args.size() > 1) {
            int next = counterA + 53;
            counterB = next % 128;
            int parity = next % 2;
            methodNames = getArg(args, 1, List.class);
            int after = counterB + 121;
            counterA = after % 128;
            int afterParity = after % 2;
        }
        List types = null;
        if (args.size() > 2) {
            types = getArg(args, 2, List.class);
            int next = counterB + 23;
            counterA = next % 128;
            int parity = next % 2;
        }
        try {
            if (types != null) {
                // Copying into a presized Class[] throws ArrayStoreException if any element is not
                // a Class; this is inside the try, so it is logged and null is returned.
                Class[] typeArray = new Class[types.size()];
                types.toArray(typeArray);
                return MethodArrays.findMethod(cls, methodNames, typeArray);
            }
            return MethodArrays.findMethodUntyped(cls, methodNames);
        } catch (Exception e) {
            // The message joins decoded fragments with the class name, the names list and, only
            // when types were given, the types list.
            Logger2.log(environment.getContext().getTag(), new StringBuilder(decryptString("", Color.red(0)).intern()).append(cls.getName()).append(decryptString("", ViewConfiguration.getTouchSlop() >> 8).intern()).append(methodNames).append((types != null) ?
                    new StringBuilder(decryptString("", ViewConfiguration.getScrollDefaultDelay() >> 16).intern()).append(types).toString() : "").toString(), e);
            return null;
        }
    }

    public static char toChar(List<Object> args) {
        int next = counterB + 87;
        counterA = next % 128;
        if (next % 2 != 0) {}
        // The int value is cut to its low 16 bits, so 65 and 65601 both give 'A'.
        return (char) getArg(args, 0, Number.class).intValue();
    }

    public static Class arrayClassOf(List<Object> args) {
        int next = counterA + 39;
        counterB = next % 128;
        if (next % 2 == 0) {}
        // A zero-length array is made only to read its runtime class, so Integer.class yields
        // Integer[].class and int.class yields int[].class.
        Class<?> cls = Array.newInstance(getArg(args, 0, Class.class), 0).getClass();
        int after = counterA + 45;
        counterB = after % 128;
        if (after % 2 != 0) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean hasMethod(List<Object> args) {
        int delta = counterA + 91;

        counterB = delta % 128;
        delta %= 2;

        // args[0] is the target object, args[1] the method name and args[2] the parameter list;
        // any non-null lookup result counts as present.
        if (MethodArrays.lookupMethod(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 2, List.class)) != null) {
            int next = counterB + 87;
            counterA = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = counterA + 57;
        counterB = next % 128;
        int parity = next % 2;
        return false;
    }

    // Decodes an obfuscated string constant; the first four decoded chars are the rolling key.
    private static String decryptString(String encoded, int shift) {
        char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipher.lock) {
            char[] decoded = XorCipher.decode(xorKey, chars, shift);
            XorCipher.index = 4;
            // After XorCipher.decode, each char from index 4 is XORed with decoded[index % 4] and
            // with (index - 4) * xorKey cut to a char; at index 6 that is decoded[2] and 2 *
            // xorKey. The decoded array needs at least four chars, or the String constructor gets
            // a negative count and throws.
            while (XorCipher.index < decoded.length) {
                XorCipher.offset = XorCipher.index - 4;
                decoded[XorCipher.index] = (char) (decoded[XorCipher.index] ^ decoded[XorCipher.index % 4] ^ XorCipher.offset * xorKey);
                XorCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
