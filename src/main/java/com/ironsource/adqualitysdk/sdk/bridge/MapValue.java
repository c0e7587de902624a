package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapValue extends Node {
    private static char gridSize = '\u0005';
    // Opaque control-flow state
    private static int opaqueCounter = 1;
    private static int opaqueState;
    private static char[] grid = {};
    private Map<String, Node> entries = new HashMap<>();

    public MapValue(Map<String, Node> map, AdEvent adEvent) {
        super(adEvent);
        for (String next : map.keySet()) {
            this.entries.put(StringPool.normalize(next), map.get(next));
        }
    }

    @Override
    public final ValueHolder execute(Context2 context, Session session) {
        JSONObject jSONObject = new JSONObject();
        Iterator<String> it = this.entries.keySet().iterator();
        int i = opaqueCounter + 113;
        opaqueState = i % 128;
        int i1 = i % 2;
        while ((it.hasNext() ? 17 : 64) != 64) {
            int i2 = opaqueState + 57;
            opaqueCounter = i2 % 128;
            int i3 = i2 % 2;
            String next = it.next();
            ValueHolder holder = this.entries.get(next).process(context, session);
            try {
                jSONObject.put(next, holder.getValue());
            } catch (JSONException e) {
                ErrorReporter.report(session.getTag(),
                        new StringBuilder()
                        .append(decode((byte) (66 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        "",
                        24 - (byte) KeyEvent.getModifierMetaStateMask()).intern()).append(describe()).toString(), e);
            }
        }
        ValueHolder valueHolder = new ValueHolder(jSONObject);
        int i2 = opaqueCounter + 59;
        opaqueState = i2 % 128;
        if ((i2 % 2 != 0 ? 12 : 38) != 12) {
            return valueHolder;
        }
        try {
            int i3 = 79 / 0;
            return valueHolder;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 92), "",
                Color.rgb(0, 0, 0) + 16777217).intern());
        Iterator<String> iterator = this.entries.keySet().iterator();
        int first = 1;
        while ((iterator.hasNext() ? 76 : 38) != 38) {
            int i1 = opaqueState + 125;
            opaqueCounter = i1 % 128;
            String str;
            separator: {
                if ((i1 % 2 == 0 ? 0 : 1) != 1) {
                    str = iterator.next();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (first != 0) {
                        break separator;
                    }
                } else {
                    str = iterator.next();
                    if (first != 0) {
                        break separator;
                    }
                }
                int i2 = opaqueState + 87;
                opaqueCounter = i2 % 128;
                int i3 = i2 % 2;
                byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 51);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                sb.append(decode(b, "",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2).intern());
            }
            sb.append(decode((byte) (android.os.Process.getGidForName("") + 28), "", -TextUtils.indexOf("", '0', 0))
                    .intern());
            sb.append(str);
            sb.append(decode((byte) (90 - KeyEvent.getDeadChar(0, 0)), "",
                    TextUtils.indexOf("", '0', 0, 0) + 5).intern());
            sb.append(this.entries.get(str));
            first = 0;
        }
        String sb2 = sb.append(decode((byte) (66 - TextUtils.getTrimmedLength("")), "", 1 - Color.alpha(0))
                .intern()).toString();
        int i1 = opaqueCounter + 125;
        opaqueState = i1 % 128;
        int i2 = i1 % 2;
        return sb2;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = opaqueCounter;
        int i1 = i + 93;
        opaqueState = i1 % 128;
        int i2 = i1 % 2;
        if (this == obj) {
            i += 37;
            opaqueState = i % 128;
            return (i % 2 != 0 ? 80 : 30) == 30;
        }
        if (obj != null && (getClass() != obj.getClass() ? 66 : 70) != 66) {
            MapValue mapValue = (MapValue) obj;
            Map<String, Node> map = this.entries;
            Map<String, Node> otherMap = mapValue.entries;
            if (map != null) {
                return map.equals(otherMap);
            }
            if ((otherMap == null ? 1 : 0) != 0) {
                int i3 = opaqueCounter + 109;
                opaqueState = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = opaqueState;
        int i1 = i + 71;
        opaqueCounter = i1 % 128;
        int i2 = i1 % 2;
        Map<String, Node> map = this.entries;
        if ((map != null ? 0 : 1) != 1) {
            i += 45;
            opaqueCounter = i % 128;
            int i3 = i % 2;
            return map.hashCode();
        }
        return 0;
    }

    // Decodes an obfuscated string constant with a digraph grid cipher.
    private static String decode(byte b, String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState3.lock) {
            char[] cArr = grid;
            char c = gridSize;
            char[] cArr2 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr2[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                CipherState3.index = 0;
                while (CipherState3.index < i) {
                    CipherState3.first = charArray[CipherState3.index];
                    CipherState3.second = charArray[CipherState3.index + 1];
                    if (CipherState3.first == CipherState3.second) {
                        cArr2[CipherState3.index] = (char) (CipherState3.first - b);
                        cArr2[CipherState3.index + 1] = (char) (CipherState3.second - b);
                    } else {
                        CipherState3.firstRow = CipherState3.first / c;
                        CipherState3.firstColumn = CipherState3.first % c;
                        CipherState3.secondRow = CipherState3.second / c;
                        CipherState3.secondColumn = CipherState3.second % c;
                        if (CipherState3.firstColumn == CipherState3.secondColumn) {
                            CipherState3.firstRow = (CipherState3.firstRow + c - 1) % c;
                            CipherState3.secondRow = (CipherState3.secondRow + c - 1) % c;
                            int i1 = CipherState3.firstRow * c + CipherState3.firstColumn;
                            int i2 = CipherState3.secondRow * c + CipherState3.secondColumn;
                            cArr2[CipherState3.index] = cArr[i1];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        } else if (CipherState3.firstRow == CipherState3.secondRow) {
                            CipherState3.firstColumn = (CipherState3.firstColumn + c - 1) % c;
                            CipherState3.secondColumn = (CipherState3.secondColumn + c - 1) % c;
                            int i1 = CipherState3.firstRow * c + CipherState3.firstColumn;
                            int i2 = CipherState3.secondRow * c + CipherState3.secondColumn;
                            cArr2[CipherState3.index] = cArr[i1];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        } else {
                            int i1 = CipherState3.firstRow * c + CipherState3.secondColumn;
                            int i2 = CipherState3.secondRow * c + CipherState3.firstColumn;
                            cArr2[CipherState3.index] = cArr[i1];
                            cArr2[CipherState3.index + 1] = cArr[i2];
                        }
                    }
                    CipherState3.index += 2;
                }
            }
            result = new String(cArr2);
        }
        return result;
    }
}
