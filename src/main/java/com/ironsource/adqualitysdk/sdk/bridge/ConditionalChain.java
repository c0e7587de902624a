/*
 * Runs second again and again for as long as evaluating first yields true, and also gives text,
 * equality and hashing over those two parts. execute checks the condition before each pass. A
 * break from the action or a false condition ends the loop with an empty EvalResult, while a
 * return result is passed back unchanged. toString joins two strings from decode with the parts.
 * equals and hashCode both use first and second and treat nulls alike, and the static counters are
 * shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

/**
 * ConditionalChain - Represents a loop that executes an action while a condition holds.
 */
public final class ConditionalChain extends Step {

    // counters advanced by each call; their parity selects the trap branches
    private static int phase;
    private static int cycle = 1;
    
    /**
     * Four round keys for decode: key0 and key1 enter the update of the second char, and key2 and
     * key3 the update of the first.
     */
    private static char key1 = '\uc02f';
    private static char key2 = '\u9f3f';
    private static char key3 = '\uec99';
    private static char key0 = '\ube95';
    
    /**
     * The condition is evaluated through process and read with getBoolean; it must not be null,
     * because execute calls it directly.
     */
    private Expression first;
    private Step second;

    public ConditionalChain(Expression first, Step second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public EvalResult execute(EvalContext context, Environment2 globalEnv) {
        while (true) {
            Expression condition = first;

            // The condition is evaluated again on every pass, so the action can change what it
            // sees.
            if (condition.process(context, globalEnv).getBoolean()) {
                Step action = second;

                EvalResult actionResult = action.execute(context, globalEnv);

                // A break result skips this block and falls through to the empty result below, the
                // same as a false condition.
                if (!actionResult.isBreak()) {
                    if (actionResult.isReturn()) {
                        int next = phase + 53;
                        cycle = next % 128;
                        if (next % 2 == 0) {
                            // always throws ArithmeticException
                            int trap = 53 / 0;
                        }
                        return actionResult;
                    }
                    // Any result that is neither break nor return starts the next pass.
                    continue;
                }
            }
            EvalResult result = new EvalResult(null);
            cycle = (phase + 43) % 128;
            return result;
        }
    }
    /**
     * Returns a string representation of the conditional chain.
     *
     * @return A formatted string showing the condition and action
     */
    @Override
    public String toString() {
        // decode's length argument cuts its output. A scroll delay below 65536 ms shifts to 0 and
        // gives 7 chars, and the jump-tap timeout gives 2 in the same way.
        String s = decode("", 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern() + first + decode("", 2 -  (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + second;
        phase = (cycle + 107) % 128;
        return s;
    }
    /**
     * Checks equality between this and another ConditionalChain.
     *
     * @param other The other object to compare
     * @return true if the conditions and actions are equal
     */
    @Override
    public boolean equals(Object other) {
        int next = cycle + 125;
        phase = next % 128;
        if (next % 2 != 0) {
            // always throws ArithmeticException
            int trap = 26 / 0;
        }
        if(this == other) return true;
        if(other == null || getClass() != other.getClass()) return false;

        ConditionalChain that = (ConditionalChain) other;

        // A null-safe comparison: two nulls count as equal, but one null does not.
        if (first != null ? !first.equals(that.first) : that.first != null){
            return false;
        }
        if (second != null) {
            boolean equal = second.equals(that.second);
            int after = cycle + 125;
            phase = after % 128;
            if (after % 2 != 0) {
                // always throws NullPointerException
                ((ConditionalChain) null).superHashCode();
            }
            return equal;
        }
        if (that.second == null) {
            cycle = (phase + 63) % 128;
            return true;
        }
        phase = (cycle + 25) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        if (first != null) {
            cycle = (phase + 125) % 128;
            result = first.hashCode();
        } else {
            phase = (cycle + 9) % 128;
            result = 0;
        }
        int secondHash = 0;
        if (second != null) {
            secondHash = second.hashCode();
        } else {
            phase = (cycle + 87) % 128;
        }
        // Null parts count as 0, so hashes 2 and 5 give 31 * 2 + 5 = 67; this matches equals,
        // which compares the same two fields.
        return 31 * result + secondHash;
    }
    private static String decode(String encoded, int length) {
        synchronized (PairDecoderState.lock) {
            char[] h = (encoded != null) ? encoded.toCharArray() : null;

            PairDecoderState.index = 0;

            // encoded must have an even length, since each pass reads both index and index + 1.
            char[] ds = new char[h.length];
            int offset = 58224;
            int delta = 40503;
            while (PairDecoderState.index < h.length) {
                char[] t_b1 = new char[2];
                t_b1[0] = h[PairDecoderState.index];
                t_b1[1] = h[PairDecoderState.index + 1];

                int t_sum = offset;

                // Sixteen rounds per pair; each round undoes one char using the other, and t_sum
                // falls by delta from 58224.
                for (int t_i = 0; t_i < 16; t_i++) { 
                    // Compound subtraction narrows to char, so each update wraps modulo 65536.
                    t_b1[1] -= (((t_b1[0] << 4) + key0) ^ (t_b1[0] + t_sum) ^ ((t_b1[0] >>> 5) + key1));
                    t_b1[0] -= (((t_b1[1] << 4) + key2) ^ (t_b1[1] + t_sum) ^ ((t_b1[1] >>> 5) + key3));
                    t_sum -= delta;
                }
                ds[PairDecoderState.index] = t_b1[0];
                ds[PairDecoderState.index + 1] = t_b1[1];
                PairDecoderState.index += 2;
            }

            // Only the first length chars are returned, so length must not exceed the decoded
            // array size.
            return new String(ds, 0, length);
        }
    }

    /**
     * Returns Object's hash code, skipping any override; this class calls it only on a null
     * reference.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
