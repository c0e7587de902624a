/*
 * Holds one item's description, session mode, URL, title and tag list, plus a separate JSON
 * object, and exposes them all through one name-dispatched entry point. invoke hashes the
 * requested method name, confirms the match against a string built at call time by decodeString or
 * decodeText, and then calls the matching private accessor with arguments taken from the list by
 * getArg. The plain fields and the data object are separate stores: get/set/add methods touch the
 * fields, read/write methods touch data, and toJson combines both. Two static counters, sequence
 * and lastSequence, are rewritten modulo 128 by most methods and shared by every instance. Each
 * decoder locks on its own static state object before using it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers reach every accessor through invoke. All other methods are private and are picked by
 * name at run time.
 */
public class BridgeHandler extends FunctionBase implements BridgeInterface {
	/**
	 * Counter shared by all instances. Methods set one counter from the other plus a constant,
	 * modulo 128, so after any write it lies in 0..127. For example, with lastSequence at 0,
	 * getUrl sets sequence to 21 and then to 99.
	 */
	private static int sequence = 1;
	private static int lastSequence =  0;

/**
 * decodeString clones this table for every call, so the static array itself is never passed to
 * expandKey. Entries 0 to 15 are used one per round, and entries 16 and 17 are XORed into the
 * halves after the rounds.
 */
private static int[] keyWords = {1122025174, -1869579844, -1080471001,
  -865981604, 1485010041, -506251187, -1638781872, -665994277,
  -180355088, -1892867241, 1438812580, -1720217503, -1937853768,
  934023997, -885642252, 45666719, -1548247965, 462184411
};
/**
 * decodeText adds this to base2 to get positions in byteTable or shortTable.
 */
private static int key_offset = -890375347;
/**
 * decodeText adds this to its off argument to get the character count. For example, off = -70
 * gives 10 characters.
 */
private static int shift_base = 80;
/**
 * decodeText adds this to its leng argument to form the first output character.
 */
private static int xor_salt = 184432592;
/**
 * Read by decodeText in place of byteTable, but only when byteTable is null.
 */
private static short[] shortTable;
/**
 * decodeText reads this table backward from a computed start. Each entry, plus mult and XORed with
 * key, is a delta added to the previous character.
 */
private static byte[] byteTable = {
  86,0x54,-0x7A,0x53,-0x48,0x74,-0x52,0x51
  ,-0x57,0x56,-0x5F,-0x52,0x4C,-0x4F,-0x80,0x6E
  ,-0x54,0x51,13,-0x16,0x16,-0xA,-7,-0x2A
  ,39,-8,9,44,-0x35,38,-0x2C,39
  ,0x2B,-0x30,-0x36,57,-0x2A,-0x2B,-0x3F,0x3C
  ,-0x25,0x36,-0x3C,0x37,0x3B,-0x40,-0x26,41
  ,-0x3A,-0x3B,-0x5E,0x51,93,-0x5A,-0x44,0x4F
  ,-0x45,119,-0x53,0x52,-0x56,0x55,-0x5E,-0x53
  ,0x4F,-0x4E,-0x7D,0x6D,-0x51,94,-0x21,0x2C
  ,32,-0x25,-0x3F,50,-0x3A,10,-0x30,47
  ,-0x29,40,-0x21,-0x30,50,-0x31,-2,16
  ,-0x2E,47,-0x3B,0x36,0x3A,-0x3F,-0x25,32
  ,61,-0x26,38,-0x3A,-0x37,-0x1A,0x17,-0x38
  ,0x35,28,-0x11,-0x1D,24,2,-7,-0x1C
  ,3,-0x12,28,-0x11,-0x1D,24,2,-0x3F
  ,17,-0x20,-0x68,0x6B,0x67,-0x64,-0x7A,0x7D
  ,0x60,-0x79,0x6A,-0x68,0x6B,0x67,-0x64,-0x7A
  ,69,-0x6B,0x68,43,40,-3,49,-0x2A
  ,37,41,-0x2E,-0x38,53,-0x27,38,-0x22
  ,33,-0x2A,-0x27,0x3B,-0x3A,-9,25,-0x25
  ,42,-0x78,-0x75,94,-0x54,-0x74,0,0
  ,0,0,0,0,0,0,0,0
  ,0
};

/**
 * Free-form JSON store behind the read and write methods and getData. It is not synchronized with
 * the plain fields. toJson nests its string form only when it has at least one key.
 */
private final JSONObject data = new JSONObject();
/**
 * Kept free of empty strings and duplicates by addTag, in insertion order. toJson emits it as an
 * array only when it is non-empty.
 */
private final List<String> tags = new ArrayList<String>();

/**
 * These plain fields are set by the setters. toJson writes description only when session is also
 * non-null.
 */
private String description;
private Mode session;
private String url;
private String title;

