/*
 * Builds the fixed JSON error strings reported for the in-app purchase calls. Each is an object
 * with a requestStatus naming the error type and an errorMessage, and every method fills the same
 * two-field template.
 */
package com.miletro.amazon.json;

public class ErrorJsonFactory {
    private static final String ERROR_TYPE_JSON_EXCEPTION = "JSON_EXCEPTION";
    private static final String ERROR_TYPE_UNFULFILLED_PURCHASE = "UNFULFILLED_PURCHASE";
    private static final String ERROR_TYPE_ILLEGAL_ARGUMENT = "ILLEGAL_ARGUMENT";

    private static final String ERROR_TYPE_UNFULFILLED_PURCHASE_MESSAGE =
            "Transaction not fulfilled, check network connection, or check if user is different";
    private static final String ERROR_TYPE_ILLEGAL_ARGUMENT_FETCH_PRODUCTS_MESSAGE = "sku list must not be empty or null";
    private static final String ERROR_TYPE_ILLEGAL_ARGUMENT_PURCHASE_PRODUCTS_MESSAGE = "sku must not be null";
    private static final String ERROR_TYPE_ILLEGAL_ARGUMENT_FINISH_PURCHASE_MESSAGE = "receiptId must not be empty or null";

    /**
     * The first %s becomes the requestStatus and the second the errorMessage, so
     * jsonExceptionError("bad") yields {"requestStatus": "JSON_EXCEPTION", "errorMessage": "bad"}.
     */
    private static final String ERROR_JSON_FORMAT = "{\"requestStatus\": \"%s\", \"errorMessage\": \"%s\"}";

    public static String jsonExceptionError(String cause) {
        return String.format(ERROR_JSON_FORMAT, ERROR_TYPE_JSON_EXCEPTION, cause);
    }

    public static String unfulfilledPurchaseError() {
        return String.format(ERROR_JSON_FORMAT, ERROR_TYPE_UNFULFILLED_PURCHASE, ERROR_TYPE_UNFULFILLED_PURCHASE_MESSAGE);
    }

    public static String illegalArgumentForFetchRequest() {
        return String.format(ERROR_JSON_FORMAT, ERROR_TYPE_ILLEGAL_ARGUMENT, ERROR_TYPE_ILLEGAL_ARGUMENT_FETCH_PRODUCTS_MESSAGE );
    }

    public static String illegalArgumentForPurchaseRequest() {
        return String.format(ERROR_JSON_FORMAT, ERROR_TYPE_ILLEGAL_ARGUMENT, ERROR_TYPE_ILLEGAL_ARGUMENT_PURCHASE_PRODUCTS_MESSAGE );
    }

    public static String illegalArgumentForFinishRequest() {
        return String.format(ERROR_JSON_FORMAT, ERROR_TYPE_ILLEGAL_ARGUMENT, ERROR_TYPE_ILLEGAL_ARGUMENT_FINISH_PURCHASE_MESSAGE );
    }
    /**
     * Used as the default for whichever of the success and error strings a JsonResponse does not
     * fill.
     */
    public static String emptyJson() {
        return "{}";
    }

}
