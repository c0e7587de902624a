/*
 * Holds a method-matching setup made of a MatchSpec.Builder, the method names and mode it is built
 * with, and a ConditionalHandler session. Invoker fills it by command: it receives a command name
 * plus an argument list, maps the name to an action, and applies that action to the MatchSpec
 * builder or to a ConditionalHandler builder. It returns itself so commands can chain. The
 * finishing command builds the session and returns the WebViewBridge, whose handle method then
 * turns a Predicate into a MatchSpec. Command names are compared with strings decoded on each call
 * by decryptText and decryptPairs, which use TextCipher and PairCipher static fields as scratch
 * under their locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class WebViewBridge {
    /**
     * Null until the Invoker's finishing command runs, so getSession returns null before then.
     */
    private ConditionalHandler session;

    private List<String> methodNames;

    private int mode;

    /**
     * Shared with the Invoker that created it; every setter command mutates this same builder.
     */
    private MatchSpec.Builder handler;

    public final MatchSpec handle(Predicate predicate) {
        // Combines the predicate with the stored names and mode; whatever options the Invoker set
        // on the builder apply.
        return this.handler.build(predicate, this.methodNames, this.mode);
    }

    public final ConditionalHandler getSession() {
        return this.session;
    }

    public static final class Invoker extends FunctionBase implements BridgeInterface {
        /**
         * Read by decryptPairs as the width of the grid in table, so a char value c sits at row c
         * / seqB and column c % seqB.
         */
        private static char seqB;

        private static int offset;

        private static int seqA;

        private static int slot;

        /**
         * Row-major grid from which decryptPairs reads its output chars, indexed as row * seqB +
         * column.
         */
        private static char[] table;

        private static char marker;

        /**
         * XORed into every char that decryptText emits, together with offset and marker; only the
         * low 16 bits survive the char cast.
         */
        private static long key;

        static {
            seqA = 1;
            seqB = 6;
            table = new char[] {};
            key = -431817731156118660L;
        }

        /**
         * Collects class filters and the callback; buildContext turns it into the session.
         */
        private ConditionalHandler.Builder sink;

        /**
         * One WebViewBridge per Invoker. The finishing command returns this same instance, so
         * setter commands sent afterwards still change the builder it holds.
         */
        private WebViewBridge context = new WebViewBridge();

        /**
         * Stores names and mode into the context and starts both builders empty; the session stays
         * unset until the finishing command.
         */
        public Invoker(List<String> method_names, int bridge_mode) {
            this.context.handler = new MatchSpec.Builder();
            this.context.methodNames = method_names;
            this.context.mode = bridge_mode;
            this.sink = new ConditionalHandler.Builder();
        }

        /**
         * Works in two steps. The first switch narrows by name.hashCode() and confirms with equals
         * against a decoded name, setting an action index; the second switch runs that action. A
         * name whose hash matches but whose text differs, or a name whose hash is not listed,
         * keeps the index at -1 and gets null. Setter actions read args[0] as an Integer, Boolean,
         * Class or Callback2 and return this for chaining.
         */
        @Override
        public final Object invoke(String name, List<Object> args, CallContext ctx) {
            // Map the command name to a dispatch index.
            int i = -1;
            // Hash cases only pre-filter; equals decides, since distinct strings can share a hash.
            switch (name.hashCode()) {
                case -1930334554:
                    if (name.equals(decryptText(View.combineMeasuredStates(0, 0) - 1356273563, (char)((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51817), "", "", "").intern()))
                        i = 7;
                    break;
                case 923334616:
                    if (name
                            .equals(decryptText(1748886194 - Color.rgb(0, 0, 0), (char)(Color.green(0) + 11841), "", "", "").intern())) {
                        i = 14;
                        break;
                    }
                    break;
                case -770599694:
                    if (name.equals(decryptText(ImageFormat.getBitsPerPixel(0) - 1547292015, (char)(KeyEvent.normalizeMetaState(0) + 59611), "", "", "").intern()))
                        i = 0;
                    break;
                case -994397843:
                    if (name.equals(decryptText(View.MeasureSpec.getSize(0), (char)(View.resolveSizeAndState(0, 0, 0) + 31205), "", "", "").intern()))
                        i = 6;
                    break;
                case 902024524:
                    if (name.equals(decryptText(ViewConfiguration.getTouchSlop() >> 8, (char)View.MeasureSpec.makeMeasureSpec(0, 0), "", "", "").intern()))
                        i = 13;
                    break;
                case 94094958:
                    if (name
                            .equals(decryptText(View.getDefaultSize(0, 0) + 1392090978, (char)((Process.getThreadPriority(0) + 20 >> 6) + 34931), "", "", "").intern()))
                        i = 15;
                    break;
                case -213689933:
                    if (name.equals(decryptText(MotionEvent.axisFromString("") - 209901545, (char)View.resolveSize(0, 0), "", "", "").intern()))
                        i = 5;
                    break;
                case -235079533: {
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptText(Color.green(0), (char)((actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 62211), "", "", "").intern())) {
                        int counter = seqA;
                        int next = counter + 11;
                        slot = next % 128;
                        i = (next % 2 != 0) ? 78 : 10;
                        counter += 37;
                        slot = counter % 128;
                        int parity = counter % 2;
                    }
                    break;
                }
                case 1689765750:
                    if (name.equals(decryptPairs((byte)(Color.red(0) + 77), "", (Process.myPid() >> 22) + 28)
                            .intern())) {
                        int next = seqA + 107;
                        slot = next % 128;
                        if (next % 2 != 0) {
                            i = 3;
                            break;
                        }
                        i = 4;
                    }
                    break;
                case -941967812:
                    if (name.equals(decryptPairs((byte)(TextUtils.indexOf("", '0', 0, 0) + 67), "", (ViewConfiguration.getEdgeSlop() >> 16) + 18).intern())) {
                        int next = seqA + 125;
                        slot = next % 128;
                        if (next % 2 != 0) {
                            i = 2;
                            break;
                        }
                        i = 3;
                    }
                    break;
                case 1766229249:
                    if (name.equals(decryptPairs((byte)(18 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", 26 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        int next = slot + 99;
                        seqA = next % 128;
                        int parity = next % 2;
                        i = 1;
                    }
                    break;
                case 841006591:
                    if (name.equals(decryptPairs((byte)(94 - ExpandableListView.getPackedPositionType(0L)), "", 25 + (ViewConfiguration.getLongPressTimeout() >> 16))
                            .intern()))
                        i = 8;
                    break;
                case -1826216039: {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    if (name.equals(decryptText(1 - ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1)), (char)(ViewConfiguration.getDoubleTapTimeout() >> 16), "", "", "").intern()))
                        i = 12;
                    break;
                }
                case 1083215325: {
                    byte shift = (byte)(116 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptPairs(shift, "", 15 + ((actionKeyTimeout < 0L) ? -1 : ((actionKeyTimeout == 0L) ? 0 : 1))).intern()))
                        i = 11;
                    break;
                }
                case 1202614773:
                    if (name.equals(decryptPairs((byte)(40 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", 22 + Process.getGidForName("")).intern()))
                        i = 2;
                    break;
                case 1080975014:
                    if (name.equals(decryptText(Process.myTid() >> 22, (char)(0 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), "", "", "").intern()))
                        i = 9;
                    break;
            }
            // Actions 0 to 10 set counts, minimums, maximums, unlimited flags, the result index or
            // nullability on the MatchSpec builder, never on the ConditionalHandler builder.
            switch (i) {
                case 0:
                    this.context.handler.setArgCount(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.context.handler.setArgMin(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.context.handler.setUnlimitedArgMin(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 4:
                    this.context.handler.setFieldMin(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.context.handler.setUnlimitedFieldMin(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 6:
                    this.context.handler.setFieldMax(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 7:
                    this.context.handler.setUnlimitedFieldMax(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 3:
                    this.context.handler.setResultIndex(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 10:
                    this.context.handler.setNullable(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.context.handler.setParamMax(getArg(args, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.context.handler.setUnlimitedParamMax(getArg(args, 0, Boolean.class).booleanValue());
                    return this;
                case 11: {
                    // Class filters go to the ConditionalHandler builder rather than the MatchSpec
                    // builder.
                    this.sink.withSubclassOf(getArg(args, 0, Class.class));
                    int next = seqA + 45;
                    slot = next % 128;
                    int i1 = next % 2;
                    return this;
                }
                case 12:
                    this.sink.withExactClass(getArg(args, 0, Class.class));
                    return this;
                case 13:
                    this.sink.withInstanceOf(getArg(args, 0, Class.class));
                    return this;
                case 14: {
                    // The same Callback2 becomes both the session's handler and the spec builder's
                    // tag, tying the two builders to one callback.
                    Callback2 callback2 = getArg(args, 0, Callback2.class);
                    this.sink.withHandler(callback2);
                    this.context.handler.setTag(callback2);
                    return this;
                }
                case 15:
                    // Ends the chain: it returns the WebViewBridge instead of the Invoker.
                    return buildContext();
            }
            return null;
        }

        private WebViewBridge buildContext() {
            int i = seqA + 65;
            slot = i % 128;
            int i1 = i % 2;
            // Each call assigns the current result of sink.build(), replacing any earlier session
            // on the shared context.
            this.context.session = this.sink.build();
            WebViewBridge context = this.context;
            int i2 = slot + 35;
            seqA = i2 % 128;
            if (i2 % 2 != 0) {
                return context;
            }
            try {
                ((Invoker) null).superHashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string constant.
        private static String decryptText(int increment, char mask, String encoded, String keyText, String stateText) {
            // Runs a four-lane generator. Once encoded is non-empty, stateText and keyText each
            // need at least four chars, since lanes 0 to 3 of both are read. mask is XORed into
            // key lane 0, and increment is added to state lane 2, wrapping modulo 65536 through
            // the char compound assignment.
            char[] state = stateText != null ? stateText.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] data = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (TextCipher.lock) {
                char[] keyCopy = keyChars.clone();
                char[] stateCopy = state.clone();
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                stateCopy[2] += (char) increment;
                int length = data.length;
                char[] output = new char[length];
                TextCipher.index = 0;
                // For index n, state lane (n + 2) % 4 feeds lane (n + 3) % 4. The new key value is
                // (key[n % 4] * 32718 + state) % 65535, and the carry stored into state is
                // (key[target] * 32718 + state) / 65535; at n = 0 the source lane is 2 and the
                // target is 3. The sum stays at most 65535 * 32718 + 65535 = 2144239665, inside
                // int range.
                while (TextCipher.index < length) {
                    int current = (TextCipher.index + 2) % 4;
                    int target = (TextCipher.index + 3) % 4;
                    TextCipher.value = (char) ((keyCopy[TextCipher.index % 4] * 32718 + stateCopy[current]) % 65535);
                    stateCopy[target] = (char) ((keyCopy[target] * 32718 + stateCopy[current]) / 65535);
                    keyCopy[target] = TextCipher.value;
                    // Each output char XORs the new key lane value, the data char and the three
                    // static values, so the output length always equals the encoded length.
                    output[TextCipher.index] = (char) (keyCopy[target] ^ data[TextCipher.index] ^ key ^ offset ^ marker);
                    TextCipher.index++;
                }
                result = new String(output);
            }
            return result;
        }

        // Decodes an obfuscated string by substituting character pairs through the table.
        private static String decryptPairs(byte shift, String encoded, int length) {
            // The output length comes from the length argument, not from encoded, so encoded must
            // have at least length chars.
            char[] data = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (PairCipher.lock) {
                char[] alphabet = table;
                char size = seqB;
                char[] output = new char[length];
                // An odd length leaves one char with no partner, so it is shifted down alone and
                // the pair loop runs over the even remainder. For example, length 5 handles pairs
                // 0-1 and 2-3 and shifts char 4.
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (data[length] - shift);
                }
                if (length > 1) {
                    PairCipher.index = 0;
                    while (PairCipher.index < length) {
                        PairCipher.first = data[PairCipher.index];
                        PairCipher.second = data[PairCipher.index + 1];
                        // Two equal chars are only shifted by shift, with no grid lookup.
                        if (PairCipher.first == PairCipher.second) {
                            output[PairCipher.index] = (char) (PairCipher.first - shift);
                            output[PairCipher.index + 1] = (char) (PairCipher.second - shift);
                        } else {
                            PairCipher.firstRow = PairCipher.first / size;
                            PairCipher.firstColumn = PairCipher.first % size;
                            PairCipher.secondRow = PairCipher.second / size;
                            PairCipher.secondColumn = PairCipher.second % size;
                            // Same column: both chars move up one row, wrapping from row 0 to row
                            // size - 1.
                            if (PairCipher.firstColumn == PairCipher.secondColumn) {
                                PairCipher.firstRow = (PairCipher.firstRow + size - 1) % size;
                                PairCipher.secondRow = (PairCipher.secondRow + size - 1) % size;
                                int firstPos = PairCipher.firstRow * size + PairCipher.firstColumn;
                                int secondPos = PairCipher.secondRow * size + PairCipher.secondColumn;
                                output[PairCipher.index] = alphabet[firstPos];
                                output[PairCipher.index + 1] = alphabet[secondPos];
                            } else if (PairCipher.firstRow == PairCipher.secondRow) {
                                PairCipher.firstColumn = (PairCipher.firstColumn + size - 1) % size;
                                PairCipher.secondColumn = (PairCipher.secondColumn + size - 1) % size;
                                int firstPos = PairCipher.firstRow * size + PairCipher.firstColumn;
                                int secondPos = PairCipher.secondRow * size + PairCipher.secondColumn;
                                output[PairCipher.index] = alphabet[firstPos];
                                output[PairCipher.index + 1] = alphabet[secondPos];
                            } else {
                                int firstPos = PairCipher.firstRow * size + PairCipher.secondColumn;
                                int secondPos = PairCipher.secondRow * size + PairCipher.firstColumn;
                                output[PairCipher.index] = alphabet[firstPos];
                                output[PairCipher.index + 1] = alphabet[secondPos];
                            }
                        }
                        PairCipher.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }

        private int superHashCode() {
            // Exposes the hashCode inherited from the superclass chain.
            return super.hashCode();
        }
    }
}
