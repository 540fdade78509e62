// Stand-in for the anjlab billing product details, read from the store's JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONObject;

public class SkuDetails {
    public final String productId;
    public final String priceText;

    /**
     * Parses only these two fields, unlike the library.
     */
    public SkuDetails(JSONObject source) {
        productId = source.optString("productId");
        priceText = source.optString("price");
    }
}
