/*
 * Store item holding a billing product id, the price as display text, and the coin amount that
 * formatCount renders.
 */
package app.data.model;

public class CoinPack {

    public String productId;
    public String price;
    public long amount;

}
