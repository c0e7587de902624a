/*
 * Receives the store's asynchronous responses and turns each into a call on the client callback,
 * with the success and error strings taken from a JsonResponse. Purchase-updates responses are
 * routed three ways. The one whose request id was registered through notifyOnInitRequest completes
 * initialisation. One whose id was registered through notifyOnFulfilmentRequest completes a
 * finish. Any other completes a resync. User data from the last successful purchase or
 * purchase-updates response is kept and attached to later product data responses, and successful
 * purchases are recorded in the shared FulfilmentRequestHandler so a later finish can check them.
 */
package com.miletro.amazon;

import com.amazon.device.iap.internal.model.PurchaseResponseBuilder;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import com.miletro.amazon.json.JsonResponse;
import com.miletro.amazon.log.Log;

import java.util.Collection;

class AmazonPurchasingListener implements IAmazonPurchasingListener {

    private final PurchasingCallback mPurchasingCallback;
    /**
     * Request id of the pending init purchase-updates call, or null when none is pending; it is
     * cleared once its response arrives, so later responses are not taken as init.
     */
    private RequestId mPurchaseUpdatesForInitRequestId;
    /**
     * Stays null until a purchase or purchase-updates response succeeds, so product data fetched
     * before then carries null user data.
     */
    private UserData mUserData;
    private final FulfilmentRequestHandler mFulfilmentRequestHandler;

    AmazonPurchasingListener(PurchasingCallback purchasingClientCallback) {
        this(purchasingClientCallback, new FulfilmentRequestHandler());
    }

    /**
     * Takes the handler from the caller instead of creating a fresh, empty one.
     */
    AmazonPurchasingListener(PurchasingCallback purchasingClientCallback, FulfilmentRequestHandler fulfilmentRequestHandler) {
        mPurchasingCallback = purchasingClientCallback;
        mFulfilmentRequestHandler = fulfilmentRequestHandler;
    }

    @Override
    public void notifyOnFulfilmentRequest(RequestId requestId, String id) {
        // Records which transaction the finish's purchase-updates request belongs to, so
        // onPurchaseUpdatesResponse can recognise that response.
        mFulfilmentRequestHandler.addFinishedRequest(requestId, id);
    }

    @Override
    public void notifyOnInitRequest(RequestId requestId) {
        // A later call replaces an earlier id; a response that arrives before this call is not
        // treated as init.
        mPurchaseUpdatesForInitRequestId = requestId;
    }

    @Override
    public void onProductDataResponse(ProductDataResponse productDataResponse) {
        Log.d("Fetch Complete: " + productDataResponse.getRequestStatus());
        // Pairs the product data with the last user data seen, which may still be null.
        UserProductDataResponse userProductDataResponse =
                new UserProductDataResponse(productDataResponse, mUserData);

        boolean success =
                productDataResponse.getRequestStatus() == ProductDataResponse.RequestStatus.SUCCESSFUL;

        JsonResponse response = new JsonResponse(UserProductDataResponse.class,
                userProductDataResponse, success);
        mPurchasingCallback.onFetchComplete(
                response.getSuccess(),
                response.getError()
        );
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
        Log.d("Purchase Complete: " + purchaseResponse.getRequestStatus());
        boolean success = purchaseResponse.getRequestStatus() == PurchaseResponse.RequestStatus.SUCCESSFUL;
        if (success) {
            // Only a successful purchase updates the user data and records the receipt id as
            // purchased but not yet finished; a failed one changes neither.
            mUserData = purchaseResponse.getUserData();
            mFulfilmentRequestHandler.addPurchasedReceipt(purchaseResponse.getReceipt().getReceiptId(), purchaseResponse.getUserData());
        }

        JsonResponse response = new JsonResponse(PurchaseResponse.class,
                purchaseResponse, success);

        mPurchasingCallback.onPurchasingComplete(
                response.getSuccess(),
                response.getError()
        );
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
        Log.d("Purchase Updates Complete: " + purchaseUpdatesResponse.getRequestStatus());

        boolean success = purchaseUpdatesResponse.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL;
        final RequestId requestId = purchaseUpdatesResponse.getRequestId();
        // A failed response keeps the previous user data.
        if (success) {
            mUserData = purchaseUpdatesResponse.getUserData();
        }

        // The init check runs first, so the init response never reaches the fulfilment handler or
        // the resync path.
        if (mPurchaseUpdatesForInitRequestId != null &&
                mPurchaseUpdatesForInitRequestId.equals(requestId)) {
            JsonResponse response = new JsonResponse(PurchaseUpdatesResponse.class,
                    purchaseUpdatesResponse, success);

            mPurchaseUpdatesForInitRequestId = null;
            Log.d("Init Complete: " + purchaseUpdatesResponse.getRequestStatus());
            mPurchasingCallback.onInitComplete(
                    response.getError()
            );

            // After onInitComplete, each receipt in a successful response is replayed as a
            // purchase, giving one onPurchasingComplete per receipt.
            sendUnfulfilledPurchaseResponses(purchaseUpdatesResponse);

            return;
        }

        // Not handled means the request id was never registered as a finish; for a handled one the
        // handler has already removed its entry.
        final FulfilmentRequestHandler.Response response = mFulfilmentRequestHandler.handleResponse(purchaseUpdatesResponse);
        if (response.isRequestHandled()) {
            Log.d("Finish Complete: " + purchaseUpdatesResponse.getRequestStatus());
            mPurchasingCallback.onFinishComplete(response.getMessage());
            return;
        }


        // Receipts are replayed before onResyncComplete, so the client sees the purchases first.
        sendUnfulfilledPurchaseResponses(purchaseUpdatesResponse);

        Log.d("Sync Complete: " + purchaseUpdatesResponse.getRequestStatus());
        JsonResponse jsonResponse = new JsonResponse(PurchaseUpdatesResponse.class,
                purchaseUpdatesResponse, success);

        mPurchasingCallback.onResyncComplete(
                jsonResponse.getSuccess(),
                jsonResponse.getError()
        );
    }

    /**
     * Does nothing unless the request succeeded. Each receipt is wrapped in a successful
     * PurchaseResponse carrying the updates' request id and user data, then passed through
     * onPurchaseResponse, so it is also recorded in the fulfilment handler; two receipts give two
     * onPurchasingComplete calls.
     */
    private void sendUnfulfilledPurchaseResponses(PurchaseUpdatesResponse purchaseUpdatesResponse) {
        if (purchaseUpdatesResponse.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
            Collection<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
            for (Receipt receipt: receipts) {
                PurchaseResponseBuilder purchaseResponseBuilderObject = new PurchaseResponseBuilder();
                PurchaseResponse purchaseResponse = purchaseResponseBuilderObject
                        .setRequestId(purchaseUpdatesResponse.getRequestId())
                        .setReceipt(receipt)
                        .setRequestStatus(PurchaseResponse.RequestStatus.SUCCESSFUL)
                        .setUserData(purchaseUpdatesResponse.getUserData())
                        .build();

                onPurchaseResponse(purchaseResponse);
            }
        }
    }

    /**
     * User data responses are ignored; user data comes only from purchase and purchase-updates
     * responses.
     */
    @Override
    public void onUserDataResponse(UserDataResponse userDataResponse) {

    }
}
