// Stand-in for the anjlab billing purchase cache: product id to purchase token, kept in SharedPreferences.
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class BillingCache {
    public final Map<String, TransactionDetails> data = new HashMap<>();
    private final SharedPreferences prefs;
    private boolean loaded;

    public BillingCache(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void reloadDataIfNeeded() {
        if (loaded) return;
        loaded = true;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet())
            data.putIfAbsent(e.getKey(), new TransactionDetails(e.getKey(), String.valueOf(e.getValue())));
    }

    public void flush() {
        SharedPreferences.Editor editor = prefs.edit().clear();
        // Only the token is stored for each product, where the library's cache keeps each full
        // purchase record.
        for (Map.Entry<String, TransactionDetails> e : data.entrySet()) editor.putString(e.getKey(), e.getValue().purchaseToken);
        editor.apply();
    }
}
