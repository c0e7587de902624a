/*
 * Answers requests from a local store and starts background refreshes for them. resolve returns
 * the value cached right now, while sendRequest checks on the storage thread whether that entry
 * has expired and hands the result to ValidityCallback. Requests made before ConfigManager reports
 * itself initialized are queued in pendingTasks, and an InitTask registered in the constructor
 * runs them. The lock on this guards both the queue and sessionId.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventTracker {

    static String prefix;
    /**
     * Read by decryptString as its stream multiplier; it is zero until initKey runs.
     */
    private static long key;
    private static int counter = 1;
    AsyncStorage storage;
    EventHub listener;
    private String sessionId;
    /**
     * Guarded by the lock on this; filled by resolve and emptied by the InitTask.
     */
    private List<Runnable> pendingTasks = new ArrayList();
    private static int index;

    static {
        // Must run before the decryptString call below, because the decode multiplies by key.
        initKey();
        int i = counter + 109;
        index = i % 128;
        prefix = decryptString("", 1).intern();
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public EventTracker(Context context, EventHub listener, String sessionId) {
        storage = new AsyncStorage(context, decryptString("", 1).intern(), decryptString("", 1).intern());
        this.listener = listener;
        this.sessionId = sessionId;
        final EventTracker tracker = this;
        // The queue is copied and cleared under the lock, then run outside it, so the lock is held
        // only briefly while the queued requests execute.
        ConfigManager.getInstance().addTask(new InitTask() {
            @Override
            public final void run() {
                List<Runnable> tasks;
                synchronized (tracker) {
                    tasks = new ArrayList<>(tracker.pendingTasks);
                    tracker.pendingTasks.clear();
                }
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    private synchronized String getSessionId() {
        String str = sessionId;
        int i = (counter + 73) % 128;
        index = i;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = (counter + 31) % 128;
        index = i2;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Wraps the two keys in a RequestBuilder and resolves it like any other request.
     */
    public final String resolveByKeys(String appKey, String apiKey, Callback callback) {
        String resolve = resolve(new Models.RequestBuilder(appKey, apiKey), callback);
        int i = (counter + 57) % 128;
        index = i;
        int i2 = i % 2;
        return resolve;
    }

    public final String resolve(Models request, Callback callback) {

        // A request without an app key or a secret returns null and neither queues nor sends
        // anything.
        if (TextUtils.isEmpty(request.getAppKey()) || TextUtils.isEmpty(request.getSecret())) {
            return null;
        }
        final String str = request.getKey();
        final Models models = request;
        final Callback callback2 = callback;
        boolean z = true;
        // The initialization check and the enqueue share the lock the InitTask drains under. When
        // ConfigManager is not yet initialized, the request is queued; otherwise it is sent after
        // the lock is released.
        synchronized (this) {
            if (!ConfigManager.getInstance().isInitialized()) {
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        sendRequest(models, callback);
                    }
                });
                z = false;
            }
        }
        if (z) {
            sendRequest(models, callback2);
        }
        // Returns what the store holds at this moment; the refresh started above finishes later
        // and does not change this return value.
        return this.storage.getString(str);
    }

    /**
     * The message is the session id, a decoded separator and the request name. The expiry window
     * comes from ConfigManager's timeout, and the boolean result goes to ValidityCallback.
     */
    final void sendRequest(Models request, Callback callback) {
        String name = request.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(getSessionId());
        sb.append(decryptString("", 1).intern());
        sb.append(name);
        String message = sb.toString();
        String subKey = request.getKey();
        this.storage.isExpiredAsync(subKey, ConfigManager.getInstance().getTimeout(), new ValidityCallback(this, message, request, subKey, callback));
        int i = (index + 75) % 128;
        counter = i;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string by XOR-ing it with its 4-char header and a key-derived stream.
    private static String decryptString(String encrypted, int offset) {

        // The first four chars form a repeating header. Each later char at position i is XORed
        // with header char i % 4 and with the low 16 bits of (i - 4) * key; for example, position
        // 5 uses header char 1 and 1 * key. The result leaves the header out, and the shared
        // Decoder fields are why the lock is needed.
        char[] encryptedChars = encrypted == null ? null : encrypted.toCharArray();
        String parse ;
        synchronized (Decoder.lock) {
            char[] chars = Decoder.prepareChars(key, encryptedChars, offset);

            Decoder.index = 4;
            while (Decoder.index < chars.length) {
                Decoder.offset = Decoder.index - 4;
                chars[Decoder.index] = (char) ((chars[Decoder.index] ^ chars[Decoder.index % 4]) ^ ((int) (Decoder.offset * key)));
                Decoder.index += 1;
            }

            parse = new String(chars, 4, chars.length - 4);
        }
        return parse;
    }


    static void initKey() {
        key = 3370394047997589137L;
    }
}
