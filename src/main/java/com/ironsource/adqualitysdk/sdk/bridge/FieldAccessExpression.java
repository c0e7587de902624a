/*
 * Evaluates a field read on the value of an inner expression. When that value is a Session, the
 * name is looked up as a session variable. Otherwise the field is read by reflection from the
 * value's runtime class, and any failure gives a holder with null. The text form joins the inner
 * text, a separator from the private decoder and the field name; the decoder maps characters
 * through a static table under ByteCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class FieldAccessExpression extends Node {

    /**
     * Expression whose value supplies the object or session to read from.
     */
    private Node   inner;
    /**
     * Name of the session variable or declared field to read.
     */
    private String fieldName;

    public FieldAccessExpression(Node expr, String field, AdEvent row) {
        super(row);
        this.inner = expr;
        this.fieldName = field;
    }

    @Override
    public final ValueHolder execute(Context ctx, Session session) {
        // The inner node is evaluated once per call; a null value goes to the reflective branch,
        // where getClass throws NullPointerException and the catch returns a null holder.
        Object innerValue = inner.process(ctx, session).getValue();
        if (innerValue instanceof Session) {
            return new ValueHolder(((Session) innerValue).getVariable(fieldName));
        } else {
            try {
                // getDeclaredField searches only the runtime class itself, so inherited fields are
                // not found. Accessibility is never changed, so a non-public field fails with
                // IllegalAccessException. Both cases give null.
                return new ValueHolder(innerValue.getClass().getDeclaredField(fieldName).get(innerValue));
            } catch (Exception e) {
                return new ValueHolder(null);
            }
        }
    }

    @Override
    public final String toString() {
        // With a zero measure spec, View.resolveSize returns the given size 0, so the salt passed
        // is 127.
        return inner.toString() + decodeString(127 - View.resolveSize(0, 0), null, null, "").intern() + fieldName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || (getClass() != obj.getClass())) return false;

        FieldAccessExpression that = (FieldAccessExpression) obj;

        // Null-safe comparison of both fields, matching the two values combined in hashCode.
        if (inner != null ? !inner.equals(that.inner) : that.inner != null) return false;
        if (fieldName != null ? !fieldName.equals(that.fieldName) : that.fieldName != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = inner != null ? inner.hashCode() : 0;
        // Standard 31-multiplier fold, so equal inner nodes and names always hash alike.
        result = 31 * result + (fieldName != null ? fieldName.hashCode() : 0);
        return result;
    }

    private static char[] table4 = {'\u014a'};
    private static boolean reverseFirst = true;
    private static boolean reverseSecond = true;
    /**
     * Value subtracted from every table entry the decoder reads.
     */
    private static int offset = 284;


    /**
     * The static flags choose the source: the ISO-8859-1 bytes of one when reverseFirst is set,
     * else the chars of two when reverseSecond is set, else indices. Each source is read back to
     * front. Each element, with salt added for bytes or subtracted otherwise, indexes the table,
     * and that entry minus offset becomes the next output char.
     */
    private static String decodeString(int salt, int[] indices, String two, String one) {
        try {
            byte[] source = one != null ? one.getBytes("ISO-8859-1") : null;
            char[] charSrc = two != null ? two.toCharArray() : null;
            String result;
            // ByteCipherState.index and length are shared static fields, so the whole mapping must
            // run under its lock.
            synchronized (ByteCipherState.lock) {
                char[] table = table4;
                int off = offset;
                if (reverseFirst) {
                    // The output length is stored in ByteCipherState.length and used as the array
                    // size in the same expression.
                    char[] out = new char[ByteCipherState.length = source.length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < ByteCipherState.length) {
                        out[ByteCipherState.index] = (char) (table[(int) source[ByteCipherState.length - 1 - ByteCipherState.index] + salt] - off);
                        ByteCipherState.index++;
                    }
                    result = new String(out);
                } else if (reverseSecond) {
                    char[] out = new char[ByteCipherState.length = charSrc.length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < ByteCipherState.length) {
                        out[ByteCipherState.index] = (char) (table[(int) charSrc[ByteCipherState.length - 1 - ByteCipherState.index] - salt] - off);
                        ByteCipherState.index++;
                    }
                    result = new String(out);
                } else {
                    char[] out = new char[ByteCipherState.length = indices.length];
                    ByteCipherState.index = 0;
                    while (ByteCipherState.index < ByteCipherState.length) {
                        out[ByteCipherState.index] = (char) (table[indices[ByteCipherState.length - 1 - ByteCipherState.index] - salt] - off);
                        ByteCipherState.index++;
                    }
                    result = new String(out);
                }
            }
            return result;
        } catch (Throwable t) {
            // Rethrows the original Throwable unchanged, including checked exceptions, without
            // declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
