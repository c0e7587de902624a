/*
 * Runs Purchasing against a BillingClient whose store products, owned purchases and approval flag
 * are static state that the test fills. Each operation answers PurchasingCallback on the main
 * looper, so run() idles it and collects the answers made so far. Errors are JSON objects with a
 * responseCode and a debugMessage, and success is shown by the error "{}". Purchases are reported
 * with their product ids as a list, the original JSON quoted and the signature. init connects and
 * then resyncs, completing owned purchases before reporting the resync list.
 */
package com.miletro.android.purchasing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchasingTest {
    private final List<String> calls = new ArrayList<>();
    private final PurchasingCallback callback = new PurchasingCallback() {
        @Override public void initComplete(String error) { calls.add("init " + error); }
        @Override public void fetchComplete(String payload, String error) { calls.add("fetch " + payload + " " + error); }
        @Override public void purchaseComplete(String payload, String error) { calls.add("purchase " + payload + " " + error); }
        @Override public void finishComplete(String error) { calls.add("finish " + error); }
        @Override public void batchFinishComplete(String error) { calls.add("batchFinish " + error); }
        @Override public void resyncComplete(String payload, String error) { calls.add("resync " + payload + " " + error); }
    };
    private Purchasing purchasing;

    @Before
    public void setUp() {
        // These lists and the flag are static, so each test starts from an empty store.
        BillingClient.storeProducts.clear();
        BillingClient.ownedPurchases.clear();
        BillingClient.approvesPurchases = false;
        purchasing = new Purchasing(RuntimeEnvironment.getApplication(), callback);
    }

    private List<String> run() {
        // Idling first lets answers posted to the main looper reach the list.
        shadowOf(Looper.getMainLooper()).idle();
        // A copy is returned before clearing, so later operations start from an empty list.
        List<String> made = new ArrayList<>(calls);
        calls.clear();
        return made;
    }

    private static void addProduct(String id) throws Exception {
        BillingClient.storeProducts.add(new ProductDetails("{\"productId\":\"" + id + "\",\"title\":\"T\",\"description\":\"D\","
                + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$1\",\"priceAmountMicros\":1000000,\"priceCurrencyCode\":\"USD\"}}"));
    }

    private static String own(String orderId, String productId) throws Exception {
        // The stored purchase has state 0, while the expected report shows state 1 with the raw
        // JSON quoted as a string.
        String json = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + productId + "\",\"purchaseToken\":\"tok-" + orderId
                + "\",\"purchaseTime\":5,\"purchaseState\":0}";
        BillingClient.ownedPurchases.add(new Purchase(json, "sig"));
        return "{\"orderId\":\"" + orderId + "\",\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"tok-" + orderId
                + "\",\"purchaseTime\":5,\"purchaseState\":1,\"originalJson\":" + org.json.JSONObject.quote(json) + ",\"signature\":\"sig\"}";
    }

    private static String error(int code, String message) {
        return "{\"responseCode\":" + code + ",\"debugMessage\":\"" + message + "\"}";
    }

    @Test
    public void initConnectsThenResyncs() {
        purchasing.init();
        // No purchases are owned, so the resync list is empty.
        assertEquals(List.of("init {}", "resync [] {}"), run());
    }

    @Test
    public void fetchReportsAndKeepsTheProductsAlreadyFetched() throws Exception {
        addProduct("coins");
        addProduct("gems");
        purchasing.init();
        run();
        // The unknown id is left out rather than failing the fetch.
        purchasing.fetch(new String[] {"coins", "unknown"});
        String coins = "{\"productId\":\"coins\",\"title\":\"T\",\"description\":\"D\",\"price\":\"$1\",\"priceAmountMicros\":1000000,\"priceCurrencyCode\":\"USD\"}";
        assertEquals(List.of("fetch [" + coins + "] {}"), run());
        purchasing.fetch(new String[] {"gems"});
        // The second fetch returns coins from the earlier fetch, followed by gems; price is taken
        // from the offer's formatted price.
        assertEquals(List.of("fetch [" + coins + "," + coins.replace("coins", "gems") + "] {}"), run());
    }

    @Test
    public void purchaseOfAnUnknownProductFailsAndAKnownOneRunsTheFlow() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        addProduct("coins");
        purchasing.init();
        run();
        purchasing.purchase(activity, "coins");
        // A purchase only accepts a product that has already been fetched, not one that is merely
        // in the store.
        assertEquals(List.of("purchase {} " + error(101, "Product id not found in inventory while purchasing")), run());

        purchasing.fetch(new String[] {"coins"});
        run();
        purchasing.purchase(activity, "coins");
        // With approvesPurchases false the flow fails with the store's code and an empty payload.
        assertEquals(List.of("purchase {} " + error(1, "")), run());
    }

    @Test
    public void anApprovedPurchaseCompletesWithTheNewPurchaseThenFinishConsumesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        addProduct("coins");
        purchasing.init();
        purchasing.fetch(new String[] {"coins"});
        run();
        BillingClient.approvesPurchases = true;
        purchasing.purchase(activity, "coins");
        List<String> made = run();
        Purchase bought = BillingClient.ownedPurchases.get(0);
        assertEquals(1, made.size());
        assertTrue(made.get(0), made.get(0).endsWith(" {}"));
        // The payload lies between the "purchase " prefix and the three-character " {}" suffix.
        org.json.JSONObject payload = new org.json.JSONObject(made.get(0).substring("purchase ".length(), made.get(0).length() - 3));
        assertEquals(bought.getOrderId(), payload.getString("orderId"));
        assertEquals(bought.getOriginalJson(), payload.getString("originalJson"));

        purchasing.finish(bought.getOrderId());
        assertEquals(List.of("finish {}"), run());
        // Finishing consumes the purchase, which removes it from the owned list.
        assertTrue(BillingClient.ownedPurchases.isEmpty());
    }

    @Test
    public void purchaseOfAnOwnedProductCompletesTheOwnedPurchase() throws Exception {
        addProduct("coins");
        purchasing.init();
        purchasing.fetch(new String[] {"coins"});
        run();
        String owned = own("GPA.1", "coins");
        // An owned product completes from the existing purchase, so no activity is needed, and a
        // resync follows.
        purchasing.purchase(null, "coins");
        assertEquals(List.of("purchase " + owned + " {}", "resync [" + owned + "] {}"), run());
    }

    @Test
    public void finishConsumesOwnedOrdersAndBatchReportsOnlyFailures() throws Exception {
        own("GPA.1", "coins");
        own("GPA.2", "gems");
        own("GPA.3", "gems");
        purchasing.init();
        run();
        purchasing.finish("GPA.1");
        assertEquals(List.of("finish {}"), run());
        purchasing.finish("GPA.1");
        // A second finish of the consumed order fails with the store's code, not with the
        // not-found code that the unknown order gets below.
        assertEquals(List.of("finish " + error(8, "")), run());
        purchasing.finish("GPA.9");
        assertEquals(List.of("finish " + error(102, "Order id to consume not found")), run());

        purchasing.batchFinish(new String[] {"GPA.2", "GPA.9", "GPA.3"});
        // Only failing orders appear, keyed by order id, while the others are consumed.
        assertEquals(List.of("batchFinish {\"GPA.9\":" + error(102, "Order id to consume not found") + "}"), run());
        assertEquals(0, BillingClient.ownedPurchases.size());
    }

    @Test
    public void resyncCompletesEachOwnedPurchaseThenReportsThemAll() throws Exception {
        purchasing.init();
        run();
        String first = own("GPA.1", "coins");
        String second = own("GPA.2", "gems");
        purchasing.resync();
        // Each owned purchase is completed in order before the resync reports them all.
        assertEquals(List.of("purchase " + first + " {}", "purchase " + second + " {}",
                "resync [" + first + "," + second + "] {}"), run());
    }
}
