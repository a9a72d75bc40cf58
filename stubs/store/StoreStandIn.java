/*
 * Stand-in for the app store's billing service: the app references no billing library, and none is
 * added. It answers every purchase as not paid, so a purchase never unlocks anything. Only a test
 * may have the next purchase answered as paid (answerNextAsPaid); the receipt then still goes to
 * the backend, which decides on the access.
 */
package store;

public final class StoreStandIn {

    /** How a purchase ended. */
    public interface PurchaseListener {
        void onPurchased(Purchase purchase);

        void onNotPaid(String reason);
    }

    /** A paid purchase, with the fields of a Google-Play-style receipt. */
    public static final class Purchase {
        public final String orderId;
        public final String productId;
        public final long purchaseTime;
        public final int purchaseState;
        public final String purchaseToken;

        Purchase(String orderId, String productId, String purchaseToken) {
            this.orderId = orderId;
            this.productId = productId;
            this.purchaseTime = System.currentTimeMillis();
            this.purchaseState = 0;
            this.purchaseToken = purchaseToken;
        }
    }

    private static String paidOrderId;
    private static String paidPurchaseToken;

    private StoreStandIn() {
    }

    /** For tests only: the next purchase is answered as paid, with this order and token. */
    public static void answerNextAsPaid(String orderId, String purchaseToken) {
        paidOrderId = orderId;
        paidPurchaseToken = purchaseToken;
    }

    public static void purchase(String productId, PurchaseListener listener) {
        String orderId = paidOrderId;
        String purchaseToken = paidPurchaseToken;
        paidOrderId = null;
        paidPurchaseToken = null;
        if (orderId == null) {
            listener.onNotPaid("No store can be reached, so the purchase was not paid.");
        } else {
            listener.onPurchased(new Purchase(orderId, productId, purchaseToken));
        }
    }
}
