/*
 * Runs the coin store under Robolectric. GameHost.start runs before each test, and open builds
 * CoinsStore through setup and calls GameHost.idle(100) before handing it back, after which the
 * tests expect bound rows. Tests that need billing answers put StoreService into
 * billingHelper.billingService, and CoinsLoadTask and onProductPurchased then talk to it. The
 * assertions read the adapter's rows, the products list, the message dialog and the coin balance
 * kept in PreferenceManager.
 */
package com.fenvidor.attack.word.swipe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.callbacks.CoinsLoadTask;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenvidor.attack.word.swipe.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoinsStoreTest {

    /** A billing service as the store would hand it over: prices for coins10, consumed tokens. */
    static class StoreService implements BillingProcessor.BillingService {
        /**
         * Tokens are kept in call order, so a test can check exactly which ones were consumed and
         * how many times.
         */
        final List<String> consumed = new ArrayList<>();

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Every answer carries RESPONSE_CODE 0. An id other than the coins10 one gets an empty
            // DETAILS_LIST, so only that pack's price changes.
            Bundle answer = new Bundle();
            ArrayList<String> details = new ArrayList<>();
            // Only index 0 is read. A request for several ids is answered for the first alone, and
            // an empty list would throw IndexOutOfBoundsException.
            String sku = skus.getStringArrayList("ITEM_ID_LIST").get(0);
            if (sku.equals("com.wordattack.coins10")) {
                details.add("{\"productId\":\"" + sku + "\",\"price\":\"$0.99\"}");
            }
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("DETAILS_LIST", details);
            return answer;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            // Reports 0 for every token, so any consumption the store asks for counts as accepted.
            consumed.add(purchaseToken);
            return 0;
        }
    }

    @Before
    public void setUp() {
        GameHost.start();
    }

    private ActivityController<CoinsStore> open() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // list is attached before the idle lets it bind.
        ActivityController<CoinsStore> controller = Robolectric.buildActivity(CoinsStore.class).setup();
        GameHost.idle(100);
        return controller;
    }

    private static TextView text(View item, int id) {
        return item.findViewById(id);
    }

    @Test
    public void theStoreListsNinePacksInTwoColumnsAndCloses() {
        CoinsStore store = open().get();
        // Nine packs in a two-column grid make five rows, with one pack in the last.
        assertEquals(9, store.storeRecycler.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) store.storeRecycler.getLayoutManager()).getSpanCount());
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so position 0
        // must already be laid out after open().
        View first = store.storeRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10", text(first, R.id.txtCoins).getText().toString());
        // Before any billing answer, each row shows the price from the store's own products list.
        assertEquals("₹ 39.00", text(first, R.id.txtPrice).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.imgRays)).getAnimation());
        // Position 8 may lie outside the laid-out rows on the test screen, so the list scrolls
        // there and idles before its holder is looked up.
        store.storeRecycler.scrollToPosition(8);
        GameHost.idle(100);
        // The coin count of the ninth pack is shown with a grouping comma.
        assertEquals("25,000", text(store.storeRecycler.findViewHolderForAdapterPosition(8).itemView, R.id.txtCoins).getText().toString());
        store.closeButton.performClick();
        // The close button finishes the store.
        assertTrue(store.isFinishing());
    }

    @Test
    public void pricesComeFromBillingWhenAServiceAnswers() {
        CoinsStore store = open().get();
        // No billing connection exists at this point, so the first price is still the local one.
        assertFalse(store.billingHelper.isInitialized());
        assertEquals("₹ 39.00", store.products.get(0).price);
        // The service is set directly on the processor, skipping any binding, so the next load
        // talks to StoreService.
        store.billingHelper.billingService = new StoreService();
        // Runs the price load again against StoreService; the idle that follows lets its result
        // reach both the products list and the bound row.
        new CoinsLoadTask(store).execute();
        GameHost.idle(50);
        assertEquals("$0.99", store.products.get(0).price);
        // StoreService answers only for coins10, so the second pack keeps its local price.
        assertEquals("₹ 70.00", store.products.get(1).price);
        View first = store.storeRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("$0.99", text(first, R.id.txtPrice).getText().toString());
    }

    @Test
    public void tappingAPriceStartsAPurchaseThatTheStandInLeavesUnpaid() {
        CoinsStore store = open().get();
        // Tapping the second pack's price starts a purchase that never reports completion.
        store.storeRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtPrice).performClick();
        // No purchase completes, so the balance stays at 0 and no message dialog opens.
        assertEquals(0, PreferenceManager.getCoins());
        assertFalse(store.messageDialog.dialog.isShowing());
    }

    @Test
    public void aCompletedPurchaseIsConsumedAndCreditsItsPack() {
        CoinsStore store = open().get();
        StoreService service = new StoreService();
        store.billingHelper.billingService = service;
        // The cached purchase gives onProductPurchased a token to consume for coins25.
        store.billingHelper.cachedProducts.data.put("com.wordattack.coins25", new TransactionDetails("com.wordattack.coins25", "token-25"));
        // The purchase is reported with null details; the product id alone decides the pack.
        store.onProductPurchased("com.wordattack.coins25", null);
        // The token is consumed exactly once.
        assertEquals(Collections.singletonList("token-25"), service.consumed);
        assertFalse(store.billingHelper.cachedProducts.data.containsKey("com.wordattack.coins25"));
        // The balance goes from 0 to the pack's 25 coins.
        assertEquals(25, PreferenceManager.getCoins());
        assertTrue(store.messageDialog.dialog.isShowing());
        assertEquals("CONGRATULATIONS", store.messageDialog.title.getText().toString());
        assertEquals("25 Coins credited to your account.", store.messageDialog.message.getText().toString());
    }

    @Test
    public void anUnknownProductCreditsNothing() {
        CoinsStore store = open().get();
        // This id matches none of the nine packs.
        store.onProductPurchased("com.wordattack.coins7", null);
        assertEquals(0, PreferenceManager.getCoins());
        assertFalse(store.messageDialog.dialog.isShowing());
    }

    @Test
    public void theBillingConnectionIsReleasedOnDestroy() {
        ActivityController<CoinsStore> controller = open();
        BillingProcessor billing = controller.get().billingHelper;
        // A service is set so the test can see it cleared by the destroy.
        billing.billingService = new StoreService();
        controller.destroy();
        // Destroying the activity leaves the processor without a service.
        assertNull(billing.billingService);
    }
}
