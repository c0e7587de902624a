package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for functions with typed access to their list of arguments.
 */
public class FunctionBase {

    /**
     * Converts the input argument into a predefined type and returns it.
     *
     * @param args A list of arguments to a function
     * @param idx An index into the list of arguments being sought
     * @param type The type to cast the specified argument as
     * @return The arguments cast into the specified type
     * @throws ClassCastException The argument cannot be cast to the specified type
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<Object> args, int idx, Class<T> type) {
        Object g = args.get(idx);
        if (g != null) {
            if (!(!type.isAssignableFrom(g.getClass()))) {
                return (T)g;
            } else {
                throw new ClassCastException((decodeStrings(127 - TextUtils.getTrimmedLength(""), null, null, "").intern())+g.getClass().getName()+(decodeStrings(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern())+type.getName());
            }
        } else {
            return (T)g;
        }
    }
    /**
     * Helper method to determine if the type of a specified <code>Object</code>
     * in a list is assignable to a specified type. A <code>null</code> argument matches any type.
     *
     * @param list A list of arguments to a function
     * @param idx An index into the list of arguments being sought
     * @param type The type to test the specified argument against
     */

    protected static <T> boolean hasArg(List<Object> list, int idx, Class<T> type) {
        Object obj = list.get(idx);
        if ((obj != null)) { return type.isAssignableFrom(obj.getClass()); }
        return true;
    }
    /**
     * Return a <code>List</code> of <code>Object</code> from a specified
     * argument list.
     *
     * @param list A list of arguments to a function
     * @param start An index into the list of arguments being sought
     * @return A list of objects extracted from the argument list
     */
    protected static List<Object> getListArg(List<Object> list, int start) {
        List<Object> arrList = new ArrayList<Object>();
        if (list.size() > start && hasArg(list, start, List.class)) {

            arrList = getArg(list, start, List.class);
        }

        return arrList;
    }
    private static boolean decodeFromBytes = true;
    private static int decodeOffset = 211;
    private static char[] decodeTable = {};
    private static boolean decodeFromChars = true;
    /**
     * Decodes an obfuscated string literal by looking its characters up in a table.
     */
    private static String decodeStrings(int offset, int[] encodedInts, String encodedChars, String encodedBytes) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            String decoded;
            synchronized (TableDecoderState.lock) {
                char[] char_array = FunctionBase.decodeTable;
                int key = decodeOffset;
                if (decodeFromBytes) {
                    char[] char_array_bytes = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        char_array_bytes[TableDecoderState.index] = (char) (char_array[bytes[TableDecoderState.length - 1 - TableDecoderState.index] + offset] - key);

                        TableDecoderState.index++;
                    }
                    decoded = new String(char_array_bytes);
                } else if (decodeFromChars) {
                    char[] char_array_chars = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        char_array_chars[TableDecoderState.index] = (char) (char_array[chars[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - key);
                        TableDecoderState.index++;
                    }
                    decoded = new String(char_array_chars);
                } else {
                    char[] char_array_nums = new char[TableDecoderState.length = encodedInts.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        char_array_nums[TableDecoderState.index] = (char) (char_array[encodedInts[TableDecoderState.length - 1 - TableDecoderState.index] - offset] - key);
                        TableDecoderState.index++;
                    }
                    decoded = new String(char_array_nums);
                }
            }
            return decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
