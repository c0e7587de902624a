/*
 * Drives Purchasing through init, fetch, purchase, finish, resync and log levels. Outcomes are
 * steered through PurchasingService's static product map, receipt list and approval flag. Every
 * callback appends its name and arguments to one list, and answered() runs the main looper before
 * draining that list, so each check sees only what arrived since the last drain. Two-argument
 * callbacks carry success JSON first and error JSON second, with "{}" marking the empty side; init
 * and finish carry one argument.
 */
package com.miletro.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.miletro.amazon.json.ErrorJsonFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchasingTest {
    /** Each callback as "name", then its arguments. */
    private final List<String[]> calls = new ArrayList<>();
    /**
     * Calls are recorded in arrival order, which the tests rely on, for example init before its
     * replays.
     */
    private final PurchasingCallback callback = new PurchasingCallback() {
        @Override public void onFetchComplete(String success, String error) { calls.add(new String[] {"fetch", success, error}); }
        @Override public void onPurchasingComplete(String success, String error) { calls.add(new String[] {"purchase", success, error}); }
        @Override public void onResyncComplete(String success, String error) { calls.add(new String[] {"resync", success, error}); }
        @Override public void onInitComplete(String error) { calls.add(new String[] {"init", error}); }
        @Override public void onFinishComplete(String error) { calls.add(new String[] {"finish", error}); }
    };
    private Purchasing purchasing;

    @Before
    public void setUp() {
        // These fields are static and outlive a test, so they are reset before a new Purchasing is
        // built against the application context.
        PurchasingService.products.clear();
        PurchasingService.receipts.clear();
        PurchasingService.approvesPurchases = false;
        purchasing = new Purchasing(RuntimeEnvironment.getApplication(), callback);
    }

    /**
     * Callbacks arrive through the main looper, so nothing is recorded until it is idled; clearing
     * afterwards makes the next call start from an empty record.
     */
    private List<String[]> answered() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String[]> answered = new ArrayList<>(calls);
        calls.clear();
        return answered;
    }

    /**
     * Seeds receipts, all for the coins SKU, runs init and throws away its answers, which include
     * one replay per seeded receipt.
     */
    private void initWith(String... receiptIds) {
        for (String id : receiptIds) {
            PurchasingService.receipts.add(new Receipt(id, "coins"));
        }
        purchasing.init();
        answered();
    }

    /**
     * A replayed or newly approved receipt comes back as a purchase callback whose success JSON
     * holds the receipt and the user's marketplace, with an empty error.
     */
    private static void assertReplayed(String receiptId, String[] call) throws Exception {
        assertEquals("purchase", call[0]);
        JSONObject json = new JSONObject(call[1]);
        assertEquals(receiptId, json.getJSONObject("receipt").getString("receiptId"));
        assertEquals("US", json.getJSONObject("userData").getString("marketplace"));
        assertEquals("{}", call[2]);
    }

    @Test
    public void initReportsCompleteThenReplaysEachReceipt() throws Exception {
        PurchasingService.receipts.add(new Receipt("r1", "coins"));
        PurchasingService.receipts.add(new Receipt("r2", "gems"));
        purchasing.init();
        // init answers nothing synchronously. After idling there are three calls: the init result,
        // then r1 and r2 replayed in list order.
        assertTrue(calls.isEmpty());
        List<String[]> answered = answered();
        assertEquals(3, answered.size());
        assertEquals("init", answered.get(0)[0]);
        assertEquals("{}", answered.get(0)[1]);
        assertReplayed("r1", answered.get(1));
        assertReplayed("r2", answered.get(2));
    }

    @Test
    public void fetchReportsProductsWithUserDataAndCurrency() throws Exception {
        PurchasingService.products.put("coins", new Product("coins", "Coins", "$0.99"));
        initWith();
        // coins is listed twice. gems has no product, so it is reported under unavailableSkus
        // while coins appears in productData.
        purchasing.fetch(new String[] {"coins", "gems", "coins"});
        String[] call = answered().get(0);
        JSONObject json = new JSONObject(call[1]);
        assertEquals("Coins", json.getJSONObject("productData").getJSONObject("coins").getString("title"));
        assertEquals("gems", json.getJSONArray("unavailableSkus").getString(0));
        assertEquals("US", json.getJSONObject("userData").getString("marketplace"));
        assertEquals("USD", json.getString("isoCurrencyCode"));
        assertEquals("{}", call[2]);

        // A null or empty SKU array is rejected with the fetch argument error and an empty success
        // side.
        purchasing.fetch(null);
        purchasing.fetch(new String[0]);
        for (String[] rejected : answered()) {
            assertEquals("{}", rejected[1]);
            assertEquals(ErrorJsonFactory.illegalArgumentForFetchRequest(), rejected[2]);
        }
    }

    @Test
    public void purchaseFailsUnpaidAndNullIsRejected() throws Exception {
        initWith();
        // approvesPurchases is false, so the purchase fails with requestStatus FAILED in the error
        // JSON, and no receipt is stored.
        purchasing.purchase("coins");
        String[] call = answered().get(0);
        assertEquals("purchase", call[0]);
        assertEquals("{}", call[1]);
        assertEquals("FAILED", new JSONObject(call[2]).getString("requestStatus"));
        assertTrue(PurchasingService.receipts.isEmpty());

        purchasing.purchase(null);
        assertEquals(ErrorJsonFactory.illegalArgumentForPurchaseRequest(), answered().get(0)[2]);
    }

    @Test
    public void anApprovedPurchaseCompletesWithItsReceiptThenFinishIsDone() throws Exception {
        PurchasingService.products.put("coins", new Product("coins", "Coins", "$0.99"));
        initWith();
        // Approval is switched on after init, so the only receipt in the list is the one this
        // purchase adds.
        PurchasingService.approvesPurchases = true;
        purchasing.purchase("coins");
        Receipt receipt = PurchasingService.receipts.get(0);
        assertReplayed(receipt.getReceiptId(), answered().get(0));

        // finish takes the receipt id and removes that receipt; its single argument is the empty
        // error.
        purchasing.finish(receipt.getReceiptId());
        List<String[]> answered = answered();
        assertEquals("finish", answered.get(0)[0]);
        assertEquals("{}", answered.get(0)[1]);
        assertTrue(PurchasingService.receipts.isEmpty());
    }

    @Test
    public void finishFulfilsTheGivenReceiptOnly() {
        initWith("a", "b");
        // Only receipt b is removed; a is left, and exactly one callback follows.
        purchasing.finish("b");
        List<String[]> answered = answered();
        assertEquals(1, answered.size());
        assertEquals("finish", answered.get(0)[0]);
        assertEquals("{}", answered.get(0)[1]);
        assertEquals(1, PurchasingService.receipts.size());
        assertEquals("a", PurchasingService.receipts.get(0).getReceiptId());
    }

    @Test
    public void finishOfAnUnknownOrEmptyReceiptReportsAnError() {
        initWith("a");
        // An id with no matching receipt reports the unfulfilled-purchase error, while an empty id
        // is an argument error.
        purchasing.finish("x");
        assertEquals(ErrorJsonFactory.unfulfilledPurchaseError(), answered().get(0)[1]);
        purchasing.finish("");
        assertEquals(ErrorJsonFactory.illegalArgumentForFinishRequest(), answered().get(0)[1]);
    }

    @Test
    public void resyncReplaysReceiptsThenCompletes() throws Exception {
        initWith();
        // r3 is added after init, so only resync sees it: it is replayed first, then the resync
        // callback lists it under receipts.
        PurchasingService.receipts.add(new Receipt("r3", "coins"));
        purchasing.resync();
        List<String[]> answered = answered();
        assertEquals(2, answered.size());
        assertReplayed("r3", answered.get(0));
        assertEquals("resync", answered.get(1)[0]);
        assertEquals("r3", new JSONObject(answered.get(1)[1]).getJSONArray("receipts").getJSONObject(0).getString("receiptId"));
        assertEquals("{}", answered.get(1)[2]);
    }

    @Test
    public void logLevelDropsLowerMessages() {
        // At level 3 the resync message is dropped but the fetch(null) rejection is still logged,
        // leaving one entry under the AmazonIAP tag; level 0 is set back before the log is read.
        purchasing.setLogLevel(3);
        purchasing.resync();
        purchasing.fetch(null);
        purchasing.setLogLevel(0);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AmazonIAP");
        assertEquals(1, logs.size());
        assertFalse(logs.get(0).msg.contains("Resyncing"));
    }
}
