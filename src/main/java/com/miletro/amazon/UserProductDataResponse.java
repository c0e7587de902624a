/*
 * Wraps an Amazon product data response together with the user data so both can be serialized as
 * one JSON object. It also adds the ISO 4217 currency code derived from the user's marketplace.
 */
package com.miletro.amazon;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.UserData;

import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProductDataResponse {
    private final ProductDataResponse productDataResponse;
    private final UserData userData;


    UserProductDataResponse(
            final ProductDataResponse productDataResponse,
            final UserData userData) {
        this.productDataResponse = productDataResponse;
        this.userData = userData;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = this.productDataResponse.toJSON();

        // Without user data both extra keys are still present, set to empty strings, so readers
        // can rely on them existing.
        if (this.userData != null) {
            json.put("userData", this.userData.toJSON());
            json.put("isoCurrencyCode", getISOCurrencyCode(this.userData.getMarketplace()));
        }
        else {
            json.put("userData", "");
            json.put("isoCurrencyCode", "");
        }
        return json;
    }

    /**
     * Treats the marketplace as a country code: "US" builds a locale with country US and yields
     * "USD". An unknown code makes Currency.getInstance throw IllegalArgumentException out of
     * toJSON.
     */
    private String getISOCurrencyCode(String marketPlace) throws IllegalArgumentException {
        Currency currency = Currency.getInstance(new Locale("", marketPlace));
        return currency.getCurrencyCode();
    }

}
