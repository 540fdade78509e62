/*
 * Shows a two-column grid of coin packs and sells them through an anjlab BillingProcessor.
 * onCreate builds the packs from three parallel arrays and shares that list with CoinStoreAdapter.
 * It then creates the billing processor and starts CoinsLoadTask. refreshPrices reads the same
 * products and billingHelper fields, so both must be set first; it asks the bound billing service
 * for each SKU's store price, overwrites the fallback price text and posts a CoinsStoreRefresher
 * to the UI thread. onProductPurchased consumes a purchase, drops it from the billing cache and
 * credits the pack's coins through PreferenceManager. onDestroy unbinds the service and nulls
 * billingService, so later price queries are skipped.
 */
package com.fenvidor.attack.word.swipe;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingCache;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import app.ui.callbacks.CoinsLoadTask;
import app.ui.callbacks.CoinsStoreRefresher;
import app.ui.callbacks.StoreCloseClickListener;
import com.fenvidor.attack.word.swipe.helpers.LayoutHelper;
import app.audio.LevelUtils;
import app.audio.SoundManager;
import app.levels.CoinStoreAdapter;
import app.data.model.CoinPack;
import app.popup.CommonPopup;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CoinsStore extends AppCompatActivity implements CoinStoreAdapter.CoinStoreHost, BillingProcessor.IBillingHandler {
  public SoundManager soundManager;
  /**
   * Index i of productIds, prices and coinAmounts together describes one pack. For example, index
   * 2 pairs the coins100 SKU with its fallback price and 100 coins. onCreate loops over
   * productIds.length, so the other two arrays need at least as many entries.
   */
  public final String[] productIds = {
          "com.wordattack.coins10",
          "com.wordattack.coins25",
          "com.wordattack.coins100",
          "com.wordattack.coins300",
          "com.wordattack.coins800",
          "com.wordattack.coins2000",
          "com.wordattack.coins5000",
          "com.wordattack.coins10000",
          "com.wordattack.coins25000"};
  /**
   * Fallback price text shown on each pack until refreshPrices replaces it with the priceText the
   * billing service returns for that SKU.
   */
  public final String[] prices = {
          "₹ 39.00",
          "₹ 70.00",
          "₹ 149.00",
          "₹ 280.00",
          "₹ 630.00",
          "₹ 1400.00",
          "₹ 2100.00",
          "₹ 3500.00",
          "₹ 7000.00"};
  public final long[] coinAmounts = {10, 25, 100, 300, 800, 2000, 5000, 10000, 25000};
  /**
   * The same list object is handed to CoinStoreAdapter, so price changes made in refreshPrices
   * reach the grid once the adapter is refreshed.
   */
  public ArrayList<CoinPack> products;
  public CoinStoreAdapter storeAdapter;
  public BillingProcessor billingHelper;
  public ImageView closeButton;
  public RecyclerView storeRecycler;
  public LayoutHelper layoutScaler;
  public CommonPopup messageDialog;

  /**
   * Queries the billing service one SKU at a time and collects productId to priceText in a map,
   * then copies those prices into the packs. Any SKU whose query is skipped, fails or returns
   * nothing keeps its current price. The refresh is posted with runOnUiThread, so views are
   * touched on the main thread whichever thread calls this.
   */
  public static void refreshPrices(CoinsStore store) {
    HashMap<String, String> prices = new HashMap<>();

    for (int i = 0; i < store.products.size(); i++) {
      BillingProcessor billingHelper  = store.billingHelper;
      String sku = store.products.get(i).productId;
      ArrayList<String> productIds = new ArrayList<>();
      productIds.add(sku);
      ArrayList<SkuDetails> products = null;
      // billingService is null before the service is bound and after onDestroy. In that case no
      // query is made, products stays null and this pack keeps its current price.
      if (billingHelper.billingService != null && productIds.size() > 0) {
        try {
          Bundle querySkus = new Bundle();
          querySkus.putStringArrayList("ITEM_ID_LIST", productIds);
          // Blocking call to the in-app billing service with API version 3 and the inapp item
          // type; a RESPONSE_CODE of 0 means success.
          Bundle skuDetails = billingHelper.billingService.getSkuDetails(3, billingHelper.contextPackageName, "inapp", querySkus);
          int response = skuDetails.getInt("RESPONSE_CODE");
          if (response == 0) {
            products = new ArrayList<>();
            ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
            if (responseList != null) {
              Iterator<String> it = responseList.iterator();

              while(it.hasNext()) {
                String thisResponse = it.next();
                // Each DETAILS_LIST entry is a JSON string. A malformed one throws, the catch
                // below sets products to null, and the whole answer for this SKU is dropped.
                JSONObject object = new JSONObject(thisResponse);
                SkuDetails details = new SkuDetails(object);
                products.add(details);
              }
            }
          } else {
            billingHelper.reportBillingError(response, (Throwable)null);
            Log.e("iabv3", String.format("Failed to retrieve info for %d products, %d", productIds.size(), response));
          }
        } catch (Exception e) {
          Log.e("iabv3", "Failed to call getSkuDetails", e);
          billingHelper.reportBillingError(112, e);
          products = null;
        }
      }
      SkuDetails productDetails = null;
      // Only one SKU was asked for, so only the first returned detail is used.
      if(products !=null && products.size()>0)
        productDetails =products.get(0);
      if (productDetails != null) {
        // Keyed by the productId in the response; the second loop matches packs by that key.
        prices.put(productDetails.productId, productDetails.priceText);
      }

    }
    // Second pass: packs whose productId is in the map get the store price. For example, if only
    // coins10 answered, that pack shows the store text and the other eight keep their fallback
    // strings.
    for (int i = 0; i < store.products.size(); i++) {
      if(prices.containsKey(store.products.get(i).productId)){
        CoinPack coinPack = store.products.get(i);
        coinPack.price = prices.get(coinPack.productId);
      }
    }
    store.runOnUiThread(new CoinsStoreRefresher(store));
  }

  @Override
  public void onProductPurchased(String s, TransactionDetails purchaseInfo) {
    for(int i=0;i<products.size();i++)
    {
      if(s.equals(products.get(i).productId))
      {
        Log.d("tag","Purchase Done::::."+s);
        long coins = 0;

        BillingProcessor billingHelper  = this.billingHelper;
        if (billingHelper.isInitialized()) {
          try {
            TransactionDetails transactionDetails = billingHelper.getPurchaseTransactionDetails(s, billingHelper.cachedProducts);
            if (transactionDetails != null && !TextUtils.isEmpty(transactionDetails.purchaseToken)) {
              int response = billingHelper.billingService.consumePurchase(3, billingHelper.contextPackageName, transactionDetails.purchaseToken);
              if (response == 0) {
                // reloadDataIfNeeded runs before the SKU is looked up in cache.data, and flush is
                // called only when an entry was actually removed.
                BillingCache cache = billingHelper.cachedProducts;
                cache.reloadDataIfNeeded();
                if (cache.data.containsKey(s)) {
                  cache.data.remove(s);
                  cache.flush();
                }

                Log.d("iabv3", "Successfully consumed " + s + " purchase.");
              } else {
                billingHelper.reportBillingError(response, (Throwable)null);
                Log.e("iabv3", String.format("Failed to consume %s: %d", s, response));
              }
            }
          } catch (Exception e) {
            Log.e("iabv3", "Error in consumePurchase", e);
            billingHelper.reportBillingError(111, e);
          }
        }
        PreferenceManager.addCoins(products.get(i).amount);
        messageDialog.showMessage("CONGRATULATIONS", LevelUtils.formatCount(products.get(i).amount) + " Coins credited to your account.", "OK");
        coins = products.get(i).amount;
        // Stops at the first matching pack, so coins are credited once per call.
        break;
      }
    }


  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coins_store);
    soundManager = SoundManager.getInstance(this);

    // LayoutHelper.instance is a shared static created lazily on first use.
    if (LayoutHelper.instance == null) {
      LayoutHelper.instance = new LayoutHelper();
    }
    layoutScaler = LayoutHelper.instance;
    messageDialog = new CommonPopup(this);
    closeButton = (ImageView) findViewById(R.id.imgClose);
    storeRecycler = (RecyclerView) findViewById(R.id.storeRecycler);

    GridLayoutManager llm = new GridLayoutManager(this, 2);
    storeRecycler.setLayoutManager(llm);

    closeButton.setOnClickListener(new StoreCloseClickListener(this));

    RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainPopupLayout);
    // The main layout fills the width and gets a height scaled from 600 units; the padding is
    // scaled the same way from 85, 60 and 40.
    layoutScaler.setSize(mainLayout, ViewGroup.LayoutParams.MATCH_PARENT, PreferenceManager.getScaledWidth(600));
    int horizontal = PreferenceManager.getScaledHeight(85);
    int vertical = PreferenceManager.getScaledWidth(60);
    int bottom = PreferenceManager.getScaledWidth(40);
    mainLayout.setPadding(horizontal, vertical, horizontal, bottom);

    products = new ArrayList<CoinPack>();
    for (int i = 0; i < productIds.length; i++) {
      CoinPack coinPack = new CoinPack();
      coinPack.amount = coinAmounts[i];
      coinPack.price = prices[i];
      coinPack.productId = productIds[i];
      products.add(coinPack);
    }
    storeAdapter = new CoinStoreAdapter(this, products);
    storeRecycler.setAdapter(storeAdapter);
    // host is set so the adapter can call back into this activity as its CoinStoreHost.
    storeAdapter.host = this;

    String key = "YOUR_LICENSE_KEY";
    billingHelper = new BillingProcessor(this, key, this);

    billingHelper.d();
    new CoinsLoadTask(this).execute();
  }

  @Override
  public void onDestroy() {
    BillingProcessor billingHelper = this.billingHelper;
    if(billingHelper != null) {
      if (billingHelper.isInitialized()) {
        if (billingHelper.serviceConnection != null) {
          try {
            billingHelper.context.unbindService(billingHelper.serviceConnection);
          } catch (Exception e) {
            Log.e("iabv3", "Error in release", e);
          }

          billingHelper.billingService = null;
        }
      }
    }
    super.onDestroy();
  }
}
