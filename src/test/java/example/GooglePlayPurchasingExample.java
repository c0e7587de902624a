/*
 * Runs the Google Play purchasing plug-in's calls in the order a game would make them inside
 * Robolectric: init, a fetch of two product ids, a purchase, one finish and a batch finish of two,
 * then a resync. The PurchasingCallback only prints what it is given. After each step the main
 * looper is idled, so work posted to it runs and its prints appear before the next call.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miletro.android.purchasing.Purchasing;
import com.miletro.android.purchasing.PurchasingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the game's C# side for the Google Play purchasing plug-in and prints its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchasingExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Purchasing purchasing = new Purchasing(activity, new PurchasingCallback() {
            @Override public void initComplete(String error) { System.out.println("initComplete error=" + error); }
            @Override public void fetchComplete(String payload, String error) { System.out.println("fetchComplete payload=" + payload + " error=" + error); }
            @Override public void purchaseComplete(String payload, String error) { System.out.println("purchaseComplete payload=" + payload + " error=" + error); }
            @Override public void finishComplete(String error) { System.out.println("finishComplete error=" + error); }
            @Override public void batchFinishComplete(String error) { System.out.println("batchFinishComplete error=" + error); }
            @Override public void resyncComplete(String payload, String error) { System.out.println("resyncComplete payload=" + payload + " error=" + error); }
        });
        purchasing.setLogLevel(0);
        purchasing.init();
        // Robolectric keeps main-looper work queued until it is idled, so without this the next
        // call would run ahead of anything init posted.
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.fetch(new String[] {"coins_small", "coins_large"});
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.purchase(activity, "coins_small");
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.finish("GPA.0000-0000-0000-00000");
        // There is no idle between finish and batchFinish, so work that both calls post runs
        // together in the one idle below.
        purchasing.batchFinish(new String[] {"GPA.0000-0000-0000-00001", "GPA.0000-0000-0000-00002"});
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.resync();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
