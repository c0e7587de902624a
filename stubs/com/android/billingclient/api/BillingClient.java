// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), not served here.
// It answers unpaid: the store holds no products and no purchases unless a test's own call adds them to
// storeProducts / ownedPurchases; a purchase flow ends without a purchase unless a test's own call sets
// approvesPurchases. Listeners are called on the main looper, as the store's are.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    private static final int OK = 0, USER_CANCELED = 1, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;

    /** The store's products and the user's owned purchases; empty unless a test adds to them. */
    public static final List<ProductDetails> storeProducts = new ArrayList<>();
    public static final List<Purchase> ownedPurchases = new ArrayList<>();
    /** Off: a purchase flow ends without a purchase. Only a test's own call turns it on. */
    public static boolean approvesPurchases = false;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            // Builds without checks; Play Billing's build throws when no listener is set or
            // pending purchases are not enabled.
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage("").build();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports a successful connection, where a real connection to Play can fail or
        // drop.
        main.post(() -> listener.onBillingSetupFinished(result(OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            for (ProductDetails details : storeProducts) {
                if (details.getProductId().equals(product.productId) && !found.contains(details)) {
                    found.add(details);
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(OK), found));
    }

    /**
     * Opens the flow; it ends "already owned" for an owned product, else with a new purchase that the
     * store then owns while approvesPurchases is on, else cancelled.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown and the activity goes unused; the outcome reaches only the
        // purchases-updated listener.
        int code = USER_CANCELED;
        List<Purchase> bought = null;
        for (BillingFlowParams.ProductDetailsParams wanted : params.productDetailsParamsList) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getProducts().contains(wanted.productDetails.getProductId())) {
                    code = ITEM_ALREADY_OWNED;
                }
            }
        }
        if (code == USER_CANCELED && approvesPurchases) {
            code = OK;
            bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams wanted : params.productDetailsParamsList) {
                bought.add(newPurchase(wanted.productDetails.getProductId()));
            }
            ownedPurchases.addAll(bought);
        }
        BillingResult flowResult = result(code);
        List<Purchase> flowPurchases = bought;
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(flowResult, flowPurchases));
        return result(OK);
    }

    private static Purchase newPurchase(String productId) {
        String id = UUID.randomUUID().toString();
        try {
            return new Purchase(new JSONObject().put("orderId", "GPA." + id).put("productId", productId)
                    .put("purchaseToken", "token-" + id).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // The product type in params is ignored, so in-app and subscription purchases come back
        // together.
        List<Purchase> owned = new ArrayList<>(ownedPurchases);
        main.post(() -> listener.onQueryPurchasesResponse(result(OK), owned));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        // Built from ownedPurchases, so a consumed purchase drops out of the history, whereas
        // Play's history still lists consumed purchases.
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            history.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
        }
        main.post(() -> listener.onPurchaseHistoryResponse(result(OK), history));
    }

    /** Consumes an owned purchase by its token; a token that no owned purchase holds fails as not owned. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase owned = null;
        for (Purchase purchase : ownedPurchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                owned = purchase;
            }
        }
        boolean consumed = ownedPurchases.remove(owned);
        main.post(() -> listener.onConsumeResponse(result(consumed ? OK : ITEM_NOT_OWNED), params.getPurchaseToken()));
    }
}