	/**
	 * Returns the description field. lastSequence becomes (sequence + 101) % 128.
	 */
	private String getDescription() {
        int i = sequence+101;
        lastSequence = i%128;
        int obj;
        if (i%2 != 0) {
            obj = 90;
        } else {
            obj = 9;
        }
        String str;
        if (obj != 9) {
            str = description;
            int i2 = 19/0;
        } else {
            str = description;
        }
        return str;
    }

	/**
	 * Stores str as the description, null included, and advances lastSequence twice from the
	 * current sequence.
	 */
	private void setDescription(String str) {
        int i = sequence;
        int i2 = i + 125;
        lastSequence = i2%128;
        boolean z = i2%2 != 0;
        description = str;
        if (z) {
            int i3 = 42/0;
        }
        int i4 = i+79;
        lastSequence =  i4%128;
        int i5 = i4%2;
    }

	/**
	 * Returns the stored Mode or null. invoke turns it into its int value before it reaches the
	 * caller.
	 */
	private Mode getSession() {
        int i = sequence;
        int i1 = i + 53;
        lastSequence = i1%128;
        int i2 = i1%2;
        Mode mode = session;
        int i3 = i+117;
        lastSequence =  i3%128;
        int i4 = i3%2;
        return mode;
    }

	/**
	 * Stores mode. The counters are chained here: sequence is computed from lastSequence, then
	 * lastSequence from the new sequence.
	 */
	private void setSession(Mode mode) {
        int i = lastSequence+25;
        sequence = i%128;
        int obj;
        if (i%2 == 0) {
            obj = 76;
        } else {
            obj = 35;
        }
        session = mode;
        if (obj == 76) {
            ((BridgeHandler) null).superHashCode();
        }
        i = sequence+15;
        lastSequence = i%128;
        int obj2;
        if (i%2 != 0) {
            obj2 = 92;
        } else {
            obj2 = 41;
        }
        if (obj2 != 92) {
        } else {
            int length = ((Object[]) null).length;
        }
    }

	/**
	 * Returns the url field. Only sequence is advanced here, both times from lastSequence.
	 */
	private String getUrl() {
        int i = lastSequence+21;
        sequence = i%128;
        int i2 = i%2;
        String str = url;
        i = lastSequence+99;
        sequence = i%128;
        int i3 = i%2;
        return str;
    }

	/**
	 * Stores str as the url and updates sequence from lastSequence.
	 */
	private void setUrl(String str) {
        int i = lastSequence+59;
        sequence = i%128;
        int obj;
        if (i%2 == 0) {
            obj = 63;
        } else {
            obj = 2;
        }
        url = str;
        if (obj == 63) {
            int length = ((Object[]) null).length;
        }
    }

	/**
	 * Returns the title field. It touches only sequence, like getUrl.
	 */
	private String getTitle() {
        int i = lastSequence+55;
        sequence = i%128;
        int i2 = i%2;
        String str = title;
        i = lastSequence+23;
        sequence = i%128;
        int i3 = i%2;
        return str;
    }

	/**
	 * Stores str as the title without any validation, null included.
	 */
	private void setTitle(String str) {
        int i = lastSequence+99;
        sequence = i%128;
        int i2 = i%2;
        title = str;
        i = lastSequence+57;
        sequence= i%128;
        int i3 = i%2;
    }

