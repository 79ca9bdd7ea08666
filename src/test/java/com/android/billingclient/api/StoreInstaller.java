// Test helper for the billing stand-in: installs the store's billing service (StoreService) on
// the Robolectric device, and plays the store's purchase screen. Only a test's own call does this.
package com.android.billingclient.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import c.b.a.a.c_2;
import c.b.a.a.d_2;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class StoreInstaller
{
    private StoreInstaller()
    {
    }

    // Makes the store reachable (package manager + bindService) with these products (SKU details
    // JSON) and purchases of the user (purchase JSON). Call before the billing client connects.
    public static void install(Application app, List<String> catalogue, List<String> purchases)
            throws JSONException
    {
        StoreService.reset();
        for (String product : catalogue)
            StoreService.addProduct(product);
        for (String purchase : purchases)
            StoreService.addPurchase(purchase, "");
        Intent bind = new Intent(StoreService.ACTION).setPackage(StoreService.PACKAGE);
        StoreService service = Robolectric.buildService(StoreService.class, bind).create().get();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = StoreService.PACKAGE;
        info.serviceInfo.name = StoreService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(StoreService.PACKAGE, StoreService.class.getName()), service.onBind(bind));
    }

    // SKU details JSON of one product
    public static String product(String sku, String type, String title, String price)
            throws JSONException
    {
        return new JSONObject().put("productId", sku).put("type", type).put("title", title)
                .put("price", price).put("description", title).toString();
    }

    // Purchase JSON: state 0 purchased, 4 pending. An order id as the store gives them: "GPA." + 20
    public static String purchase(String sku, String token, String orderId, int state, boolean acknowledged)
            throws JSONException
    {
        return new JSONObject().put("orderId", orderId).put("packageName", "com.pelnelia.manualesmotos")
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", state).put("purchaseToken", token)
                .put("acknowledged", acknowledged).toString();
    }

    // The user pays on the store's screen that proxy (the started ProxyBillingActivity) opened:
    // the store records the purchase and the screen answers it
    public static void completePurchase(Activity proxy, String purchaseJson) throws JSONException
    {
        StoreService.addPurchase(purchaseJson, "");
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        ArrayList<String> list = new ArrayList<>();
        list.add(purchaseJson);
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add("");
        data.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", list);
        data.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        shadowOf(proxy).callOnActivityResult(ProxyBillingActivity.REQUEST_CODE, Activity.RESULT_OK, data);
    }

    // The user leaves the store's screen without paying
    public static void cancelPurchase(Activity proxy)
    {
        shadowOf(proxy).callOnActivityResult(ProxyBillingActivity.REQUEST_CODE, Activity.RESULT_CANCELED, null);
    }

    // Runs what billing has queued: the client's executor and the main looper, until both are idle
    public static void settle(c_2 client) throws Exception
    {
        for (int round = 0; round < 20; round++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            ExecutorService executor = client instanceof d_2 ? ((d_2) client).r : null;
            if (executor != null && !executor.isShutdown())
                executor.submit(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                }).get(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
