/*
 * Runs the purchasing plug-in's jobs in the order C# would call them: init, fetch, purchase,
 * finish and resync. After each job the main looper is idled, so callbacks posted there run before
 * the next job starts. The callback only prints its success and error strings, so the output shows
 * what each job reported.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.miletro.amazon.Purchasing;
import com.miletro.amazon.PurchasingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the game's C# side for the Amazon purchasing plug-in: calls each job as C# would, with the
 * callback that C# implements, and prints the callbacks. The store stand-in answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonPurchasingExample {
    @Test
    public void run() {
        PurchasingCallback callback = new PurchasingCallback() {
            @Override public void onFetchComplete(String success, String error) { System.out.println("onFetchComplete " + success + " " + error); }
            @Override public void onPurchasingComplete(String success, String error) { System.out.println("onPurchasingComplete " + success + " " + error); }
            @Override public void onResyncComplete(String success, String error) { System.out.println("onResyncComplete " + success + " " + error); }
            @Override public void onInitComplete(String error) { System.out.println("onInitComplete " + error); }
            @Override public void onFinishComplete(String error) { System.out.println("onFinishComplete " + error); }
        };
        Purchasing purchasing = new Purchasing(RuntimeEnvironment.getApplication(), callback);
        purchasing.setLogLevel(0);
        purchasing.init();
        // Robolectric does not run posted main-looper work until it is idled, so without these
        // calls the callbacks would not print before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.fetch(new String[] {"coins_small", "coins_large"});
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.purchase("coins_small");
        shadowOf(Looper.getMainLooper()).idle();
        // finish is given a receipt string, not a SKU like purchase.
        purchasing.finish("receipt-1");
        shadowOf(Looper.getMainLooper()).idle();
        purchasing.resync();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
