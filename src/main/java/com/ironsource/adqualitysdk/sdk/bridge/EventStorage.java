/*
 * Holds a connected flag for the device network and a set of CompletionListener objects that are
 * told when a connection is confirmed. The constructor registers the instance as a broadcast
 * receiver on the application context for one action, whose name comes from read. Each broadcast
 * in onReceive is wrapped with its context in an EventStorage$4 and passed to JsBridge.post. Tasks
 * such as EventStorage$4$2 to $4$4 then set the flag through access$4000 and either complete or
 * drain the listeners. The listener set and the flag are guarded by the instance monitor, while
 * read serialises on BlockCipherState.lock, and unregister removes the registration made at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class EventStorage extends BroadcastReceiver {
    static int counter = 0;
    /**
     * Eighteen key words that read copies on every call; initKeyTable fills them from the static
     * initializer.
     */
    private static int[] keyTable;
    static int index = 1;
    /**
     * Log tag for this class, decoded once in the static initializer; access$3900 hands it to
     * other classes in the package.
     */
    static String tag;
    /**
     * Last state pushed in through access$4000; it starts false and is read only under the
     * instance lock.
     */
    private boolean connected = false;
    /**
     * Application context taken from the constructor argument; registerReceiver and
     * unregisterReceiver both use it, so they act on the same context.
     */
    private Context context;
    /**
     * Guarded by the instance monitor; being a HashSet, adding the same listener twice keeps one
     * entry.
     */
    private Set<CompletionListener> listeners = new HashSet<>();

    static {
        // Must run before the read call below, because read clones keyTable and cloning a null
        // table would throw.
        initKeyTable();
        // Ten ints decode to twenty chars, and the length is 20 + resolveOpacity(0, 0), which
        // returns 0 for equal arguments, so all twenty are kept.
        tag = read(new int[]{-1670133609, 484235227, 2087070144, 711986587, 1880371969, -75667351, -747247528, -901653273, 705810404, -1824490212}, Drawable.resolveOpacity(0, 0) + 20).intern();
        int i = counter + 125;
        index = i % 128;
        int i1 = i % 2;
    }

    /**
     * Package-level access to the log tag; both branches take the same tag value.
     */
    static String access$3900() {
        int i = index + 69;
        int i1 = i % 128;
        counter = i1;
        String s;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            s = tag;
            try {
                int i2 = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = tag;
        }
        i1 += 119;
        index = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * Package-level entry to the private setConnected, used by EventStorage$4$2 with true and by
     * $4$3 and $4$4 with false.
     */
    static void access$4000(EventStorage storage, boolean z) {
        int i = counter + 15;
        index = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        storage.setConnected(z);
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Package-level entry to checkConnected; both branches evaluate it for the same context and
     * return that result.
     */
    static boolean access$4100(EventStorage storage, Context context) {
        int i = index + 109;
        counter = i % 128;
        boolean z;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            z = checkConnected(context);
            try {
                ((EventStorage) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            z = checkConnected(context);
        }
        return z;
    }

    /**
     * Calls complete on each listener in a copy of the set, so callbacks run without the lock and
     * may add or remove listeners without disturbing this pass. Listeners stay registered after
     * they complete.
     */
    public final void completeListeners() {
        int i = counter + 121;
        index = i % 128;
        int i1 = i % 2;
        // The copy is taken once; a listener added after this line is not called in this pass.
        Iterator<CompletionListener> it = snapshotListeners().iterator();
        while ((it.hasNext() ? 91 : 42) != 42) {
            int i2 = index + 53;
            counter = i2 % 128;
            if ((i2 % 2 != 0 ? 13 : 58) != 58) {
                it.next().complete();
                try {
                    ((EventStorage) null).superHashCode();
                    continue;
                } catch (Throwable th) {
                    throw th;
                }
            }
            it.next().complete();
        }
    }

    /**
     * Walks a copy of the listeners and steps past each one without calling anything on it, so the
     * registered set is unchanged after a drain.
     */
    public final void drainListeners() {
        int i = index + 123;
        counter = i % 128;
        int i1 = i % 2;
        Iterator<CompletionListener> it = snapshotListeners().iterator();
        while (true) {
            if ((it.hasNext() ? 57 : 56) != 57) {
                return;
            }
            int i2 = counter + 43;
            index = i2 % 128;
            int i3 = i2 % 2 == 0 ? 86 : 25;
            it.next();
            if (i3 != 86) {
                continue;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Registers at construction, so the instance can receive broadcasts as soon as it is built; a
     * null context2 throws before any registration.
     */
    public EventStorage(Context context2) {
        this.context = context2.getApplicationContext();
        // Sixteen ints give read up to 32 chars for the warning text logged under tag.
        Log.logWarn(tag, read(new int[]{1930373160, -2051550350, -1265230195, -951782957, -79400624, 1080542122, -570724968, 251578283, -22382057, 1071466478, 72661655, 991948082, 443140053, 1720891169, 1272651429, 1859274150}, (ViewConfiguration.getScrollBarSize() >> 8) + 30).intern());
        IntentFilter intentFilter = new IntentFilter();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length is
        // 16777252 - 16777216 = 36, all chars from the 18 ints.
        intentFilter.addAction(read(new int[]{-380231725, 131185977, -1833576636, 2124442714, -667832204, -1774987474, 621840439, 1969450291, 898597977, -80928277, 757628098, -1844536950, -1557821101, -1548668324, 159795072, -1138503976, 2142419410, 1017145101}, 16777252 + Color.rgb(0, 0, 0)).intern());
        // From here onReceive runs for every matching broadcast until unregister is called.
        this.context.registerReceiver(this, intentFilter);
    }

    /**
     * Removes the registration made in the constructor; a second call, once the receiver is gone,
     * makes unregisterReceiver throw IllegalArgumentException.
     */
    public final void unregister() {
        int i = counter + 37;
        index = i % 128;
        int i1 = i % 2;
        this.context.unregisterReceiver(this);
        int i2 = index + 65;
        counter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((EventStorage) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Adds under the instance lock, so it cannot interleave with snapshotListeners taking a copy.
     */
    public final synchronized void addListener(CompletionListener completionListener) {
        int i2 = index + 29;
        counter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            this.listeners.add(completionListener);
        } else {
            this.listeners.add(completionListener);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Removing a listener that is not in the set changes nothing; a pass already iterating a copy
     * will still call the removed listener.
     */
    public final synchronized void removeListener(CompletionListener completionListener) {
        int i2 = counter + 33;
        index = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            this.listeners.remove(completionListener);
        } else {
            this.listeners.remove(completionListener);
            try {
                ((EventStorage) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = counter + 83;
        index = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Copies the set under the same lock as addListener and removeListener, giving callers a
     * private set they can iterate without the lock.
     */
    private synchronized Set<CompletionListener> snapshotListeners() {
        Set set;
        set = new HashSet(this.listeners);
        int i2 = counter + 95;
        index = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 8 / 0;
                return set;
            } catch (Throwable th) {
                throw th;
            }
        }
        return set;
    }

    @Override
    public final void onReceive(Context context2, Intent intent) {
        // No state is changed here; the intent, context2 and this instance go into an
        // EventStorage$4 that JsBridge.post receives.
        JsBridge.post(new EventStorage$4(this, intent, context2));
        int i = index + 15;
        counter = i % 128;
        if ((i % 2 != 0 ? 20 : 11) != 20) {
            return;
        }
        try {
            int i2 = 29 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Synchronized like setConnected, so a value written on another thread is seen here.
     */
    public final synchronized boolean isConnected() {
        boolean z;
        int i = index;
        int i2 = i + 115;
        counter = i2 % 128;
        int i3 = i2 % 2;
        z = this.connected;
        int i5 = i + 105;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return z;
    }

    private synchronized void setConnected(boolean z) {
        int i = index;
        int i1 = i + 91;
        counter = i1 % 128;
        int i2 = i1 % 2;
        this.connected = z;
        int i3 = i + 73;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((EventStorage) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Returns true only when activeNetwork yields non-null info whose isConnected is true, and
     * then logs the network type name. A null context2 or no active network gives false, and the
     * connected field is not touched.
     */
    static boolean checkConnected(Context context2) {
        int i = counter + 123;
        index = i % 128;
        l1: {
            NetworkInfo activeNetwork;
            if (i % 2 == 0) {
                activeNetwork = activeNetwork(context2);
                int i1;
                try {
                    ((EventStorage) null).superHashCode();
                    i1 = activeNetwork != null ? 1 : 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (i1 == 0) {
                    break l1;
                }
            } else {
                activeNetwork = activeNetwork(context2);
                if ((activeNetwork != null ? 35 : 29) != 35) {
                    break l1;
                }
            }
            // Reached only with non-null info, since both branches above break out of l1 on null.
            if (activeNetwork.isConnected()) {
                // The info line joins a decoded prefix, the type name from getTypeName() and a
                // decoded suffix.
                Log.logInfo(tag, new StringBuilder()
                        .append(read(new int[]{-1670133609, 484235227, -1278343295, -131939094}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8).intern())
                        .append(activeNetwork.getTypeName())
                        .append(read(new int[]{1234466076, -977812281, -705791472, -2075320063, -1214866049, 1182464150}, 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())
                        .toString());
                return true;
            }
        }
        // Falling out of l1 means no connected network was found, so the result is false.
        int i2 = counter + 123;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int i3 = 63 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    /**
     * Looks up a system service by a name from read, casts it to ConnectivityManager and returns
     * its active NetworkInfo. It returns null when context2 is null.
     */
    private static NetworkInfo activeNetwork(Context context2) {
        int i = index + 69;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1;
            try {
                ((EventStorage) null).superHashCode();
                i1 = context2 != null ? 44 : 63;
            } catch (Throwable th) {
                throw th;
            }
            if (i1 != 63) {
                int[] iArr = {621840439, 1969450291, -82257237, 1987080128, 7368182, 1111856810};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // getPackedPositionForGroup(0) is 0, so the sign term is 0 and read keeps all 12
                // chars of the 6 ints.
                return ((ConnectivityManager) context2.getSystemService(read(iArr, 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())).getActiveNetworkInfo();
            }
        } else if ((context2 != null ? 90 : 55) != 55) {
            int[] iArr = {621840439, 1969450291, -82257237, 1987080128, 7368182, 1111856810};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            return ((ConnectivityManager) context2.getSystemService(read(iArr, 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())).getActiveNetworkInfo();
        }
        // Reached only when context2 is null, which gives null.
        int i2 = index + 119;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                ((EventStorage) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    // Decodes an encrypted string of the given length using the shared block cipher state
    private static String read(int[] iArr, int i) {
        String str;
        // All working state lives in static BlockCipherState fields, so the whole decode holds the
        // lock; without it, two decodes at once would overwrite each other's left, right and
        // index.
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            // Each pair of ints is one block of four chars, so n ints give 2n chars; iArr.length
            // must be even because each step reads index and index + 1.
            char[] cArr2 = new char[iArr.length << 1];
            // Works on a copy, so whatever setupKey does to the table it is given never reaches
            // keyTable, and each call starts from the same words.
            int[] iArr2 = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < iArr.length) {
                // Splits two ints into four 16-bit chars and rebuilds them as left and right; for
                // example, 0x00010002 gives chars 1 and 2, and (1 << 16) + 2 restores 0x00010002.
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) iArr[BlockCipherState.index];
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipherState.index + 1];
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.setupKey(iArr2);
                // Sixteen rounds: left absorbs key word i2, right absorbs transform(left), and
                // then the halves swap. The swap after the loop cancels the last round's swap
                // before words 16 and 17 are mixed in.
                for (int i2 = 0; i2 < 16; i2++) {
                    BlockCipherState.left ^= iArr2[i2];
                    BlockCipherState.right = BlockCipherState.transform(BlockCipherState.left) ^ BlockCipherState.right;
                    int i3 = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = i3;
                }
                int i4 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i4;
                BlockCipherState.right ^= iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                BlockCipherState.left = BlockCipherState.left;
                BlockCipherState.right = BlockCipherState.right;
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.setupKey(iArr2);
                // Block k, with index 2k, fills chars 4k to 4k+3 because index << 1 is 4k; the
                // second block, index 2, fills positions 4 to 7.
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first i chars; i larger than 2 * iArr.length makes the String
            // constructor throw.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    /**
     * Indices 0 to 15 feed read's sixteen rounds, and 16 and 17 feed its final mixing step.
     */
    static void initKeyTable() {
        keyTable = new int[]{-2112782478, 1479225036, -582767790, 1521918374, -494210708, -1015760927, -606383588, 187562802, 1155504424, -1678644504, -675078012, -999670282, -1383717035, 672977316, -888545643, -402336793, 1638770699, 1360238724};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
