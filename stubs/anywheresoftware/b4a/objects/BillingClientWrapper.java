// Billing service stand-in (a billing service is not rebuilt): it answers as for an unpaid user,
// holding only the purchases a test adds, and really verifies purchase signatures.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class BillingClientWrapper {
    /** Test hook: false makes connecting, and so every other call, fail. */
    public static boolean available = true;
    private static final ArrayList<Purchase> purchases = new ArrayList<Purchase>();
    private static final HashSet<String> acknowledged = new HashSet<String>();
    private static BillingClientWrapper listener;
    private BA ba;
    private String prefix;

    public static class BillingResultWrapper {
        private final int responseCode;

        public BillingResultWrapper(int responseCode) {
            this.responseCode = responseCode;
        }

        public boolean getIsSuccess() {
            return responseCode == 0;
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public String getSku() {
            return getObject().getProducts().get(0);
        }

        /** 1 purchased, 2 pending. */
        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged() || acknowledged.contains(getPurchaseToken());
        }
    }

    /** The given BA receives <prefix>_purchasesupdated. */
    public void Initialize(BA ba, String eventPrefix) {
        this.ba = ba;
        prefix = eventPrefix.toLowerCase(BA.cul);
        listener = this;
    }

    /** Test hook: holds a purchase, as if the user bought it, and raises <prefix>_purchasesupdated. */
    public static void addPurchase(Purchase p) {
        purchases.add(p);
        if (listener != null)
            listener.ba.raiseEventFromUI(listener, listener.prefix + "_purchasesupdated", new BillingResultWrapper(0), list(Collections.singletonList(p)));
    }

    /** Test hook: forgets the held purchases and the listener, and makes billing available again. */
    public static void reset() {
        purchases.clear();
        acknowledged.clear();
        listener = null;
        available = true;
    }

    private static List list(java.util.List<?> items) {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(items));
    }

    /** 0 OK, 3 billing unavailable, 8 item not owned. */
    private static BillingResultWrapper result(boolean found) {
        return new BillingResultWrapper(!available ? 3 : found ? 0 : 8);
    }

    private static Purchase find(String token) {
        for (Purchase p : purchases)
            if (available && p.getPurchaseToken().equals(token))
                return p;
        return null;
    }

    /** Posts <prefix><event> on ba with a fresh sender, which it returns. */
    private Object raise(BA ba, String event, Object... params) {
        Object sender = new Object();
        ba.raiseEventFromUI(sender, prefix + event, params);
        return sender;
    }

    /**
     * Answers at once without any connection. Only the available flag decides the result, unlike
     * the real client, which binds to the store.
     */
    public Object ConnectIfNeeded(BA ba) {
        return raise(ba, "_connected", result(true));
    }

    public Object QueryPurchases(BA ba, String type) {
        return raise(ba, "_purchasesquerycompleted", result(true), list(available ? purchases : Collections.emptyList()));
    }

    public Object QuerySkuDetails(BA ba, String type, List productIds) throws Exception {
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        ArrayList<Object> details = new ArrayList<Object>();
        for (int i = 0; available && i < productIds.getSize(); i++) {
            String id = String.valueOf(productIds.Get(i));
            // Every product gets the same fixed price of 0.99 USD, unlike the real store, which
            // returns each product's own details.
            JSONObject price = new JSONObject().put("priceAmountMicros", 990000).put("priceCurrencyCode", "USD").put("formattedPrice", "$0.99");
            details.add(c.newInstance(new JSONObject().put("productId", id).put("type", type).put("title", id).put("name", id)
                    .put("description", id).put("oneTimePurchaseOfferDetails", price).toString()));
        }
        return raise(ba, "_skuquerycompleted", result(true), list(details));
    }

    /** Shows nothing; logs the product (tag "BillingClient"). */
    public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper sku) {
        android.util.Log.i("BillingClient", "Billing flow: " + sku.getObject().getProductId());
        return result(true);
    }

    public Object Consume(BA ba, String token, String devPayload) {
        Purchase p = find(token);
        purchases.remove(p);
        return raise(ba, "_consumecompleted", result(p != null));
    }

    public Object AcknowledgePurchase(BA ba, String token, String devPayload) {
        Purchase p = find(token);
        if (p != null)
            acknowledged.add(token);
        return raise(ba, "_acknowledgecompleted", result(p != null));
    }

    /** Checks the purchase JSON's SHA1withRSA signature with the Base64 X.509 public key. */
    public boolean VerifyPurchase(PurchaseWrapper p, String base64PublicKey) {
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            s.update(p.getObject().getOriginalJson().getBytes("UTF-8"));
            return s.verify(Base64.decode(p.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
