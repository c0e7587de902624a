package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeHelpersTest {

    @Test
    public void viewUtilsFindsViewsByTypeIdClassAndNesting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout outer = new LinearLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        inner.setId(7);
        TextView text = new TextView(activity);
        Button button = new Button(activity);
        button.setId(9);
        inner.addView(text);
        inner.addView(button);
        outer.addView(inner);
        activity.setContentView(outer);

        // Button is a TextView: the first match in order is the plain TextView; by class prefix, the Button.
        assertSame(text, ViewUtils.findFirstView(activity, TextView.class, -1, null, null));
        assertSame(button, ViewUtils.findFirstView(activity, TextView.class, 7, null, Button.class.getName()));
        assertSame(button, ViewUtils.findFirstView(activity, TextView.class, -1,
                Collections.singletonList(TextView.class.getName()), null));

        List<TextView> byId = new ArrayList<>();
        ViewUtils.findViews(activity, TextView.class, false, Collections.singletonList(9), null, byId);
        assertEquals(Collections.singletonList(button), byId);

        // Without nesting, a matched group is not searched further.
        List<View> groups = new ArrayList<>();
        ViewUtils.collectMatches(outer, View.class, false, false, null, null, groups);
        assertEquals(Collections.singletonList(inner), groups);
        groups.clear();
        ViewUtils.collectMatches(outer, View.class, false, true, null, null, groups);
        assertEquals(Arrays.asList(inner, text, button), groups);

        assertSame(activity, ViewUtils.getActivity(button));
        assertSame(ViewUtils.getRootView(button), ViewUtils.getRootView(outer));
        assertNull(ViewUtils.findFirstMatch(text, View.class, true));
    }
}
