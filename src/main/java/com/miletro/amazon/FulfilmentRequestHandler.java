package com.miletro.amazon;

import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.miletro.amazon.json.ErrorJsonFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores the receipt ids of finish requests by their {@link RequestId}s.
 * Stores all {@link Receipt}s that have been purchased and weren't consumed by a finish message.
 * Checks if a response belongs to a stored {@link RequestId}, and if that's the case handles it like a finish response.
 */
class FulfilmentRequestHandler {

    /**
     * Request id of the purchase updates request sent by finish, mapped to the receipt id given to
     * finish.
     */
    private final HashMap<RequestId, String> mFinishedUnfulfilledRequests;

    /**
     * Receipt id of each successful purchase, mapped to its user data. Entries stay until a finish
     * finds the purchase fulfilled.
     */
    private final HashMap<String, UserData> mFinishedUnfulfilledReceipts;

    /**
     * The maps are stored as passed, so the caller shares them with this handler.
     */
    FulfilmentRequestHandler(HashMap<RequestId, String> finishedUnfulfilledRequests,
                             HashMap<String, UserData> finishedUnfulfilledReceipts) {
        mFinishedUnfulfilledRequests = finishedUnfulfilledRequests;
        mFinishedUnfulfilledReceipts = finishedUnfulfilledReceipts;
    }

    FulfilmentRequestHandler() {
        this(new HashMap<RequestId, String>(), new HashMap<String, UserData>());
    }

    void addFinishedRequest(RequestId requestId, String transactionId) {
        mFinishedUnfulfilledRequests.put(requestId, transactionId);
    }

    void addPurchasedReceipt(String transactionId, UserData userData) {
        mFinishedUnfulfilledReceipts.put(transactionId, userData);
    }

    /**
     * A response for any other request id returns not handled with empty JSON and changes no
     * state.
     */
    public Response handleResponse(PurchaseUpdatesResponse response) {

        if (!isResponseForFinishedTransaction(response.getRequestId())) {
            return new Response(false, ErrorJsonFactory.emptyJson());
        }

        final String receiptId = mFinishedUnfulfilledRequests.remove(response.getRequestId());

        String message;
        // The receipt stays tracked unless the updates show it fulfilled. Otherwise the
        // unfulfilled purchase error is returned.
        if (isPurchaseFulfilled(response, receiptId)) {
            mFinishedUnfulfilledReceipts.remove(receiptId);

            message = ErrorJsonFactory.emptyJson();
        } else {
            message = ErrorJsonFactory.unfulfilledPurchaseError();
        }
        return new Response(true, message);
    }

    private boolean isResponseForFinishedTransaction(RequestId requestId) {
        return mFinishedUnfulfilledRequests.containsKey(requestId);
    }

    /**
     * Returns true only when the request succeeded and the finished receipt, stored for the same
     * user id and marketplace, is absent from the response's receipts. A failed request, no stored
     * receipt for that user, or the receipt still being listed gives false.
     */
    private boolean isPurchaseFulfilled(PurchaseUpdatesResponse response, String receiptId) {
        if (response.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL) {
            String finishedTransactionId = null;
            for (Map.Entry<String, UserData> entry: mFinishedUnfulfilledReceipts.entrySet()) {
                final UserData value = entry.getValue();
                String id = value.getUserId();
                String marketplace = value.getMarketplace();

                if (entry.getKey().equals(receiptId) && response.getUserData().getUserId().contentEquals(id)
                        && response.getUserData().getMarketplace().contentEquals(marketplace)) {
                    finishedTransactionId = entry.getKey();
                    break;
                }
            }
            if (finishedTransactionId == null) {
                return false;
            }

            Collection<Receipt> receipts = response.getReceipts();

            for (Receipt receipt : receipts) {
                if (finishedTransactionId.contentEquals(receipt.getReceiptId())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Result of handleResponse. When not handled, the message is empty JSON. When handled, it is
     * empty JSON or an error JSON.
     */
    static final class Response {

        private final boolean isRequestHandled;

        private final String message;

        Response(boolean isRequestHandled, String message) {
            this.isRequestHandled = isRequestHandled;
            this.message = message;
        }

        public boolean isRequestHandled() {
            return isRequestHandled;
        }

        public String getMessage() {
            return message;
        }
    }
}
