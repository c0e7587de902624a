/*
 * Supplies BidMachine integration details through the AdapterInfo methods: an action, a name,
 * credentials, a description and the BidMachine class. Each string is built by decode from a slice
 * of the static table, described by a four-int parameter array, and then interned. Each method
 * also moves the static phase and cycle counters. getDescription uses the parity of its counter
 * sum to choose between a reversed and an unreversed decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.BidMachine;

/**
 * BidMachineProvider - Metadata provider for the BidMachine SDK integration.
 */
public final class BidMachineProvider implements AdapterInfo {

    // counters advanced by each call; their parity selects the trap branches
    private static int phase;
    /**
     * Starts at 1, so a first getAction sets phase to 12. A later getName then sets phase to 22
     * and cycle to (22 + 109) % 128 = 3.
     */
    private static int cycle = 1;
    /**
     * Source chars for decode; params[0] and params[1] pick the slice copied out of it.
     */
    private static char[] table = {};

    /**
     * Returns the action configuration for BidMachine integration.
     *
     * @return Action2 object for this integration
     */
    @Override
    public Action2 getAction() {
        BidAction action = new BidAction(decode(true, new int[]{}, "").intern());
        phase = (cycle + 11) % 128;
        return action;
    }
    /**
     * Returns the name of this provider.
     *
     * @return The provider name
     */
    @Override
    public String getName() {
        phase = (cycle + 21) % 128;
        String s = decode(true, new int[]{}, "").intern();
        cycle = (phase + 109) % 128;
        return s;
    }
    /**
     * Returns the credentials of this integration.
     *
     * @return Credentials built from two decoded values
     */
    @Override
    public IntegrationInfo.Credentials getInfo() {

        // The first value is decoded reversed and the second unreversed.
        IntegrationInfo.Credentials credentials = new IntegrationInfo.Credentials(decode(true, new int[]{}, "").intern(), decode(false, new int[]{}, "").intern());
        phase = (cycle + 23) % 128;
        return credentials;
    }

    @Override
    public Class getTargetClass() {
        int next = cycle + 93;
        phase = next % 128;
        Class c;
        // Both branches assign the same class, so the result does not depend on parity; only the
        // odd branch reaches the null call.
        if (next % 2 != 0) {
            c = BidMachine.class;
            // always throws NullPointerException
            ((BidMachineProvider) null).superHashCode();
        } else {
            c = BidMachine.class;
        }
        cycle = (phase + 61) % 128;
        return c;
    }

    @Override
    public String getDescription() {
        int next = phase + 121;
        cycle = next % 128;
        // An odd sum selects the unreversed decode and an even sum the reversed one.
        String s = (next % 2 != 0 ? decode(false, new int[]{}, "") : decode(true, new int[]{}, "")).intern();
        int after = cycle + 1;
        phase = after % 128;
        if (after % 2 != 0) {
            // always throws NullPointerException
            ((BidMachineProvider) null).superHashCode();
        }
        return s;
    }

    private static String decode(boolean reverse, int[] params, String bits) {
        try {
            synchronized (BitDecoderState.lock) {
                byte[] h = (bits != null) ? bits.getBytes("") : null;

                // params holds start, length, shift and rotation in that order, and all four are
                // read before any other work.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] ds = new char[length];
                System.arraycopy(table, start, ds, 0, length);

                // Without a bits string, the table slice is used as copied, with no expansion.
                if (h != null) {
                    char[] expanded = new char[length];

                    BitDecoderState.index = 0;

                    char previous = 0;

                    while (BitDecoderState.index < length) {
                        if (h[BitDecoderState.index] == 1) {
                            // Each output is twice the source char plus the bit, minus the
                            // previous output; sources 5 and 8 with bits 1 and 0 give 11, then 16
                            // - 11 = 5.
                            expanded[BitDecoderState.index] = (char)(((ds[BitDecoderState.index] << 1) + 1) - previous);
                        } else {
                            expanded[BitDecoderState.index] = (char)((ds[BitDecoderState.index] << 1) - previous);
                        }
                        // previous starts at 0 and links each step to the one before, so outputs
                        // must be produced in order.
                        previous = expanded[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                    ds = expanded;
                }

                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(ds, 0, copy, 0, length);
                    // These two copies rotate the array left by rotation; with length 5 and
                    // rotation 2, abcde becomes cdeab.
                    System.arraycopy(copy, 0, ds, length - rotation, rotation);
                    System.arraycopy(copy, rotation, ds, 0, length - rotation);
                }
                // Reversal runs after rotation, so swapping these steps would change the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        reversed[BitDecoderState.index] = ds[length - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    ds = reversed;
                }

                if (shift > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < length) {
                        // Subtracts params[2], the same value as shift, from every char; the char
                        // cast wraps any result below zero.
                        ds[BitDecoderState.index] = (char)(ds[BitDecoderState.index] - params[2]);
                        BitDecoderState.index++;
                    }
                }
                return new String(ds);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's hash code, skipping any override; this class calls it only on a null
     * reference.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
