// Stand-in for the Play Store's billing service, for tests and tries only: nothing in the app
// installs it (a test's own call does, see src/test/.../StoreInstaller). It answers from the
// catalogue (SKU details JSON) and the purchases its caller gives it, and never grants anything
// by itself: getBuyIntent hands out the store's purchase screen, which nothing answers unless a
// test finishes it. holds() tells the Functions replacement which purchase tokens are real.
package com.android.billingclient.api;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreService extends Service
{
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    // The store's purchase screen (not part of this app: no activity answers it)
    public static final ComponentName PURCHASE_SCREEN =
            new ComponentName(PACKAGE, "com.android.vending.billing.PurchaseActivity");
    public static final int MIN_API = 3;
    public static final int MAX_API = 10;

    // SKU -> details JSON
    private static final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    private static final List<Record> purchases = new ArrayList<>();
    // The application whose test made the service: in another one (a later test) holds() is false
    private static Object owner;

    private static final class Record
    {
        final JSONObject json;
        final String signature;
        boolean consumed;

        Record(JSONObject json, String signature)
        {
            this.json = json;
            this.signature = signature;
        }

        String sku()
        {
            return json.optString("productId");
        }

        String token()
        {
            return json.optString("purchaseToken");
        }

        boolean pending()
        {
            return json.optInt("purchaseState", 0) == 4;
        }
    }

    public static synchronized void reset()
    {
        catalogue.clear();
        purchases.clear();
        owner = null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        synchronized (StoreService.class)
        {
            owner = getApplication();
        }
    }

    // One product: JSON with productId and type ("inapp" or "subs"), and what the store
    // shows (title, price, description)
    public static synchronized void addProduct(String skuDetailsJson) throws JSONException
    {
        JSONObject json = new JSONObject(skuDetailsJson);
        catalogue.put(json.optString("productId"), json);
    }

    // One purchase of the user: JSON with productId and purchaseToken (orderId, packageName,
    // purchaseTime, purchaseState (0 purchased, 4 pending), acknowledged)
    public static synchronized void addPurchase(String purchaseJson, String signature) throws JSONException
    {
        purchases.add(new Record(new JSONObject(purchaseJson), signature));
    }

    // Whether the store, made in the running application, has a completed purchase (consumed or
    // not) of the SKU with that token
    public static synchronized boolean holds(String sku, String purchaseToken)
    {
        if (owner != ActivityThread.currentApplication())
            return false;
        for (Record record : purchases)
            if (record.sku().equals(sku) && record.token().equals(purchaseToken) && !record.pending())
                return true;
        return false;
    }

    private static String typeOf(String sku)
    {
        JSONObject details = catalogue.get(sku);
        return details == null ? "inapp" : details.optString("type", "inapp");
    }

    private static Record find(String token)
    {
        for (Record record : purchases)
            if (record.token().equals(token))
                return record;
        return null;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return new StoreBinder(getApplicationContext());
    }

    // The service's binder: a plain Binder that the billing client recognises by its interface
    public static class StoreBinder extends Binder implements IInAppBillingService
    {
        private final Context context;
        private int requests;

        public StoreBinder(Context context)
        {
            this.context = context;
        }

        private static Bundle answer(int code)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            return bundle;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type)
        {
            return apiVersion >= MIN_API && apiVersion <= MAX_API ? 0 : 3;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
        {
            ArrayList<String> details = new ArrayList<>();
            synchronized (StoreService.class)
            {
                for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST"))
                {
                    JSONObject json = catalogue.get(sku);
                    if (json != null && type.equals(json.optString("type")))
                        details.add(json.toString());
                }
            }
            Bundle bundle = answer(0);
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                   String developerPayload)
        {
            return getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, null);
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                              String developerPayload, Bundle extraParams)
        {
            synchronized (StoreService.class)
            {
                for (Record record : purchases)
                    if (record.sku().equals(sku) && !record.consumed)
                        return answer(7);
            }
            Intent screen = new Intent("com.android.vending.billing.PURCHASE");
            screen.setComponent(PURCHASE_SCREEN);
            screen.putExtra("packageName", packageName);
            screen.putExtra("sku", sku);
            screen.putExtra("type", type);
            PendingIntent buyIntent = PendingIntent.getActivity(context, ++requests, screen,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Bundle bundle = answer(0);
            bundle.putParcelable("BUY_INTENT", buyIntent);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
        {
            ArrayList<String> skus = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            synchronized (StoreService.class)
            {
                for (Record record : purchases)
                {
                    if (record.consumed || !typeOf(record.sku()).equals(type))
                        continue;
                    skus.add(record.sku());
                    data.add(record.json.toString());
                    signatures.add(record.signature);
                }
            }
            Bundle bundle = answer(0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
        {
            synchronized (StoreService.class)
            {
                Record record = find(purchaseToken);
                // Only owned, completed in-app products can be consumed
                if (record == null || record.consumed || record.pending() || !"inapp".equals(typeOf(record.sku())))
                    return 8;
                record.consumed = true;
                return 0;
            }
        }

        @Override
        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken,
                                          Bundle extraParams)
        {
            synchronized (StoreService.class)
            {
                Record record = find(purchaseToken);
                if (record == null || record.consumed)
                    return answer(8);
                if (record.pending())
                    return answer(5);
                try
                {
                    record.json.put("acknowledged", true);
                }
                catch (JSONException e)
                {
                    return answer(6);
                }
                return answer(0);
            }
        }
    }
}
