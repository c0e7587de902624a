package com.ironsource.adqualitysdk.sdk.bridge;
import android.view.Gravity;
import android.widget.ExpandableListView;

public abstract class ClassLookup extends Action2 {

	private static int callCounter;
	private static int flipIndex = 1;
	private static int index1;
	private static long keyValue;
	private static char cursor = '\u2234';

	ClassLookup(String str) {
		super(str);
	}

	@Override
	public final String getDecodedPart() {
		int i = callCounter + 107;
		flipIndex = i % 128;
		int i1 = i % 2;
		String source = getSource();
		if ((source != null ? 0 : 1) != 0) {
			return null;
		}
		int i2 = callCounter + 55;
		flipIndex = i2 % 128;
		return (i2 % 2 == 0 ? 1 : 0) != 1
				? source.split(decryptString(ExpandableListView.getPackedPositionGroup(0L) + 677087348,
				(char) (50494 - Gravity.getAbsoluteGravity(0, 0)), "\u62e8", "\u7474\u5b88\u3e28\u11c5", "\u0000\u0000\u0000\u0000")
				.intern())[1]
				: source.split(decryptString(677087348 >>> ExpandableListView.getPackedPositionGroup(0L),
				(char) (50494 % Gravity.getAbsoluteGravity(0, 0)), "\u62e8", "\u7474\u5b88\u3e28\u11c5", "\u0000\u0000\u0000\u0000")
				.intern())[0];
	}

	// Decodes an obfuscated string with a keyed mixing stream over the given key and state arrays.
	private static String decryptString(int i, char c, String str, String str2, String str3) {
		char[] cArr = str3 == null ? (char[]) null : str3.toCharArray();
		char[] cArr2 = str2 == null ? (char[]) null : str2.toCharArray();
		char[] cArr3 = str == null ? (char[]) null : str.toCharArray();
		String result;
		synchronized (KeyedCipherState.lock) {
			char[] key = (char[]) cArr2.clone();
			char[] state = (char[]) cArr.clone();
			key[0] = (char) (c ^ key[0]);
			state[2] += (char) i;
			int length = cArr3.length;
			char[] cArr4 = new char[length];
			KeyedCipherState.index = 0;
			while (KeyedCipherState.index < length) {
				int i2 = (KeyedCipherState.index + 2) % 4;
				int i3 = (KeyedCipherState.index + 3) % 4;
				KeyedCipherState.temp = (char) ((key[KeyedCipherState.index % 4] * 32718 + state[i2]) % 65535);
				state[i3] = (char) ((key[i3] * 32718 + state[i2]) / 65535);
				key[i3] = KeyedCipherState.temp;
				int position = KeyedCipherState.index;
				char current = cArr3[KeyedCipherState.index];
				cArr4[position] = (char) (int) (key[i3] ^ current ^ keyValue ^ index1 ^ cursor);
				KeyedCipherState.index++;
			}
			result = new String(cArr4);
		}
		return result;
	}

	public static final class BuiltinMacros extends ClassLookup {

		private static int cycleCounter;
		private static int cycleIndex = 1;
		private static char[] buffer;
		private static long seedValue;

		BuiltinMacros(String str) {
			super(str);
		}
	}
}
