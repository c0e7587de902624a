/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.PurchasingService), which
 * is not served here. It answers unpaid: each request gets a fresh id and its response reaches the
 * registered listener later on the main thread, as the store's would. The store holds no products
 * and no receipts unless a test adds them to `products` and `receipts`; a purchase fails unless a
 * test's own call sets `approvesPurchases`, when a sku in `products` is bought with a new receipt. The user
 * is one id minted for this run, in the device's country as marketplace.
 */
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * There is no getUserData request here, unlike Amazon's PurchasingService, so onUserDataResponse
 * is never called.
 */
public final class PurchasingService {
    /** The store's catalogue by sku: empty unless a test adds a product. */
    public static final Map<String, Product> products = new LinkedHashMap<>();
    /** The user's receipts not yet fulfilled: empty unless a test adds one. */
    public static final List<Receipt> receipts = new ArrayList<>();
    /** Off: every purchase fails. Only a test's own call turns it on. */
    public static boolean approvesPurchases = false;

    private static final String USER_ID = UUID.randomUUID().toString();
    private static PurchasingListener listener;

    private PurchasingService() {
    }

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static RequestId getProductData(Set<String> skus) {
        RequestId requestId = new RequestId();
        Map<String, Product> found = new LinkedHashMap<>();
        Set<String> unavailable = new HashSet<>();
        for (String sku : skus) {
            if (products.containsKey(sku)) {
                found.put(sku, products.get(sku));
            } else {
                unavailable.add(sku);
            }
        }
        ProductDataResponse response = new ProductDataResponse(requestId, ProductDataResponse.RequestStatus.SUCCESSFUL, found, unavailable);
        deliver(() -> listener.onProductDataResponse(response));
        return requestId;
    }

    public static RequestId purchase(String sku) {
        RequestId requestId = new RequestId();
        PurchaseResponse response;
        if (approvesPurchases && products.containsKey(sku)) {
            Receipt receipt = new Receipt(UUID.randomUUID().toString(), sku);
            receipts.add(receipt);
            response = new PurchaseResponse(requestId, PurchaseResponse.RequestStatus.SUCCESSFUL, userData(), receipt);
        } else {
            // An unknown sku also ends as FAILED here, where Amazon's store answers INVALID_SKU.
            response = new PurchaseResponse(requestId, PurchaseResponse.RequestStatus.FAILED, userData(), null);
        }
        deliver(() -> listener.onPurchaseResponse(response));
        return requestId;
    }

    /** Every call lists all receipts not yet fulfilled (the callers always reset). */
    public static RequestId getPurchaseUpdates(boolean reset) {
        // The reset flag is ignored; with reset false Amazon's store returns only the updates
        // since the last call.
        RequestId requestId = new RequestId();
        PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(requestId, PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, userData(), new ArrayList<>(receipts));
        deliver(() -> listener.onPurchaseUpdatesResponse(response));
        return requestId;
    }

    /** A fulfilled receipt is no longer listed. */
    public static void notifyFulfillment(String receiptId, FulfillmentResult fulfillmentResult) {
        receipts.removeIf(receipt -> receipt.getReceiptId().equals(receiptId));
    }

    private static UserData userData() {
        return new UserData(USER_ID, Locale.getDefault().getCountry());
    }

    private static void deliver(Runnable response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                response.run();
            }
        });
    }
}
