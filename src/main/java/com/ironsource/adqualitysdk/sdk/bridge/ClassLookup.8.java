/*
 * Builds an MTGConfiguration through the SDK core's object factory, naming it with the result of
 * decodeString. getConfigValue uses the parity of a static counter to pick one of two argument
 * recipes, fills them from thread time, key repeat timeout and elapsed realtime, then interns the
 * name before the factory call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import com.mintegral.msdk.out.MTGConfiguration;

public abstract class ClassLookup extends Action2 {
    private static int callCounter = 0;
    private static int cursor = 0;
    private static long keyValue = 0L;
    private static int flipIndex = 1;
    
    
    public static final class CharTable extends ClassLookup {

    private static int counterA = 1;
    private static char[] charTable;
    private static long key;
    
        private static int counterB = 0;

        public CharTable(String name) {
            super(name);
        }

        @Override
        public final String getConfigValue() {
            // With counterB at its initial 0 this gives 39, which is odd, so the first branch
            // runs.
            counterA = ((counterB + (5 * 8) - 1) % 128);
            ObjectFactory factory;
            Class<MTGConfiguration> type;
            String name;
            if (!((counterA % 2 == 0))) {
                factory = SdkCore.getInstance().getFactory();
                type = MTGConfiguration.class;
                long threadTime = SystemClock.currentThreadTimeMillis();
                // A thread time of 0 or more maps to 1 here, making first 18.
                int first = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17;
                // Any timeout below 65536 shifts down to 0.
                int second = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                long uptime = SystemClock.elapsedRealtime();
                // A positive elapsed realtime adds 1, giving the character 43131.
                name = decodeString(first, second, (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 43130));
            } else {
                factory = SdkCore.getInstance().getFactory();
                type = MTGConfiguration.class;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int first = 47 / (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                // Java masks an int shift count to five bits, so this shifts by 25.
                int second = ViewConfiguration.getKeyRepeatTimeout() >> 89;
                long uptime = SystemClock.elapsedRealtime();
                // A positive elapsed realtime shifts once, giving 21565.
                name = decodeString(first, second, (char) (43130 >>> (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
            }
            // the decoded name is interned before the lookup
            return factory.createInstance(type, name.intern());
        }
        }
    
    
}
