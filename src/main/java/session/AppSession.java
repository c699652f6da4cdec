package session;

import java.util.ArrayList;

import model.PriceItem;

/**
 * Values shared by the screens for the life of the process.
 */
public class AppSession {

    // The last nonce that the server issued, or null before the first one.
    public static String nonce;

    // The price list that Pricing loaded last, handed to Search.
    public static ArrayList<PriceItem> priceItems;
}
