/*
 * Counts stored entries under a key taken from the task's event store, then hands the number to
 * JsBridge.post inside a CountDelivery that writes it into this task's event. The key text is
 * recovered at run time by decrypt, a block routine that keeps its working halves and loop index
 * in static fields of BlockCipherState and holds that class's lock for the whole pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

final class CountTask extends Task2 {

    /**
     * Each pair of ints yields four chars. The high and low 16 bits of each int rebuild a 32-bit
     * left and right half. These go through 16 rounds of XOR with a schedule word, mixing and
     * swapping. A final swap follows, then XOR with schedule words 16 and 17. The output holds
     * twice as many chars as there are input ints and is cut to len, so the input length must be
     * even and len must not exceed that total.
     */
    private static String decrypt(int[] encrypted, int len) {
        // left, right and index are statics shared with every caller, so the lock must cover the
        // whole loop.
        synchronized (BlockCipherState.lock) {
            char[] message = new char[4];
            final char[] out = new char[encrypted.length << 1];
            // Works on a clone, so whatever expandKey does to the schedule never reaches keyTable.
            final int[] dateCase = keyTable.clone();
            for (BlockCipherState.index = 0; BlockCipherState.index < encrypted.length; BlockCipherState.index += 2) {
                message[0] = (char)(encrypted[BlockCipherState.index] >> 16);
                message[1] = (char)(encrypted[BlockCipherState.index]);
                message[2] = (char)(encrypted[BlockCipherState.index + 1] >> 16);
                message[3] = (char)(encrypted[BlockCipherState.index + 1]);
                BlockCipherState.left = (message[0] << 16) + message[1];
                BlockCipherState.right = (message[2] << 16) + message[3];
                BlockCipherState.expandKey(dateCase);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.left ^= dateCase[round];
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ dateCase[16];
                BlockCipherState.left ^= dateCase[17];
                message[0] = (char)(BlockCipherState.left >>> 16);
                message[1] = (char)(BlockCipherState.left);
                message[2] = (char)(BlockCipherState.right >>> 16);
                message[3] = (char)(BlockCipherState.right);
                BlockCipherState.expandKey(dateCase);
                out[BlockCipherState.index << 1] = message[0];
                out[(BlockCipherState.index << 1) + 1] = message[1];
                out[(BlockCipherState.index << 1) + 2] = message[2];
                out[(BlockCipherState.index << 1) + 3] = message[3];
            }
            return new String(out, 0, len);
        }
    }
    /**
     * Schedule that each decrypt call clones before use.
     */
    private static int[] keyTable = { };

    private static int counter = 0;
    private static int state = 1;

    private EventStore store;
    /**
     * Package-visible so CountDelivery can set the count on it.
     */
    final EventStore.StoredEvent event;

    CountTask(EventStore store, EventStore.StoredEvent event) {
        this.store = store;
        this.event = event;
    }

    @Override
    public void run() {
        EventStorage storage = store.storage;
        // getTrimmedLength of an empty string is 0, so the length argument is 1 and one char of
        // the decoded text is kept. That text is interned, mapped by resolveKey and counted by the
        // storage.
        int count = storage.count(store.resolveKey(decrypt(new int[]{803770326, -1094386268}, 1 - TextUtils.getTrimmedLength("")).intern()));
        // The count is not set here; the CountDelivery passed to JsBridge.post writes it when that
        // task runs.
        JsBridge.post(new CountDelivery(this, count));
        int next = counter + 53;
        state = next % 128;
        if (next % 2 != 0)
            return;
        int divisor = 0;
        int trap = 4 / divisor;
    }
}
