/*
 * Stand-in for the Intercom Android SDK's screens (messenger, conversations, composer, article,
 * carousel), not served here: a plain screen that shows which one it is and what it was given.
 */
package io.intercom.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class IntercomActivity extends Activity {
    public static final String EXTRA_SCREEN = "intercom.screen";
    public static final String EXTRA_ARGUMENT = "intercom.argument";

    private static IntercomActivity shown;

    static void finishShown() {
        if (shown != null) {
            shown.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String argument = getIntent().getStringExtra(EXTRA_ARGUMENT);
        text.setText(getIntent().getStringExtra(EXTRA_SCREEN) + (argument == null ? "" : "\n" + argument));
        setContentView(text);
        shown = this;
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }
}
