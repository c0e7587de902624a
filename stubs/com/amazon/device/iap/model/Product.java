/*
 * Stand-in for Amazon Appstore in-app purchasing (com.amazon.device.iap.model.Product), which is
 * not served here: one item of the store's catalogue.
 */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no description, product type or icon, and has no getters, unlike Amazon's Product.
 */
public final class Product {
    private final String sku;
    private final String title;
    private final String price;

    public Product(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("sku", sku).put("title", title).put("price", price);
    }
}
