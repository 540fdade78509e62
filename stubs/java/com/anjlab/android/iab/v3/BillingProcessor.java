// Stand-in for the anjlab in-app billing processor; there is no store billing service here, so nothing is ever bought.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);
    }

    public interface BillingService {
        Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException;

        int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;
    }

    public BillingService billingService;
    public final Context context;
    public final String contextPackageName;
    public final BillingCache cachedProducts;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IInterface found = binder == null ? null : binder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
            if (found instanceof BillingService) billingService = (BillingService) found;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    /**
     * licenseKey and handler are ignored; the library keeps the handler for purchase callbacks and
     * uses the key to verify purchase signatures.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        contextPackageName = this.context.getPackageName();
        cachedProducts = new BillingCache(this.context, contextPackageName + "_purchases");
    }

    public void d() {
        try {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            reportBillingError(113, e);
        }
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    /**
     * Always returns false without starting anything, unlike the library, which launches the
     * store's purchase flow.
     */
    public boolean purchase(Activity activity, String productId, String payload) {
        Log.w("iabv3", "No billing service: purchase of " + productId + " not started");
        return false;
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId, BillingCache cache) {
        cache.reloadDataIfNeeded();
        return cache.data.get(productId);
    }

    public void reportBillingError(int code, Throwable error) {
        Log.e("iabv3", "Billing error " + code, error);
    }
}
