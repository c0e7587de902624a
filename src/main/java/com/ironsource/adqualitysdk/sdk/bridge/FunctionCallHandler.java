package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;

public final class FunctionCallHandler extends FunctionBase {
    private static int stepIndex = 1;
    private static int opIndex = 0;
    private static long keyLong = 0;
    private static char xorChar;
    private static int salt = 1422705477;

    public final Task2 buildTask(Session session, List<Object> args, Context2 context2) {
        CommandTask commandTask;
        try {
            if (hasArg(args, 0, Task2.class)) {
                int i = opIndex + 33;
                stepIndex = i % 128;
                int i2 = i % 2;
                return getArg(args, 0, Task2.class);
            }
            Callback2 target = getArg(args, 0, Callback2.class);
            List<Object> callArgs = args.size() > 2 ? getListArg(args, 2) : getListArg(args, 1);
            commandTask = new CommandTask(callArgs, target, context2, session);
        } catch (Exception exception) {
            String str = decodeString(-1 - MotionEvent.axisFromString(""), (char) (47112 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "", "", "\u0000\u0000\u0000\u0000").intern();
            ErrorReporter.report(session.getTag(), str, exception);
            return null;
        }
        int i3 = opIndex + 35;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i5 = 54 / 0;
                return commandTask;
            } catch (Throwable th) {
                throw th;
            }
        }
        return commandTask;
    }

    @Override
    public final Object handleStore(Session session, List<Object> args, Context2 context2) {
        int i = stepIndex + 45;
        opIndex = i % 128;
        if (i % 2 != 0) {
            bridge.store(buildTask(session, args, context2));
            try {
                ((FunctionCallHandler) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bridge.store(buildTask(session, args, context2));
        }
        int i3 = opIndex + 77;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        try {
            int i4 = 28 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Object handleRemove(Session session, List<Object> args, Context2 context2) {
        int i = opIndex + 93;
        stepIndex = i % 128;
        int i2 = i % 2;
        Task2 build = buildTask(session, args, context2);
        bridge.remove(build);
        int i3 = stepIndex + 61;
        opIndex = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    @Override
    public final Object handleAppend(Session session, List<Object> args, Context2 context2) {
        int i = stepIndex + 71;
        opIndex = i % 128;
        int i2 = i % 2;
        Task2 build = buildTask(session, args, context2);
        long longValue = readLongArg(args);
        bridge.append(build, longValue);
        int i3 = opIndex + 113;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 22 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    @Override
    public final Object handleDelete(Session session, List<Object> args, Context2 context2) {
        int i = opIndex + 103;
        stepIndex = i % 128;
        if (i % 2 != 0) {
            bridge.delete(buildTask(session, args, context2));
        } else {
            bridge.delete(buildTask(session, args, context2));
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = opIndex + 15;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return null;
        }
        try {
            int i4 = 53 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Object handleNotify(Session session, List<Object> args, Context2 context2) {
        int i = stepIndex + 103;
        opIndex = i % 128;
        if (i % 2 != 0) {
            bridge.notify(buildTask(session, args, context2));
            try {
                int i1 = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            bridge.notify(buildTask(session, args, context2));
        }
        int i2 = stepIndex + 65;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        try {
            ((FunctionCallHandler) null).baseHashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Object handleReset(Session session, List<Object> args, Context2 context2) {
        int i = stepIndex + 69;
        opIndex = i % 128;
        int i2 = i % 2;
        Task2 build = buildTask(session, args, context2);
        long longValue = readLongArg(args);
        bridge.reset(build, longValue);
        int i3 = opIndex + 99;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        if (i4 != 0) {
            return null;
        }
        try {
            ((FunctionCallHandler) null).baseHashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static long readLongArg(List<Object> args) {
        int i = opIndex + 13;
        stepIndex = i % 128;
        int i1 = i % 2;
        long j = 0;
        int size = args.size();
        if (size > 1) {
            int i2 = opIndex + 119;
            stepIndex = i2 % 128;
            int i3 = i2 % 2;
            if (hasArg(args, 1, Integer.class)) {
                j = getArg(args, 1, Integer.class).intValue();
                int i4 = stepIndex + 123;
                opIndex = i4 % 128;
                int i5 = i4 % 2;
                return j;
            }
        }
        if (args.size() > 2) {
            int i5 = stepIndex + 15;
            opIndex = i5 % 128;
            int i6 = i5 % 2;
            j = getArg(args, 2, Integer.class).intValue();
        }
        int i7 = stepIndex + 123;
        opIndex = i7 % 128;
        int i8 = i7 % 2;
        return j;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, char key, String data, String seed, String mix) {
        char[] mixChars = mix != null ? mix.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DecodeHelper.decodeLock) {
            char[] state = seedChars.clone();
            char[] carry = mixChars.clone();
            state[0] = (char) (key ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeHelper.j = 0;
            while (DecodeHelper.j < length) {
                int i1 = (DecodeHelper.j + 2) % 4;
                int i2 = (DecodeHelper.j + 3) % 4;
                DecodeHelper.current = (char) ((state[DecodeHelper.j % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = DecodeHelper.current;
                int i3 = DecodeHelper.j;
                char c1 = dataChars[DecodeHelper.j];
                out[i3] = (char) (state[i2] ^ c1 ^ keyLong ^ salt ^ xorChar);
                DecodeHelper.j++;
            }
            result = new String(out);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
