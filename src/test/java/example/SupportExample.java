/*
 * Acts as the game for Zendesk and Intercom inside Robolectric. It configures Zendesk and opens
 * its help centre, then sets up Intercom, records a user and an event, and opens the messenger.
 * show() builds whichever activity each call started and prints its first text, so each call is
 * checked by the screen it opens.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miletro.android.zendesk.ZendeskClient;
import com.miletro.application.ApplicationActivity;
import com.miletro.intercom.Intercom;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game's C# side for the support plug-ins: Zendesk's help centre and Intercom. There are
 * no callbacks; it prints what each call returns and the screens that open.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportExample {
    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(ApplicationActivity.class).setup();
        Activity unity = UnityPlayer.currentActivity;

        ZendeskClient zendesk = new ZendeskClient(unity);
        zendesk.init("https://help.example.com", "app-id", "client-id");
        zendesk.updateUserDetails("Player One", "player@example.com");
        Map<Long, String> fields = new HashMap<>();
        // The key must be a long literal, because an int would not box to the Long the map takes.
        fields.put(360001L, "player-42");
        zendesk.setCustomFields(fields);
        zendesk.setContactConfig(new String[] {"android", "coins"}, "Missing coins");
        zendesk.showHelpCenter(new String[] {"faq"});
        show(shadowOf(unity).getNextStartedActivity());

        Intercom.setDebugLogging(true);
        Intercom.initialise("api-key", "app-id");
        Intercom.registerIdentifiedUser("player-42", "player@example.com", Map.of("level", 12));
        Intercom.logEvent("bought_coins", Map.of("pack", "small"));
        // This is named in full because com.miletro.intercom.Intercom already holds the simple
        // name here.
        io.intercom.android.sdk.Intercom sdk = io.intercom.android.sdk.Intercom.client();
        System.out.println("Intercom user: " + sdk.userId + " " + sdk.email + " " + sdk.attributes + ", events: " + sdk.events.size());
        System.out.println("unread conversations: " + Intercom.getUnreadConversationCount());
        Intercom.presentMessenger();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is read from the application's started activities, not the Unity activity's,
        // so the messenger is expected to start from there.
        show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds the activity named by the intent's component, then takes the first child of the
     * content frame. If that child is not a TextView, it takes the child's own first child
     * instead; any other layout throws a ClassCastException.
     */
    private static void show(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) (content instanceof TextView ? content : ((ViewGroup) content).getChildAt(0));
        System.out.println("screen " + screen.getClass().getSimpleName() + ":\n" + text.getText());
    }
}
