/*
 * Drives Principal's store under Robolectric against a store that StoreInstaller installs with a
 * product catalogue and the user's existing purchases, reading results back from the seeded
 * database file. Each test signs a user in, writes that user's node, installs the store, opens
 * Principal and settles its billing client. It then opens TiendaFragment, picks an entry, and
 * completes, cancels or refuses the purchase through ProxyBillingActivity. After settling again,
 * it checks coins, flags and orders both in memory and in the file. AppData's keys and blocked
 * flag are static, so they are cleared before and after every test.
 */
package com.pelnelia.manualesmotos;

import static com.android.billingclient.api.StoreInstaller.product;
import static com.android.billingclient.api.StoreInstaller.purchase;
import static com.pelnelia.manualesmotos.TestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.fragments.TiendaFragment;
import app.manuales.core.store.DateHelper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.StoreInstaller;
import com.android.billingclient.api.StoreService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest
{
    /**
     * Order id in the store's own form; the blocking test uses "1234-5678", which is not in this
     * form.
     */
    private static final String ORDER = "GPA.1234-5678-9012-34567";

    /**
     * Kept so the subscription test can pause, stop and destroy Principal and then start it again.
     */
    private ActivityController<Principal> controller;
    private Principal principal;

    @Before
    public void device()
    {
        // Principal expects an online device with automatic time; forget also clears static state
        // that an earlier test left behind.
        TestSupport.prepareDevice();
        forget();
    }

    // A fresh start of the app: nothing unlocked or blocked in memory (also for the tests that follow)
    @After
    public void forget()
    {
        AppData.subscriptionKey = null;
        AppData.noAdsKey = null;
        AppData.userBlocked = false;
    }

    /**
     * Five coin packs, where pack k costs (k+1),99 €, so index 2 is 50 monedas at 3,99 €; then
     * no-ads at 2,49 €; then four subscriptions at (k+4),99 €. The tests pick store entries by
     * their position in this order.
     */
    private static List<String> catalogue() throws Exception
    {
        List<String> products = new ArrayList<>();
        int[] coins = {10, 20, 50, 100, 200};
        String[] packs = {"1_paquete_10_monedas", "2_paquete_20_monedas", "3_paquete_50_monedas",
                "4_paquete_100_monedas", "5_paquete_200_monedas"};
        for (int k = 0; k < packs.length; k++)
            products.add(product(packs[k], "inapp", coins[k] + " monedas", (k + 1) + ",99 €"));
        // An inapp product that packsLayout does not list (it holds five children); it is shown on
        // noAdsButton.
        products.add(product("0_no_ads", "inapp", "Sin anuncios", "2,49 €"));
        String[] subs = {"1_suscripcion", "2_suscripcion_3_meses", "3_suscripcion_6_meses", "4_suscripcion_1_year"};
        for (int k = 0; k < subs.length; k++)
            products.add(product(subs[k], "subs", "Suscripción " + (k + 1), (k + 4) + ",99 €"));
        return products;
    }

    // Signs Ana in with this user node, installs the store (unless store is null) and opens Principal
    private Principal open(String user, List<String> store) throws Exception
    {
        TestSupport.signIn(true);
        TestSupport.seedDatabase(TestSupport.sample(user).toString());
        // A null store installs no store service, which is the case the billing-unavailable test
        // needs.
        if (store != null)
            StoreInstaller.install(RuntimeEnvironment.getApplication(), catalogue(), store);
        return restart();
    }

    private Principal restart() throws Exception
    {
        // openPrincipal returns once content is ready, the screen is finishing or a dialog shows;
        // settle then lets billing finish before any checks run.
        controller = TestSupport.openPrincipal();
        principal = controller.get();
        settle();
        return principal;
    }

    private void settle() throws Exception
    {
        StoreInstaller.settle(principal.billingClient);
    }

    /**
     * Expected strings come from the app's text table rather than literals, so they follow
     * whatever texts are loaded.
     */
    private static String t(int index)
    {
        return AppData.texts.get(index);
    }

    /**
     * Fails at once if the click did not open TiendaFragment, so later index-based lookups never
     * run on another fragment.
     */
    private TiendaFragment store()
    {
        principal.clickTienda(principal.findViewById(R.id.PrincipalBtTienda));
        TestSupport.idle();
        assertTrue(principal.currentFragment instanceof TiendaFragment);
        return (TiendaFragment) principal.currentFragment;
    }

    // Chooses the entry; the billing flow opens ProxyBillingActivity, which is started as the system would
    private ProxyBillingActivity choose(View entry)
    {
        entry.performClick();
        TestSupport.idle();
        return TestSupport.follow(principal, ProxyBillingActivity.class);
    }

    /**
     * Settling after the store's answer lets the app consume or acknowledge the purchase and
     * update coins and the file before the test's checks.
     */
    private void pay(View entry, String purchase) throws Exception
    {
        StoreInstaller.completePurchase(choose(entry), purchase);
        settle();
    }

    private static String text(View view)
    {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void storeShowsTheCatalogueAndACoinPackLaunchesTheBillingFlow() throws Exception
    {
        open("{\"Nombre\":\"Ana\"}", Collections.<String>emptyList());

        TiendaFragment store = store();
        assertEquals(5, store.packsLayout.getChildCount());
        // Each entry reads label text, newline, then product title and price as the catalogue
        // gives them.
        assertEquals(t(114) + "\n10 monedas 1,99 €", text(store.packsLayout.getChildAt(0)));
        assertEquals(t(118) + "\n200 monedas 5,99 €", text(store.packsLayout.getChildAt(4)));
        assertEquals(4, store.subscriptionsLayout.getChildCount());
        // The 5 here is the same amount the daily recharge adds in the subscription test (2
        // becomes 7).
        assertEquals(t(102) + "\nSuscripción 1 4,99 €\n" + t(338) + " 5 " + t(237),
                text(store.subscriptionsLayout.getChildAt(0)));
        assertEquals("Sin anuncios 2,49 €\n" + t(189), store.noAdsButton.getText().toString());

        ProxyBillingActivity proxy = choose(store.packsLayout.getChildAt(2));
        Intent screen = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(StoreService.PURCHASE_SCREEN, screen.getComponent());
        assertEquals("3_paquete_50_monedas", screen.getStringExtra("sku"));
        // Still true because the proxy has started the store's screen and no result has come back
        // yet.
        assertTrue(principal.purchaseInProgress);
    }

    @Test
    public void coinPackPurchaseIsConsumedVerifiedAndCredited() throws Exception
    {
        open("{\"Nombre\":\"Ana\",\"Monedas\":3}", Collections.<String>emptyList());

        pay(store().packsLayout.getChildAt(2), purchase("3_paquete_50_monedas", "tok-50", ORDER, 0, false));

        // 3 coins held plus the 50 bought makes 53, checked in the manager, the label and the
        // database file.
        assertEquals(53, principal.coinsManager.getCoins());
        assertEquals("53", text(principal.monedasText));
        assertEquals(53, user("Monedas"));
        // Pedidos gets one child under a key the app picks, so the test reads the first key and
        // compares its value with the order id.
        JSONObject orders = (JSONObject) user("Pedidos");
        assertEquals(1, orders.length());
        assertEquals(ORDER, orders.get(orders.keys().next()));
        assertEquals(t(130), ShadowToast.getTextOfLatestToast());
        // consumed: the store no longer lists it, so it can be bought again
        assertTrue(principal.billingClient.a("inapp").a.isEmpty());
        assertFalse(principal.purchaseInProgress);
    }

    @Test
    public void noAdsPurchaseRemovesTheAds() throws Exception
    {
        open("{\"Nombre\":\"Ana\"}", Collections.<String>emptyList());

        pay(store().noAdsButton, purchase("0_no_ads", "tok-ads", ORDER, 0, false));

        assertEquals(true, user("no_ads"));
        // Compared with the helper's result for "true", computed the same way in the test.
        assertEquals(c.e.b.d.a_2.m("true"), AppData.noAdsKey);
        assertNotNull(user("Pedidos"));
        // A no-ads purchase credits no coins.
        assertEquals(0, principal.coinsManager.getCoins());
    }

    @Test
    public void subscriptionIsAcknowledgedVerifiedActivatedAndRechargesOnceADay() throws Exception
    {
        open("{\"Nombre\":\"Ana\",\"Monedas\":2}", Collections.<String>emptyList());
        assertFalse(principal.subscribeIcon.getVisibility() == View.VISIBLE);

        pay(store().subscriptionsLayout.getChildAt(0), purchase("1_suscripcion", "tok-sub", ORDER, 0, false));

        // Field c of the listed subscription holds its purchase JSON, which now carries
        // acknowledged = true.
        assertTrue(principal.billingClient.a("subs").a.get(0).c.getBoolean("acknowledged"));
        assertTrue(Utils.isSubscribed());
        assertEquals(true, user("suscrito"));
        assertEquals(View.VISIBLE, principal.subscribeIcon.getVisibility());
        assertEquals(DateHelper.getDate(), user("SuscripcionDate"));
        // the store, shown again, no longer offers the active subscription
        assertFalse(((TiendaFragment) principal.currentFragment).subscriptionsLayout.getChildAt(0).isEnabled());
        assertNotNull(user("Pedidos"));
        MessageDialog recharge = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(t(20), recharge.titleView.getText().toString());
        assertEquals(t(129) + "\n" + t(328) + " 5", recharge.messageView.getText().toString());
        // Accepting the recharge turns 2 coins into 7 on screen and in the file.
        recharge.positiveButton.performClick();
        TestSupport.idle();
        assertFalse(recharge.isShowing());
        assertEquals("7", text(principal.monedasText));
        assertEquals(7, user("Monedas"));

        // The app starts again the same day: the subscription is verified and active, no second recharge
        controller.pause().stop().destroy();
        // Clearing statics and old dialogs makes this a cold start, so a null latest dialog below
        // really means no recharge was offered.
        forget();
        ShadowDialog.reset();
        restart();
        assertTrue(Utils.isSubscribed());
        assertEquals(View.VISIBLE, principal.subscribeIcon.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        // SuscripcionDate already equals today's date, so the coins stay at 7.
        assertEquals(7, principal.coinsManager.getCoins());
        assertEquals(7, user("Monedas"));
    }

    @Test
    public void withoutAStoreServiceTheStoreReportsBillingUnavailable() throws Exception
    {
        open("{\"Nombre\":\"Ana\"}", null);

        principal.clickTienda(principal.findViewById(R.id.PrincipalBtTienda));
        TestSupport.idle();

        // With no store service, the click shows a toast and leaves the current fragment in place,
        // and the subscription query returns a nonzero response code.
        assertEquals(t(45), ShadowToast.getTextOfLatestToast());
        assertFalse(principal.currentFragment instanceof TiendaFragment);
        assertFalse(principal.billingClient.a("subs").b.a == 0);
    }

    @Test
    public void refusedVerificationCreditsNothingAndABadOrderIdBlocksTheUser() throws Exception
    {
        // The store holds tok-10 for the 10-coin pack; an update claims it for the 200-coin pack
        open("{\"Nombre\":\"Ana\",\"Monedas\":4}",
                Arrays.asList(purchase("1_paquete_10_monedas", "tok-10", ORDER, 0, false)));
        // Same token and order as the held 10-coin purchase but for the 200 pack, sent with an
        // empty signature as a purchases-updated broadcast.
        ArrayList<String> forged = new ArrayList<>(Arrays.asList(
                purchase("5_paquete_200_monedas", "tok-10", ORDER, 0, false)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", forged)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList(""))));
        settle();

        assertNotNull(user("PedidoError"));
        // The refused update leaves the 4 coins untouched and is recorded under PedidoError.
        assertEquals(4, principal.coinsManager.getCoins());
        assertEquals(4, user("Monedas"));

        // An order id that is not the store's: the user is blocked and the screen closes
        pay(store().packsLayout.getChildAt(1), purchase("2_paquete_20_monedas", "tok-20", "1234-5678", 0, false));

        // The malformed order id zeroes the coins, sets both blocked flags and finishes Principal.
        assertEquals(0, user("Monedas"));
        assertEquals(true, user("UsuarioBloqueado"));
        assertEquals(true, user("bloqueo"));
        assertTrue(principal.isFinishing());
        // Started again, the blocked user can't open the store
        restart();
        // Reset after the restart so the dialog checked below is the one the store click shows.
        ShadowDialog.reset();
        principal.clickTienda(principal.findViewById(R.id.PrincipalBtTienda));
        TestSupport.idle();
        assertFalse(principal.currentFragment instanceof TiendaFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pendingCancelledAndAlreadyOwnedResultsAreShown() throws Exception
    {
        // The user owns an unconsumed 100-coin pack
        open("{\"Nombre\":\"Ana\",\"Monedas\":1}",
                Arrays.asList(purchase("4_paquete_100_monedas", "tok-100", ORDER, 0, false)));
        TiendaFragment store = store();

        // Pending: its dialog; "more information" tells how it ends, nothing is credited
        pay(store.packsLayout.getChildAt(0), purchase("1_paquete_10_monedas", "tok-p", ORDER, 4, false));
        MessageDialog pending = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(t(6), pending.titleView.getText().toString());
        assertEquals(t(302), pending.messageView.getText().toString());
        pending.positiveButton.performClick();
        TestSupport.idle();
        assertEquals(t(304), ShadowToast.getTextOfLatestToast());
        assertEquals(1, principal.coinsManager.getCoins());

        // Cancelled on the store's screen
        StoreInstaller.cancelPurchase(choose(store.packsLayout.getChildAt(1)));
        settle();
        assertEquals(t(122), ShadowToast.getTextOfLatestToast());

        // Already owned: the store refuses the buy intent
        store.packsLayout.getChildAt(3).performClick();
        settle();
        assertEquals(t(123), ShadowToast.getTextOfLatestToast());
        assertFalse(principal.purchaseInProgress);
        assertEquals(1, principal.coinsManager.getCoins());
    }
}
