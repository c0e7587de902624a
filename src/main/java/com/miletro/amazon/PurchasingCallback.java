package com.miletro.amazon;

/**
 * Receives purchasing results as JSON strings. Rejected arguments are reported at once with empty
 * JSON success. onPurchasingComplete is also called once for each receipt replayed after init or
 * resync, along with the direct purchase responses.
 */
public interface PurchasingCallback {

    /**
     * Callback method that will be called with the product data information.
     *
     * @param success - the product data response as JSON
     * @param error - error reason. Empty json in case there is no error
     */
    void onFetchComplete(String success, String error);

    /**
     * Callback method that will be called after a Purchase Request has been processed.
     *
     * @param success - the purchase response as JSON
     * @param error - error reason. Empty json in case there is no error
     */
    void onPurchasingComplete(String success, String error);

    /**
     * Callback method that will be called after the purchase updates of a resync have been received.
     *
     * @param success - the purchase updates response as JSON
     * @param error - error reason. Empty json in case there is no error
     */
    void onResyncComplete(String success, String error);

    /**
     * Callback method that will be called after the purchase updates of the initialisation have been received.
     *
     * @param error - error reason. Empty json in case there is no error
     */
    void onInitComplete(String error);

    /**
     * Callback method that will be called after a finish request has been processed.
     *
     * @param error - error reason. Empty json in case there is no error
     */
    void onFinishComplete(String error);
}