	/**
	 * Returns the live tags list itself, so changes a caller makes to it show up in later toJson
	 * and hasContent results.
	 */
	private List<String> getTags() {
        int i = sequence+29;
        lastSequence = i%128;
        int i2 = i%2;
        List<String> list = tags;
        i2 = lastSequence+107;
        sequence = i2%128;
        if (i2%2 == 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

	/**
	 * TextUtils.isEmpty is true for both null and "", so neither is ever added. contains uses
	 * equals, so a second "a" is dropped and order stays as first added.
	 */
	private void addTag(String str) {
        int i = sequence+65;
        lastSequence = i%128;
        boolean z = i%2 != 0;
        if (z) {
            z = TextUtils.isEmpty(str);
            int length = ((Object[]) null).length;
            if (z) {
                return;
            }
        } else if (TextUtils.isEmpty(str)) {
            return;
        }
        i = sequence+47;
        lastSequence = i%128;
        int i2 = i%2;
        // The duplicate check runs before the add, which keeps the list set-like without any other
        // structure.
        if (!tags.contains(str)) {
            i2 = sequence+123;
            lastSequence = i2%128;
            if (i2%2 != 0) {
                tags.add(str);
                int i3 = 13/0;
            } else {
                tags.add(str);
            }
        }
    }

	/**
	 * Every element goes through addTag, so nulls, empty strings and duplicates inside list are
	 * filtered the same way. list itself must be non-null, or iterator() throws
	 * NullPointerException.
	 */
	private void addTags(List<String> list) {
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            int i = sequence+125;
            lastSequence = i%128;
            if (i%2 != 0) {
                addTag(iterator.next());
                int i2 = 38/0;
            } else {
                addTag(iterator.next());
            }
            int i3 = sequence+99;
            lastSequence = i3%128;
            int i4 = i3%2;
        }
    }

	/**
	 * optString returns "" rather than null when the key is absent, so callers always get a
	 * String. The value comes from data, not from the description field.
	 */
	private String readDescription() {
        int i = sequence + 77;
        lastSequence = i%128;
        int i2 = i%2;
        String str = data.optString(JsonKeys.decodedText13);
        i2 = lastSequence + 79;
        sequence = i2%128;
        int i3 = 0;
        if (i2%2 == 0) {
            i3 = 1;
        }
        if (i3 == 1) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

	/**
	 * Writes str into data under the description key. A JSONException is swallowed, so a failed
	 * put leaves data as it was and reports nothing.
	 */
	private void writeDescription(String str) {
        int i = sequence + 73;
        lastSequence = i%128;
        boolean z = i%2 != 0;
        if (z) {
            try {
                data.put(JsonKeys.decodedText13, str);
                int length = ((Object[]) null).length;
            } catch (JSONException e) {
            }
        } else {
            try {
                data.put(JsonKeys.decodedText13, str);
            } catch (JSONException e) {
            }
        }
    }

	/**
	 * Reads the decodedText16 key from data, the key writeTitle also uses. It returns "" when
	 * nothing was written.
	 */
	private String readTitle() {
        int i = sequence + 77;
        lastSequence = i%128;
        int i2 = i%2;
        String str = data.optString(JsonKeys.decodedText16);
        i2 = lastSequence + 123;
        sequence = i2%128;
        int i3 = 0;
        if (i2%2 == 0) {
            i3 = 1;
        }
        if (i3 == 1) {
            int i4 = 33/0;
        }
        return str;
    }

	/**
	 * On a JSONException the method returns before touching the counters again. Otherwise sequence
	 * and then lastSequence are advanced.
	 */
	private void writeTitle(String str) {
        int i = lastSequence + 121;
        sequence = i%128;
        int i2 = 0;
        if (i%2 == 0) {
            i2 = 1;
        }
        try {
            data.put(JsonKeys.decodedText16, str);
        } catch (JSONException e) {
            return;
        }
        if (i2 == 1) {
            ((BridgeHandler) null).superHashCode();
        }
        i = sequence + 27;
        lastSequence = i%128;
        if (i%2 != 0) {
            int i3 = 44/0;
        }
    }

	/**
	 * Returns a String typed as Object, taken from data under decodedText17, or "" when the key is
	 * absent.
	 */
	private Object readUrl() {
        int i = sequence + 19;
        lastSequence = i%128;
        int obj;
        if (i%2 != 0) {
            obj = 27;
        } else {
            obj = 14;
        }
        String str;
        if (obj != 14) {
            str = data.optString(JsonKeys.decodedText17);
            ((BridgeHandler) null).superHashCode();
        } else {
            str = data.optString(JsonKeys.decodedText17);
        }
        i = sequence + 59;
        lastSequence = i%128;
        if (i%2 != 0) {
            obj = 39;
        } else {
            obj = 89;
        }
        if (obj != 39) {
        } else {
            int length = ((Object[]) null).length;
        }
        return str;
    }

	/**
	 * Puts str into data under decodedText17. A JSONException ends the method early and skips the
	 * second counter update.
	 */
	private void writeUrl(String str) {
        int i = lastSequence + 41;
        sequence = i%128;
        boolean z = i%2 != 0;
        try {
            data.put(JsonKeys.decodedText17, str);
        } catch (JSONException e) {
            return;
        }
        if (!z) {
            int length = ((Object[]) null).length;
        }
        i = lastSequence + 55;
        sequence = i%128;
        boolean z2 = i%2 != 0;
        if (!z2) {
            int length2 = ((Object[]) null).length;
        }
    }
	
	/**
	 * Reads the tag key of data as a single string. Tags added through addTag live in the tags
	 * list and are not visible here.
	 */
	private String readTags() {
        int i = lastSequence +47;
        sequence = i%128;
        int obj;
        if (i%2 == 0) {
            obj = 0;
        } else {
            obj = 1;
        }
        String str;
        if (obj != 1) {
            str = data.optString(JsonKeys.decodedText23);
            int length = ((Object[]) null).length;
        } else {
            str = data.optString(JsonKeys.decodedText23);
        }
        return str;
    }

	/**
	 * Stores str under the tag key of data as one string. It does not touch the tags list.
	 */
	private void writeTags(String str) {
        int i = sequence + 3;
        lastSequence = i %128;
        int i2 = i %2;
            try {
		data.put(JsonKeys.decodedText23, str);
                    } catch (JSONException e) {
                        return;
                    }
        i2 = lastSequence+71;
        sequence= i2 %128;
        int i3 = i2 %2;
    }
	
	/**
	 * Returns the data field itself, not a copy. Puts made through it are seen by the read
	 * methods, by writes and by toJson.
	 */
	private JSONObject getData() {
        int i = lastSequence+33;
        sequence = i%128;
        int obj;
        if (i%2 == 0) {
            obj = 3;
        } else {
            obj = 84;
        }
        JSONObject jSONObject;
        if (obj != 84) {
            jSONObject = data;
            int i2 = 2/0;
        } else {
            jSONObject = data;
        }
        return jSONObject;
    }

	/**
	 * True when any of description, url or title is non-empty, or when tags has an entry. data is
	 * never consulted. For example, with description null, url "" and title "x", the second check
	 * fails on the title and z becomes true.
	 */
	private Object hasContent() {
        boolean z = false;
        if (!TextUtils.isEmpty(description)) {
            z = true;
        } else {
            int i = lastSequence+7;
            sequence = i%128;
            int i2 = i%2;
            // The three checks are joined with &&, so the first non-empty field stops the test and
            // sets z.
            if (TextUtils.isEmpty(url) && TextUtils.isEmpty(title) && tags.size() <= 0) {
                i = lastSequence+115;
                sequence= i%128;
                int i3 = i%2;
            } else {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }

	/**
	 * Builds a fresh object on each call. putOpt skips null values, so unset url or title keys are
	 * simply absent.
	 */
	private JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (description != null) {
                int i = sequence+113;
                lastSequence = i%128;
                boolean z = i%2 != 0;
                if (z) {
                    int length = ((Object[]) null).length;
                }
                // description and session are written as a pair. If either is null, neither key
                // appears.
                if (session != null) {
                    jSONObject.putOpt(JsonKeys.decodedText13, description);
                    jSONObject.putOpt(JsonKeys.decodedText14, session.getValue());
                }
            }
            jSONObject.putOpt(JsonKeys.decodedText16, url);
            jSONObject.putOpt(JsonKeys.decodedText17, title);
            if (tags.size() > 0) {
                // JSONArray is built from the list's current contents at this moment.
                JSONArray jSONArray = new JSONArray(tags);
                jSONObject.putOpt(JsonKeys.decodedText23, jSONArray);
            }
            // data is nested as its serialized string, not as an object, through the
            // instrumentation helper's toString.
            if (data.length() > 0) {
                jSONObject.putOpt(JsonKeys.decodedText18, !(data instanceof JSONObject) ? data.toString() : JSONObjectInstrumentation.toString(data));
            }
        } catch (JSONException unused) {
        }
		// A JSONException anywhere above ends the filling early. The object is then returned with
		// whatever keys were already put.
		int i = lastSequence + 57;
		sequence = i % 128;
		boolean z0 = i % 2 != 0;
        return jSONObject;
    }


	/**
	 * Two-stage lookup. A switch on str.hashCode() picks a candidate, then equals against the
	 * decoded name confirms it, because different names can share a hash. Anything unmatched
	 * leaves index at -1, falls past the second switch and returns null. Setters and add methods
	 * return null, and getters return their value.
	 */
	@Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
		// These are final locals with constant initializers, so Java accepts them as case labels
		// in the second switch. The numbers need only be distinct.
		final int index_getDescription = 0;
		final int index_setDescription = 1;
		final int index_getSession = 2;
		final int index_setSession = 3;
		final int index_getUrl = 4;
		final int index_setUrl = 5;
		final int index_getTitle = 6;
		final int index_setTitle = 7;
		final int index_getTags = 8;
		final int index_addTag = 9;
		final int index_addTags = 10;
		final int index_readDescription = 11;
		final int index_writeDescription = 12;
		final int index_readTitle = 13;
		final int index_writeTitle = 14;
		final int index_readUrl = 15;
		final int index_writeUrl = 16;
		final int index_readTags = 17;
		final int index_writeTags = 18;
		final int index_getData = 19;
		final int index_hasContent = 20;
		final int index_toJson = 21;
		int index;

		// Method names are matched against decoded string constants
		switch (str.hashCode()) {
		// Each case compares against its decoded string. If the text differs even though the hash
		// matched, the result is -1, not a wrong accessor.
		case -2118395364:
			if (str.equals(decodeString(new int[]{-1291757253, 1609858340, -460643028, 970155695, 2100232763, 935202607,
					983414918, -605547448}, 15 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
				index = index_getDescription;
				break;
			}
			index = -1;
			break;
		case -1836320845:
			// Here the name comes from decodeText. The five arguments set the key, the delta
			// offset, the table start, the length and the first character.
			if (str.equals(decodeText((byte) (-42 - View.MeasureSpec.getSize(0)),
					(short) (ViewConfiguration.getTapTimeout() >> 16), Color.rgb(0, 0, 0) + 907152590,
					(ViewConfiguration.getKeyRepeatTimeout() >> 16) - 68,
					-184432496 - TextUtils.indexOf("", '0', 0)).intern())) {
				index = index_addTag;
				break;
			}
			index = -1;
			break;
		case -1700761801: {
			byte b = (byte) (-9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
			float complexToFloat = TypedValue.complexToFloat(0);
			if (str.equals(decodeText(b, (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
					(ViewConfiguration.getWindowTouchSlop() >> 8) + 890375365,
					TextUtils.lastIndexOf("", '0', 0) - 69, android.os.Process.getGidForName("") - 184432488)
					.intern())) {
				index = index_getUrl;
				break;
			}
			index = -1;
			break;
		}
		case -1409157227:
			if (str.equals(decodeString(new int[]{422182724, -1413115226, -514315158, 1568019558, 2130231409, 976532294,
					-1690914230, -2039035176}, 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
				index = index_getTags;
				break;
			}
			index = -1;
			break;
		case -1296571754:
			if (str.equals(decodeString(new int[]{1576759104, 1239838936, 2106816878, -1974932384, 1068002167, -1563048755,
					-514315158, 1568019558, -1494862430, 785691315},
					17 - ExpandableListView.getPackedPositionType(0L)).intern())) {
				index = index_writeUrl;
				break;
			}
			index = -1;
			break;
		case -1247838300: {
			byte b = (byte) (Color.argb(0, 0, 0, 0) - 44);
			short s1 = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
			float maxVolume = AudioTrack.getMaxVolume();
			if (str.equals(decodeText(b, s1, 890375487 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
					(android.os.Process.getThreadPriority(0) + 20 >> 6) - 57,
					-184432489 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
				index = index_getData;
				break;
			}
			index = -1;
			break;
		}
		case -1207642840:
			if (str.equals(decodeString(new int[]{417659926, -422863092, -460643028, 970155695, 2100232763, 935202607,
					983414918, -605547448}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15).intern())) {
				// The counters move only on a confirmed match. The index chosen does not depend on
				// them.
				int i1 = lastSequence + 49;
				sequence = i1 % 128;
				int i2 = i1 % 2;
				index = index_setDescription;
				break;
			}
			index = -1;
			break;
		case -1091371232: {
			byte b = (byte) (-59 - (byte) KeyEvent.getModifierMetaStateMask());
			short s1 = (short) TextUtils.getOffsetAfter("", 0);
			int i1 = Gravity.getAbsoluteGravity(0, 0) + 890375385;
			int i2 = -67 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			if (str.equals(decodeText(b, s1, i1, i2,
					-184432496 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
					.intern())) {
				index = index_addTags;
				break;
			}
			index = -1;
			break;
		}
		case -869156349: {
			float scrollFriction = ViewConfiguration.getScrollFriction();
			if (str.equals(decodeText((byte) (120 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
					(short) Color.green(0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 890375508,
					-75 - TextUtils.indexOf("", '0', 0),
					-184432476 - ExpandableListView.getPackedPositionType(0L)).intern())) {
				index = index_toJson;
				break;
			}
			index = -1;
			break;
		}
		case -772930430: {
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			byte b = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 93);
			short s1 = (short) Drawable.resolveOpacity(0, 0);
			int i1 = KeyEvent.getDeadChar(0, 0) + 890375347;
			int i2 = -61 - View.getDefaultSize(0, 0);
			float scrollFriction = ViewConfiguration.getScrollFriction();
			if (str.equals(decodeText(b, s1, i1, i2,
					(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 184432478).intern())) {
				index = index_setSession;
				break;
			}
			index = -1;
			break;
		}
		case -407028174:
			if (str.equals(decodeString(new int[]{1558576581, 1132671019, -2086025642, 889194713, 47711901, -1016471714,
					1852962934, -11860296}, 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
				index = index_readTitle;
				break;
			}
			index = -1;
			break;
		case -356418934: {
			int[] is = {-1121133189, 831597712, 2106816878, -1974932384, 1068002167, -1563048755, -514315158,
					1568019558, -1494862430, 785691315};
			long uptimeMillis = SystemClock.uptimeMillis();
			if (str.equals(decodeString(is, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
				int i1 = sequence + 29;
				lastSequence = i1 % 128;
				int i2 = i1 % 2;
				index = index_readUrl;
				break;
			}
			index = -1;
			break;
		}
		case -140869031: {
			byte b = (byte) (30 - TextUtils.getOffsetBefore("", 0));
			float maxVolume = AudioTrack.getMaxVolume();
			if (str.equals(decodeText(b, (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
					890375452 - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0') - 61,
					TextUtils.getTrimmedLength("") - 184432489).intern())) {
				index = index_readTags;
				break;
			}
			index = -1;
			break;
		}
		case 205499235:
			if (str.equals(decodeText((byte) (-35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
					(short) KeyEvent.normalizeMetaState(0), TextUtils.lastIndexOf("", '0', 0) + 890375418,
					-11 - AndroidCharacter.getMirror('0'),
					ExpandableListView.getPackedPositionGroup(0L) - 184432477).intern())) {
				int i1 = lastSequence + 85;
				sequence = i1 % 128;
				int i2 = i1 % 2;
				index = index_writeDescription;
				break;
			}
			index = -1;
			break;
		case 236043435:
			if (str.equals(decodeString(new int[]{1805520757, 1834036037, -2086025642, 889194713, -831713779, 36503607},
					10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
				index = index_setUrl;
				break;
			}
			index = -1;
			break;
		case 770797430: {
			if (!str.equals(decodeString(new int[]{-1291757253, 1609858340, -460643028, 970155695, 2100232763, 935202607,
					618237566, 363707624, 514026949, -171816407}, 19 - TextUtils.getOffsetBefore("", 0))
					.intern())) {
				index = -1;
				break;
			}
			// The shared counter is advanced here; the index does not depend on it.
			int i1 = lastSequence + 55;
			sequence = i1 % 128;
			index = index_getSession;
			break;
		}
		case 779164621: {
			byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 102);
			short s1 = (short) View.combineMeasuredStates(0, 0);
			float complexToFloat = TypedValue.complexToFloat(0);
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			if (str.equals(decodeText(b, s1, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 890375469,
					(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 62,
					KeyEvent.getDeadChar(0, 0) - 184432477).intern())) {
				int i1 = lastSequence + 83;
				sequence = i1 % 128;
				index = index_writeTags;
				break;
			}
			index = -1;
			break;
		}
		case 1308044955:
			if (str.equals(decodeString(new int[]{1576759104, 1239838936, 2106816878, -1974932384, -919809869, -778803647},
					11 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
				index = index_setTitle;
				break;
			}
			index = -1;
			break;
		case 1396624783:
			if (str.equals(decodeString(new int[]{-1121133189, 831597712, 2106816878, -1974932384, -919809869, -778803647},
					11 - TextUtils.indexOf("", "", 0, 0)).intern())) {
				index = index_getTitle;
				break;
			}
			index = -1;
			break;
		case 1924460979:
			if (str.equals(decodeString(new int[]{1489428011, 323678732, -460643028, 970155695, 2100232763, 935202607,
					710014114, -1771496008, -2131286411, -440704965},
					(byte) KeyEvent.getModifierMetaStateMask() + 18).intern())) {
				index = index_hasContent;
				break;
			}
			index = -1;
			break;
		case 1964255575: {
			byte b = (byte) (-96 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
			short s1 = (short) (ViewConfiguration.getTapTimeout() >> 16);
			int i1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 890375397;
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			if (str.equals(decodeText(b, s1, i1,
					(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 58,
					ExpandableListView.getPackedPositionGroup(0L) - 184432489).intern())) {
				index = index_readDescription;
				break;
			}
			index = -1;
			break;
		}
		case 2056496294: {
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			byte b = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 56);
			short s1 = (short) ExpandableListView.getPackedPositionType(0L);
			float maxVolume = AudioTrack.getMaxVolume();
			if (str.equals(decodeText(b, s1, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 890375436,
					Color.alpha(0) - 64, -184432478 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
				index = index_writeTitle;
				break;
			}
			index = -1;
			break;
		}
		default:
			index = -1;
			break;
		}

		// Argument extraction happens here, so a list missing element 0 fails only after the name
		// has matched.
		switch (index) {
		case index_getDescription:
			return getDescription();
		case index_setDescription:
			setDescription(getArg(list, 0, String.class));
			return null;
		case index_getSession:
			// getSession is called twice, and each call advances the counters again. A null
			// session yields null instead of a Mode value.
			return getSession() != null ? getSession().getValue() : null;
		case index_setSession:
			// The Integer argument is unboxed, so a null element throws NullPointerException
			// before Mode.fromValue runs.
			setSession(Mode.fromValue(getArg(list, 0, Integer.class).intValue()));
			return null;
		case index_getUrl:
			return getUrl();
		case index_setUrl:
			setUrl(getArg(list, 0, String.class));
			return null;
		case index_getTitle:
			return getTitle();
		case index_setTitle: {
			setTitle(getArg(list, 0, String.class));
			int i1 = lastSequence + 49;
			sequence = i1 % 128;
			int i2 = i1 % 2;
			return null;
		}
		case index_getTags:
			return getTags();
		case index_addTag:
			addTag(getArg(list, 0, String.class));
			return null;
		case index_addTags:
			// The raw List is passed straight to addTags, whose loop expects String elements.
			addTags(getArg(list, 0, List.class));
			return null;
		case index_readDescription:
			return readDescription();
		case index_writeDescription:
			writeDescription(getArg(list, 0, String.class));
			return null;
		case index_readTitle:
			return readTitle();
		case index_writeTitle:
			writeTitle(getArg(list, 0, String.class));
			return null;
		case index_readUrl:
			return readUrl();
		case index_writeUrl:
			writeUrl(getArg(list, 0, String.class));
			return null;
		case index_readTags:
			return readTags();
		case index_writeTags:
			writeTags(getArg(list, 0, String.class));
			return null;
		case index_getData:
			return getData();
		case index_hasContent:
			return hasContent();
		case index_toJson:
			// The counter update after toJson does not affect the returned object.
			JSONObject jsonObject = toJson();
			int i0 = sequence + 13;
			lastSequence = i0 % 128;
			boolean z = i0 % 2 == 0;
			return jsonObject;
		}
		// This is reached for index -1, that is, any name that did not confirm in the first
		// switch.
		return null;
	}



	// Decodes an int-encoded string constant with the block cipher key table
	private static String decodeString(int[] paramArrayOfInt, int paramInt)
  {
    // BlockCipherState.index, left and right are static and shared. The lock keeps two concurrent
    // calls from interleaving them. Input is consumed two ints at a time, so an odd-length array
    // would read past its end at index + 1.
    synchronized (BlockCipherState.lock)
    {
      char[] arrayOfChar1 = new char[4];
      // Each input int yields two chars, so 8 ints give 16 chars before the final truncation.
      char[] arrayOfChar2 = new char[paramArrayOfInt.length << 1];
      int[] arrayOfInt = (int[])keyWords.clone();
      BlockCipherState.index = 0;
      while (BlockCipherState.index < paramArrayOfInt.length)
      {
        // Each int is split into high and low 16-bit chars and then rebuilt. left and right end up
        // equal to the two input ints.
        arrayOfChar1[0] = (char)(paramArrayOfInt[BlockCipherState.index] >> 16);
        arrayOfChar1[1] = (char)paramArrayOfInt[BlockCipherState.index];
        arrayOfChar1[2] = (char)(paramArrayOfInt[(BlockCipherState.index + 1)] >> 16);
        arrayOfChar1[3] = (char)paramArrayOfInt[(BlockCipherState.index + 1)];
        BlockCipherState.left = (arrayOfChar1[0] << 16) + arrayOfChar1[1];
        BlockCipherState.right = (arrayOfChar1[2] << 16) + arrayOfChar1[3];
        BlockCipherState.expandKey(arrayOfInt);
        int i = 0;
        // Sixteen rounds run. Each one XORs a key word into left, mixes left into right, and swaps
        // the halves.
        for (;;)
        {
          if (i >= 16) {
            break;
          }
          BlockCipherState.left ^= arrayOfInt[i];
          BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^ BlockCipherState.right;
          int temp = BlockCipherState.left;
          BlockCipherState.left = BlockCipherState.right;
          BlockCipherState.right = temp;
          i += 1;
        }
        // This swap cancels the last round's swap before the halves are XORed with key words 17
        // and 16.
        int temp = BlockCipherState.left;
        BlockCipherState.left = BlockCipherState.right;
        BlockCipherState.right = temp;
        BlockCipherState.right ^= arrayOfInt[16];
        BlockCipherState.left ^= arrayOfInt[17];
        arrayOfChar1[0] = (char)(BlockCipherState.left >>> 16);
        arrayOfChar1[1] = (char)BlockCipherState.left;
        arrayOfChar1[2] = (char)(BlockCipherState.right >>> 16);
        arrayOfChar1[3] = (char)BlockCipherState.right;
        // expandKey runs on the same clone before and after each block. The second call's effect
        // on the clone carries into the next block.
        BlockCipherState.expandKey(arrayOfInt);
        // index steps by 2 ints per block, so the output offset is index * 2. For example, index 2
        // writes chars 4 to 7.
        arrayOfChar2[(BlockCipherState.index << 1)] = arrayOfChar1[0];
        arrayOfChar2[((BlockCipherState.index << 1) + 1)] = arrayOfChar1[1];
        arrayOfChar2[((BlockCipherState.index << 1) + 2)] = arrayOfChar1[2];
        arrayOfChar2[((BlockCipherState.index << 1) + 3)] = arrayOfChar1[3];
        BlockCipherState.index += 2;
      }
      // Only the first paramInt chars are kept. For example, 16 decoded chars with paramInt 15
      // give a 15-character string. paramInt must not exceed twice the input length.
      String str = new String(arrayOfChar2, 0, paramInt);
      return str;
    }
  }

	// Decodes a string constant from the byte table, each char a delta on the previous one
	private static String decodeText(byte base, short mult, int base2, int off, int leng)
  {
    // All cursor state lives in static TextCipherState fields, so the lock serializes callers. If
    // the count i is zero or negative, the builder stays empty and "" is returned.
    synchronized (TextCipherState.lock)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      int i = shift_base + off;
      int j;
      // i equals -1 only when off is -81. In that case the length is read from the table instead
      // of being taken from off.
      if (i == -1) {
        j = 1;
      }
      else {
        j = 0;
      }
      if (j != 0)
        if (byteTable != null) {
          i = (byte) (byteTable[(key_offset + base2)] + shift_base);
        }else
          i = (short) (shortTable[(key_offset + base2)] + shift_base);
      if (i > 0)
      {
        // The start position depends on base2, the count, key_offset and the j flag. The table is
        // then walked downward, one entry per character after the first.
        TextCipherState.index = (base2 + i - 2 + key_offset + (j != 0 ? 1 : 0));
        TextCipherState.key = base;
        // The first character comes directly from leng plus xor_salt. It uses no table entry.
        TextCipherState.current = (char)(leng + xor_salt);
        localStringBuilder.append(TextCipherState.current);
        TextCipherState.previous = TextCipherState.current;
        TextCipherState.counter = 1;
        while (TextCipherState.counter < i)
        {
          if (byteTable != null) {
            // The sum is cast to char, so it wraps at 16 bits. Each character depends on every
            // earlier one, so a wrong delta corrupts the rest of the string.
            TextCipherState.current = (char)(TextCipherState.previous + ((byte)(byteTable[(TextCipherState.index--)] + mult) ^ TextCipherState.key));
          } else {
            TextCipherState.current = (char)(TextCipherState.previous + ((short)(shortTable[(TextCipherState.index--)] + mult) ^ TextCipherState.key));
          }
          localStringBuilder.append(TextCipherState.current);
          TextCipherState.previous = TextCipherState.current;
          TextCipherState.counter += 1;
        }
      }
      String str = localStringBuilder.toString();
      return str;
    }
  }

	/**
	 * Returns the superclass hashCode for this instance.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
