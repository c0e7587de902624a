/*
 * Validates client calls and forwards them to PurchasingService; the results arrive later at the
 * listener, which reports them through the callback. Invalid arguments are reported at once
 * through the callback without contacting the store. init, finish and resync all request purchase
 * updates. init and finish register the returned request id with the listener so it can tell the
 * responses apart. resync registers nothing, so its response falls to the resync path. The
 * listener is registered with the store only inside init.
 */
package com.miletro.amazon;

import android.content.Context;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.RequestId;
import com.miletro.amazon.json.ErrorJsonFactory;
import com.miletro.amazon.log.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Purchasing implements IPurchasing
{
    private Context mContext;
    private PurchasingCallback mClientCallback;
    private IAmazonPurchasingListener mAmazonPurchasingListener;
    private AmazonPurchasingListenerFactory mListenerFactory;

    public Purchasing(Context context, PurchasingCallback purchasingClientCallback) {
        this(context, purchasingClientCallback, new AmazonPurchasingListenerFactory());
    }

    Purchasing(
            Context context,
            PurchasingCallback purchasingClientCallback,
            AmazonPurchasingListenerFactory listenerFactory) {
        // A null context or callback is logged and then throws IllegalArgumentException;
        // listenerFactory is not checked.
        validateNonNull(context, "Context can not be null");
        validateNonNull(purchasingClientCallback, "Callback can not be null");

        mContext = context;
        mClientCallback = purchasingClientCallback;
        mListenerFactory = listenerFactory;
        // The listener created here gets its own fresh fulfilment handler.
        mAmazonPurchasingListener = listenerFactory.create(purchasingClientCallback);
    }

    @Override
    public void init() {
        Log.d("Initialising the purchase, registers Amazon listeners and get purchase updates");
        PurchasingService.registerListener(mContext, mAmazonPurchasingListener);

        // The listener treats only the response with this id as init.
        RequestId requestId = PurchasingService.getPurchaseUpdates(true);
        mAmazonPurchasingListener.notifyOnInitRequest(requestId);
    }

    @Override
    public void fetch(String[] skus) {
        // A null or empty sku array fails at once, with empty success JSON and an illegal-argument
        // error.
        if(skus==null || skus.length==0){
            Log.e("Fetching with no products is not allowed");
            mClientCallback.onFetchComplete(
                    ErrorJsonFactory.emptyJson(),
                    ErrorJsonFactory.illegalArgumentForFetchRequest()
            );
            return;
        }

        Log.d("Fetching products with count" + skus.length);
        // Duplicates collapse in the set, so {"a","a","b"} requests two products.
        Set<String> productSkus = new HashSet<>();
        productSkus.addAll(Arrays.asList(skus));
        PurchasingService.getProductData(productSkus);
    }

    @Override
    public void purchase(String sku) {
        if(sku == null) {
            Log.e("Purchasing with no product is not allowed");
            mClientCallback.onPurchasingComplete(
                    ErrorJsonFactory.emptyJson(),
                    ErrorJsonFactory.illegalArgumentForPurchaseRequest()
            );
            return;
        }

        Log.d("Purchasing the product with id" + sku);
        PurchasingService.purchase(sku);
    }

    @Override
    public void finish(String transaction) {
        // A null or empty id reports an error through onFinishComplete and notifies the store of
        // nothing.
        if(transaction == null || transaction.isEmpty()) {
            Log.e("Finishing with no receipt id is not allowed");
            mClientCallback.onFinishComplete(
                    ErrorJsonFactory.illegalArgumentForFinishRequest()
            );
            return;
        }

        Log.d("Finishing the transaction with id" + transaction);
        // Marks the receipt fulfilled, then asks for purchase updates; the listener decides from
        // that response whether the receipt is still listed.
        PurchasingService.notifyFulfillment(transaction, FulfillmentResult.FULFILLED);

        final RequestId requestId = PurchasingService.getPurchaseUpdates(true);
        // Pairs the update request with the transaction so its response takes the finish path.
        mAmazonPurchasingListener.notifyOnFulfilmentRequest(requestId, transaction);
    }

    @Override
    public void resync() {
        Log.d("Resyncing: Get purchase updates");
        // The request id is not registered, so the listener treats the response as a resync.
        PurchasingService.getPurchaseUpdates(true);
    }

    @Override
    public void setLogLevel(int level) {
        // level indexes Log.Level's constants in declaration order; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        Log.setLevel(Log.Level.values()[level]);
    }

    private static void validateNonNull(Object object, String message) {
        if (object == null) {
            Log.wtf(message);

            throw new IllegalArgumentException(message);
        }
    }
}
