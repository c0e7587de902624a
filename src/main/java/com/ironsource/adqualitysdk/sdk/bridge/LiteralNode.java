/*
 * Literal expression holding a source string interned through StringPool. Evaluation builds a Text
 * from that source and a decoded string, defines it in the environment's current scope, and wraps
 * what define returns in an EvalResult. toString returns the source unchanged, while equals and
 * hashCode are based on the source with null handled. unscrambleBytes builds its output from
 * keyTable: it reads its input from last to first, adds or subtracts callId to get an index, and
 * subtracts offset from the table char found there.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class LiteralNode extends Node {
    private static int callCount = 1;
    private static int callState;
    /**
     * Subtracted from every table char that unscrambleBytes looks up.
     */
    private static int offset = 268;
    /**
     * Only read when useReverse is false; it then chooses between the cipherText chars and the key
     * ints.
     */
    private static boolean useForward = true;
    /**
     * When true, unscrambleBytes reads the bytes of encodedData and ignores cipherText and key.
     */
    private static boolean useReverse = true;
    private static char[] keyTable = {};
    private String source;
    /**
     * Constructor
     * @param source - the node's value
     * @param parent - the node's parent
     */
    public LiteralNode(String source, ExpressionOptions parent) {
        super(parent);
        // Interning gives equal sources the same pooled string instance.
        this.source = StringPool.intern(source);
    }

    @Override
    public final EvalResult execute(EvalContext context, Environment environment) {
        // getKeyRepeatTimeout() >> 16 is 0 for any timeout below 65536 ms, so in that case the
        // decoder's first argument is 127.
        EvalResult evalResult = new EvalResult(environment.getScope()
                .define(Text.create(source,
                unscrambleBytes(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null,
                "").intern())));
        int step = callCount + 17;
        callState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return evalResult;
        }
        try {
            int length = ((Object[]) null).length;
            return evalResult;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        int step = callState + 49;
        int state = callCount = step % 128;
        int parity = step % 2;
        // Returns the literal text exactly as stored, with no quoting or decoding.
        String str = source;
        int nextStep = state + 23;
        callState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((LiteralNode) null).baseHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    @Override
    public final boolean equals(Object o) {
        int step = callCount + 85;
        callState = step % 128;
        int parity = step % 2;
        boolean result = true;
        int sameStep;
        if (parity != 0) {
            try {
                ((LiteralNode) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (this == o) {
                sameStep = callState + 121;
                callCount = sameStep % 128;
                int sameParity = sameStep % 2;
                return true;
            }
        } else if ((this == o ? 43 : 20) == 43) {
            sameStep = callState + 121;
            callCount = sameStep % 128;
            int sameParity = sameStep % 2;
            return true;
        }
        // A null argument or an object of another class never equals a LiteralNode.
        if ((o != null ? 80 : 69) != 80 || getClass() != o.getClass()) {
            int failStep = callCount + 1;
            callState = failStep % 128;
            if (failStep % 2 != 0) {
                try {
                    ((LiteralNode) null).baseHashCode();
                    return false;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return false;
        }
        LiteralNode literalNode = (LiteralNode) o;
        String str = source;
        // With a non-null source, equality is plain String.equals on the two sources.
        if (str != null) {
            int matchStep = callCount + 73;
            callState = matchStep % 128;
            if ((matchStep % 2 != 0 ? 5 : 18) != 5) {
                return str.equals(literalNode.source);
            }
            boolean equals = str.equals(literalNode.source);
            try {
                int quotient = 3 / 0;
                return equals;
            } catch (Throwable th) {
                throw th;
            }
        }
        if ((literalNode.source == null ? 98 : 6) != 6) {
            int nullStep = callState + 87;
            callCount = nullStep % 128;
            return (nullStep % 2 == 0 ? 1 : 0) == 1 ? false : result;
        }
        // A null source never matches a non-null one.
        return false;
    }

    @Override
    public final int hashCode() {
        int state = callCount;
        int step = state + 65;
        callState = step % 128;
        int parity = step % 2;
        String str = source;
        // A null source hashes to 0, which fits equals, where two null sources can match.
        if ((str != null ? 1 : 0) != 1) {
            return 0;
        }
        state += 101;
        callState = state % 128;
        int hashCode;
        if ((state % 2 != 0 ? 94 : 84) != 84) {
            hashCode = str.hashCode();
            try {
                int quotient = 97 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            // String.hashCode agrees with the String.equals used in equals.
            hashCode = str.hashCode();
        }
        return hashCode;
    }

    // Decodes an obfuscated string constant through the key table.
    private static String unscrambleBytes(int callId, int[] key, String cipherText, String encodedData) {
        String str;
        try {
            byte[] data = encodedData != null ? encodedData.getBytes("ISO-8859-1") : null;
            char[] temp = cipherText != null ? cipherText.toCharArray() : null;
            // The lock protects the static length and index fields in ArrayDecoderState, which
            // every call reuses.
            synchronized (ArrayDecoderState.lock) {
                char[] keyTable = LiteralNode.keyTable;
                int offset = LiteralNode.offset;
                char[] result;
                // Java bytes are signed, so characters above 127 in encodedData become negative
                // before callId is added to them.
                if (useReverse) {
                    result = new char[ArrayDecoderState.length = data.length];
                    for (ArrayDecoderState.index = 0; ArrayDecoderState.index < ArrayDecoderState.length; ArrayDecoderState.index++) {
                        // Reads the input from the end: a last byte of 2 with callId 10 makes
                        // result[0] equal keyTable[12] minus offset.
                        int keyIdx = data[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] + callId;
                        result[ArrayDecoderState.index] = (char) (keyTable[keyIdx] - offset);
                    }
                    str = new String(result);
                } else {
                    // The two remaining paths subtract callId rather than add it, taking input
                    // from cipherText when useForward is set and from key otherwise.
                    if (useForward) {
                        result = new char[ArrayDecoderState.length = temp.length];
                        for (ArrayDecoderState.index = 0; ArrayDecoderState.index < ArrayDecoderState.length; ArrayDecoderState.index++) {
                            int keyIdx = temp[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - callId;
                            result[ArrayDecoderState.index] = (char) (keyTable[keyIdx] - offset);
                        }
                    } else {
                        result = new char[ArrayDecoderState.length = key.length];
                        for (ArrayDecoderState.index = 0; ArrayDecoderState.index < ArrayDecoderState.length; ArrayDecoderState.index++) {
                            int keyIdx = key[(ArrayDecoderState.length - 1) - ArrayDecoderState.index] - callId;
                            result[ArrayDecoderState.index] = (char) (keyTable[keyIdx] - offset);
                        }
                    }
                    str = new String(result);
                }
            }
            return str;
        } catch (Throwable th) {
            // Rethrows any failure unwrapped, such as an index outside keyTable or a missing input
            // array.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable input) throws T {
        throw (T) input;
    }

    /**
     * Calls the superclass hashCode and so skips this class's source-based override.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
