// Stand-in for the anjlab billing purchase record.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;
    public final String purchaseToken;

    public TransactionDetails(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
