// Stand-in for the store's in-app billing service interface (version 3 and its extra-params
// calls), as a plain Java interface: a store's binder implements it and the billing client
// (c.b.a.a) uses the binder it is given when it is one of these. No AIDL, no parcels.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService
{
    // RESPONSE_CODE of type "inapp" or "subs" for that API version
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    // skusBundle: ITEM_ID_LIST. Answer: RESPONSE_CODE, DETAILS_LIST (JSON of each SKU)
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    // Answer: RESPONSE_CODE, BUY_INTENT (a PendingIntent of the store's purchase screen)
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                   String developerPayload, Bundle extraParams) throws RemoteException;

    // Answer: RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST,
    // INAPP_DATA_SIGNATURE_LIST (and INAPP_CONTINUATION_TOKEN when there are more)
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    // Answer: RESPONSE_CODE
    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken,
                               Bundle extraParams) throws RemoteException;
}
