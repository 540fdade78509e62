/*
 * Callback through which InterstitialAdManager hands control back after an interstitial attempt.
 */
package app.ads;

public interface AdClosedListener {
    void onAdClosed();
}
