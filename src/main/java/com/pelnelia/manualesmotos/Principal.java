/*
 * Runs the main screen: it sends users without a valid sign-in back to Login, connects to Google
 * Play Billing, loads ads and data, and swaps fragments into one container. launchBilling opens
 * the Play purchase screen. purchaseListener then acknowledges subscriptions and verifies them
 * through the verifySubcription cloud function, or consumes coin and no-ads items and verifies
 * them through verifyProduct before crediting them. openOrDownloadManual applies a download limit
 * to non-subscribers, downloads on a worker thread and hands the file to an opener. onResume
 * switches between the full online layout and an offline mode limited to downloaded manuals.
 */
package com.pelnelia.manualesmotos;

import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import b.m.a.k;

import c.b.a.a.a0;
import c.b.a.a.b0;
import c.b.a.a.c_2;
import c.b.a.a.d_2;
import c.b.a.a.e0;
import c.b.a.a.f0;
import c.b.a.a.g_2;
import c.b.a.a.j;
import c.b.a.a.l0;
import c.b.a.a.m;
import c.b.a.a.m0;
import c.b.a.a.u;
import c.b.a.a.x;
import c.e.b.c.a.o;
import c.e.b.c.n.l;
import c.e.d.o.q;
import c.e.d.w.e_2;
import c.e.d.w.i;
import c.e.d.w.n;
import c.e.d.w.p;

import app.manuales.core.AppData;
import app.manuales.core.BillingSetupListener;
import app.manuales.core.CartPurchaseTask;
import app.manuales.core.CoinsAdListener;
import app.manuales.core.ExitCancelListener;
import app.manuales.core.ExitListener;
import app.manuales.core.MenuOpenedTask;
import app.manuales.core.NoCoinsAdListener;
import app.manuales.core.NoPurchasesListener;
import app.manuales.core.PendingInfoListener;
import app.manuales.core.PendingWaitListener;
import app.manuales.core.RechargeAcceptListener;
import app.manuales.core.RewardCallback;
import app.manuales.core.SubscriptionRetryTask;
import app.manuales.core.UseCoinListener;
import app.manuales.core.Utils;
import app.manuales.core.ads.AdsHelper;
import app.manuales.core.ads.RewardContentCallback;
import app.manuales.core.ads.RewardEarnedListener;
import app.manuales.core.data.DataLoader;
import app.manuales.core.data.DataManager;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.dialogs.LoadingBar;
import app.manuales.core.dialogs.LoadingDialog;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.files.DownloadState;
import app.manuales.core.files.FileDownloader;
import app.manuales.core.files.FileOpener;
import app.manuales.core.files.OpenState;
import app.manuales.core.fragments.AjustesFragment;
import app.manuales.core.fragments.BackHandler;
import app.manuales.core.fragments.CarritoFragment;
import app.manuales.core.fragments.ComunidadFragment;
import app.manuales.core.fragments.CursosFragment;
import app.manuales.core.fragments.ManualesFragment;
import app.manuales.core.fragments.TiendaFragment;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;
import app.manuales.core.network.ConnectionMonitor;
import app.manuales.core.store.CoinsManager;
import app.manuales.core.store.DateHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.pelnelia.manualesmotos.Image.CircleImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class Principal extends b.b.c.h
{
    /**
     * Subdirectory of getFilesDir() that holds downloaded manuals as <folder>.manualesmotosapp
     * files; onCreate creates it and stops setup with a toast if mkdirs fails.
     */
    public static final String DATA_DIR = File.separator + "data";

    // ArrayLists de productos
    public static ArrayList<ManualItem> availableManuals = new ArrayList<>();
    /**
     * Shared static cart. updateCartBadge shows its size, clickCarrito opens the cart only when it
     * is non-empty, and buyCart logs its size before starting CartPurchaseTask.
     */
    public static ArrayList<ManualItem> cartItems = new ArrayList<>();
    /**
     * Holds the list behind the special views: showDownloaded, clickFavoritos and clickCompras
     * fill it before opening ManualesFragment with a lista_especial marker. clickCompras clears
     * the old list and then replaces the reference, so anything still holding the old list sees it
     * empty.
     */
    public static ArrayList<ManualItem> displayedManuals = new ArrayList<>();
    /**
     * Read only by onSubscriptionActive. When both are non-empty, each is passed through
     * c.e.b.d.a_2.j, and if the decoded key equals AppData.userId the decoded value goes to
     * activateSubscription as a SKU. The empty defaults skip that branch entirely.
     */
    public static String forcedKeyEncoded = "";
    public static String forcedValueEncoded = "";
    /**
     * Position of the active SKU in subscriptionSkus, set by activateSubscription; a SKU outside
     * that array leaves the previous value, which starts at 0.
     */
    public static int subscriptionIndex = 0;

    // Google Play Billing
    public c_2 billingClient;
    /**
     * showStore reads entries 0 to 4 of this list and 0 to 3 of subscriptionDetails, and the store
     * listener indexes both lists by the tapped position, so their order decides which product
     * each button buys.
     */
    public List<SkuDetails> coinPackDetails;
    public SkuDetails noAdsDetails;
    public List<SkuDetails> subscriptionDetails;
    /**
     * Cloud Functions instance for region us-central1, resolved in onCreate and used by
     * consumePurchase and verifySubscription for the server-side checks.
     */
    public i functions;

    // SKUs (Stock Keeping Units)
    public final String[] coinPackSkus = {
            "1_paquete_10_monedas", "2_paquete_20_monedas", "3_paquete_50_monedas",
            "4_paquete_100_monedas", "5_paquete_200_monedas"};
    /**
     * Its single entry is the SKU that consumePurchase checks to set the no_ads flag instead of
     * crediting coins. Like the coin packs, purchaseListener sends it to consumePurchase rather
     * than to acknowledgement.
     */
    public final String[] noAdsSkus = {"0_no_ads"};
    /**
     * Index order is shared by activateSubscription, which sets subscriptionIndex to 0 to 3, and
     * by rechargeSubscriptionCoins, which grants 5, 10, 15 and 30 coins for the same positions;
     * showStore prints those same four counts.
     */
    public final String[] subscriptionSkus = {
            "1_suscripcion", "2_suscripcion_3_meses", "3_suscripcion_6_meses", "4_suscripcion_1_year"};

    // Compras actualizadas por Google Play
    public final j purchaseListener = new j()
    {
        // Receives purchase results. purchaseInProgress is cleared first, so launchBilling accepts
        // a new purchase whatever the outcome. Only code 0 with a non-null list is processed.
        // Codes 1 and 7 show toasts 122 and 123, and any other code is dropped silently.
        @Override
        public void a(g_2 result, List<Purchase> purchases)
        {
            Principal.this.purchaseInProgress = false;
            int responseCode = result.a;
            if (responseCode == 0 && purchases != null)
            {
                for (Purchase purchase : purchases)
                {
                    Principal principal = Principal.this;
                    // The state defaults to 1 when the field is missing, and the expression maps a
                    // value of 4 to 2 and every other value to 1. For example, a purchase whose
                    // JSON has no purchaseState is handled here as completed.
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1)
                    {
                        ArrayList<String> coinSkus = new ArrayList<>(Arrays.asList(principal.coinPackSkus));
                        ArrayList<String> noAdSkus = new ArrayList<>(Arrays.asList(principal.noAdsSkus));
                        // Only purchases not yet acknowledged, whose purchase.c() value is in
                        // neither the coin array nor the no-ads array, go through acknowledgement.
                        // Everything else, including a missing acknowledged field (which defaults
                        // to true), falls through to consumePurchase below.
                        if (!purchase.c.optBoolean("acknowledged", true) && !coinSkus.contains(purchase.c())
                                && !noAdSkus.contains(purchase.c()))
                        {
                            // Reconocimiento de la suscripcion
                            String token = purchase.b();
                            // A null token throws out of the listener, which abandons the
                            // remaining purchases in the list.
                            if (token == null)
                                throw new IllegalArgumentException("Purchase token must be set");
                            c.b.a.a.a_2 acknowledgeParams = new c.b.a.a.a_2();
                            acknowledgeParams.a = token;
                            d_2 client = (d_2) principal.billingClient;
                            c.b.a.a.b_2 listener = principal.acknowledgeListener;
                            g_2 acknowledgeResult;
                            // Each failed precondition picks a preset result (u.l first, then u.i
                            // for an empty token, then u.b) and reports it synchronously through
                            // acknowledgeListener. Otherwise the request is submitted with a 30000
                            // ms limit and the f0 fallback. A non-null return means the listener
                            // will be called later, so the loop continues without calling it here.
                            // Only a null return uses client.e() as the immediate result.
                            if (!client.c())
                                acknowledgeResult = u.l;
                            else if (TextUtils.isEmpty(acknowledgeParams.a))
                            {
                                c.e.b.c.h.s.a_2.b("BillingClient", "Please provide a valid purchase token.");
                                acknowledgeResult = u.i;
                            }
                            else if (!client.l)
                                acknowledgeResult = u.b;
                            else
                            {
                                if (client.g(new e0(client, acknowledgeParams, listener), 30000L,
                                        new f0(listener)) != null)
                                    continue;
                                acknowledgeResult = client.e();
                            }
                            // Reached only for the synchronous results above; continue moves to
                            // the next purchase without consuming this one.
                            listener.a(acknowledgeResult);
                            continue;
                        }
                        // Coin packs, the no-ads item and already acknowledged purchases are
                        // consumed and then verified inside consumePurchase.
                        principal.consumePurchase(purchase);
                        continue;
                    }
                    // Reached only when the same expression was not 1, so it is always 2 here.
                    // Every such purchase opens its own dialog, one per pending purchase in the
                    // list.
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 2)
                    {
                        // Compra pendiente
                        new MessageDialog(principal, true, R.raw.lottie_error,
                                AppData.texts.get(6), AppData.texts.get(302), AppData.texts.get(48),
                                R.drawable.ic_info, new PendingInfoListener(principal), AppData.texts.get(303),
                                R.drawable.ic_wait, new PendingWaitListener(principal));
                    }
                }
            }
            else if (responseCode == 1)
                Utils.showToast(AppData.texts.get(122));
            else if (responseCode == 7)
                Utils.showToast(AppData.texts.get(123));
        }
    };

    // Suscripcion reconocida
    public final c.b.a.a.b_2 acknowledgeListener = new c.b.a.a.b_2()
    {
        // Handles the acknowledgement result, and ignores non-zero codes. On code 0 it reads the
        // list from billingClient.a("subs") and takes its first entry, which it expects to exist.
        // It sends that entry to verifySubscription, shows toast 124, logs the event and writes
        // purchase.a() under Pedidos, keyed by the current time in milliseconds.
        @Override
        public void a(g_2 result)
        {
            if (result.a == 0)
            {
                List<Purchase> purchases = Principal.this.billingClient.a("subs").a;
                if (purchases != null)
                {
                    Purchase purchase = purchases.get(0);
                    Principal.this.verifySubscription(purchase);
                    Utils.showToast(AppData.texts.get(124));
                    Utils.logEvent("Compra suscripción: " + purchase.a() + " " + purchase.c());
                    DataManager.userRef.d("Pedidos").d("" + System.currentTimeMillis())
                            .g(purchase.a());
                }
            }
        }
    };

    // Banderas
    public boolean purchaseInProgress = false;
    /**
     * Set once the forced-subscription branch in onSubscriptionActive has matched, so that branch
     * activates at most once per activity instance. A key mismatch or a decode failure leaves it
     * false, and the branch is tried again on the next call.
     */
    public boolean forcedSubscription = false;
    /**
     * Set in onPause and cleared in onResume, so the connectivity checks in onResume run only when
     * returning from a pause, never on the first resume after onCreate.
     */
    public boolean wasPaused = false;
    /**
     * True after onSubscriptionActive has shown the full layout and false after
     * showNoSubscription. onResume compares it with connectivity to switch modes, and
     * showDownloaded finishes the activity when it is false and nothing is downloaded.
     */
    public boolean contentReady = false;

    /**
     * Fragment last committed through showFragment. The click handlers test its class to avoid
     * rebuilding the section already on screen, and onBackPressed uses it to choose between
     * returning to the manual list and asking to exit.
     */
    public Fragment currentFragment;
    /**
     * Unregistered in onDestroy through its own context, but only when set.
     */
    public ConnectionMonitor connectionReceiver;
    public AdsHelper adsHelper;
    public CoinsManager coinsManager;

    // Widgets
    public TextView versionText;
    public ImageView subscribeIcon;
    public FloatingActionButton menuButton;
    public ImageView overlay;
    public TextView snackText;
    public FloatingActionButton comprasButton;
    public TextView comprasLabel;
    public TextView favoritosLabel;
    public TextView descargadoLabel;
    public TextView contribuirLabel;
    public TextView ajustesLabel;
    public TextView searchLabel;
    public LottieAnimationView scrollIndicator;
    public TextView cartBadge;
    public FloatingActionButton carritoButton;
    public ConstraintLayout searchContainer;
    public AutoCompleteTextView searchEdit;
    public View focusable;
    public TextView buscarButton;
    public ImageView navManualesIcon;
    public ImageView navComunidadIcon;
    public ImageView navCursosIcon;
    public TextView navManualesLabel;
    public TextView navComunidadLabel;
    public TextView navCursosLabel;
    public ImageView navManualesLine;
    public ImageView navComunidadLine;
    public ImageView navCursosLine;
    public TextView monedasText;

    // Layouts
    public LinearLayout contentLayout;
    public ConstraintLayout loadingLayout;
    /**
     * menuButtons and menuLabels are parallel lists: onCreate adds each button and its label in
     * the same order (settings, purchases, favourites, search, contribute, downloaded), and
     * Utils.showMenu and Utils.hideMenu receive both lists together.
     */
    public final ArrayList<View> menuButtons = new ArrayList<>();
    public final ArrayList<View> menuLabels = new ArrayList<>();
    /**
     * Views shown or hidden as a group. showNoSubscription hides all of them, and
     * onSubscriptionActive shows them except the cart badge and the nav container.
     */
    public final ArrayList<View> navViews = new ArrayList<>();
    public LinearLayout navContainer;

    // Bandera de menú
    public boolean menuAnimating = false;

    /**
     * Every text comes from AppData.texts by index, so those texts must be loaded before onCreate
     * reaches this call. The version label joins text 213 with a fixed version string.
     */
    public final void applyLabels()
    {
        versionText.setText(AppData.texts.get(213) + " " + "7.1");
        searchLabel.setText(AppData.texts.get(279));
        navManualesLabel.setText(AppData.texts.get(287));
        navComunidadLabel.setText(AppData.texts.get(284));
        navCursosLabel.setText(AppData.texts.get(285));
        buscarButton.setText(AppData.texts.get(336));
        searchEdit.setHint(AppData.texts.get(212));
        contribuirLabel.setText(AppData.texts.get(226));
        descargadoLabel.setText(AppData.texts.get(334));
        favoritosLabel.setText(AppData.texts.get(5));
        comprasLabel.setText(AppData.texts.get(6));
        ajustesLabel.setText(AppData.texts.get(4));
    }

    /**
     * Fades the indicator in, then 2000 ms later fades it out and sets it GONE only once that fade
     * ends. Each call posts its own delayed fade-out. With calls at 0 ms and 1500 ms, for example,
     * it is hidden 500 ms after the second one.
     */
    public final void showScrollHint()
    {
        scrollIndicator.setVisibility(View.VISIBLE);
        scrollIndicator.animate().alpha(1);

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scrollIndicator.animate().alpha(0).withEndAction(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        scrollIndicator.setVisibility(View.GONE);
                    }
                });
            }
        }, 2000);
    }

    /**
     * With status true the message stays on screen until something hides it, as
     * onSubscriptionActive does. With false it hides after 1500 ms. showNoSubscription passes
     * true, and onSubscriptionActive passes false for a new subscription.
     */
    public final void showSnack(String msg, boolean status)
    {
        snackText.setText(msg);
        snackText.setVisibility(View.VISIBLE);
        if (!status)
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    snackText.setVisibility(View.GONE);
                }

            }, 1500);
    }

    /**
     * Shows a loading bar, then after 500 ms opens ManualesFragment with lista_especial set to
     * busqueda and dismisses the bar; AppData.searchResults must already hold the matches.
     */
    public final void showSearchResults()
    {
        final LoadingBar loadBar = new LoadingBar(Principal.this);
        loadBar.show();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Bundle bundle = new Bundle();
                bundle.putString("lista_especial", "busqueda");
                showManualesFragment(bundle);
                loadBar.dismiss();

            }
        }, 500);
    }

    /**
     * Fills AppData.searchResults in up to four passes. Each pass runs only when every earlier
     * pass found nothing, and the results open as soon as one pass matches. For brand ABC and
     * model X 250: "abc x 250" matches exactly in pass 1; "abcx2" matches pass 2 because ABCX250
     * starts with ABCX2; "x25" matches pass 3 on the model alone; "c x2" only matches pass 4,
     * because ABCX250 contains CX2.
     */
    public final void searchManuales(String word)
    {
        if (AppData.searchResults == null)
            AppData.searchResults = new ArrayList<>();
        AppData.searchResults.clear();
        // Uppercasing uses the default locale on both the query and the brand and model keys. Pass
        // 1 keeps spaces, so a doubled space fails it, while the later passes strip every space
        // through replaceAll.
        String keyWord = word.toUpperCase();

        // Buscamos exactamente igual
        for (Marca brand : AppData.brands)
        {
            for (Moto moto : brand.getMotos())
            {
                String searchKey = brand.getNombre().toUpperCase()
                        + " " + moto.getMoto().toUpperCase();
                if (searchKey.equals(keyWord))
                    AppData.searchResults.add(moto);
            }
        }

        // Buscamos empieza por
        if (AppData.searchResults.isEmpty())
        {
            for (Marca brand : AppData.brands)
            {
                for (Moto moto : brand.getMotos())
                {
                    String searchKey = (brand.getNombre().toUpperCase()
                            + moto.getMoto().toUpperCase()).replaceAll(" ", "");
                    if (searchKey.startsWith(keyWord.replaceAll(" ", "")))
                        AppData.searchResults.add(moto);
                }
            }
        }
        else
        {
            showSearchResults();
            return;
        }

        // Buscamos por modelo
        if (AppData.searchResults.isEmpty())
        {
            for (Marca brand : AppData.brands)
            {
                for (Moto moto : brand.getMotos())
                {
                    String searchKey = (moto.getMoto().toUpperCase()).replaceAll(" ", "");
                    if (searchKey.startsWith(keyWord.replaceAll(" ", "")))
                        AppData.searchResults.add(moto);
                }
            }
        }
        else
        {
            showSearchResults();
            return;
        }

        // Buscamos Contiene
        if (AppData.searchResults.isEmpty())
        {
            for (Marca brand : AppData.brands)
            {
                for (Moto moto : brand.getMotos())
                {
                    String searchKey = (brand.getNombre().toUpperCase()
                            + moto.getMoto().toUpperCase()).replaceAll(" ", "");
                    if (searchKey.contains(keyWord.replaceAll(" ", "")))
                        AppData.searchResults.add(moto);
                }
            }
        }
        else
        {
            showSearchResults();
            return;
        }

        // Sin resultados
        if (AppData.searchResults.isEmpty())
        {
            // No pass matched. The dialog offers an email through Utils.sendEmail, and its second
            // button only closes it.
            new MessageDialog(Principal.this, true,
                    R.raw.lottie_search,
                    AppData.texts.get(41),
                    AppData.texts.get(42),
                    AppData.texts.get(43),
                    R.drawable.ic_email, new MessageDialog.PositiveListener()
            {
                @Override
                public void onClick()
                {
                    Utils.sendEmail(Principal.this);
                }
            }, AppData.texts.get(44), R.drawable.ic_close,
                    new MessageDialog.NegativeListener()
                    {
                        @Override
                        public void onClick()
                        {
                        }
                    });
        }
        else
            showSearchResults();
    }

    /**
     * Clears the text and its suggestion dropdown and hides the keyboard through the application
     * context's InputMethodManager. It then moves focus to the focusable placeholder so the field
     * does not keep it, and finally hides the search bar.
     */
    public final void hideSearch()
    {
        searchEdit.setText("");
        searchEdit.dismissDropDown();
        InputMethodManager imm = (InputMethodManager) AppInitClass.getAppContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        focusable.requestFocus();
        searchContainer.setVisibility(View.GONE);
    }

    /**
     * Starts the close animation. menuAnimating stays true until the overlay fade ends, and only
     * then is the overlay set GONE; clickMenu, clickAjustes and clickCompras return early until
     * that happens. Most click handlers call this even when the menu is already closed, and the
     * end action still clears the flag in that case.
     */
    public final void closeMenu()
    {
        menuAnimating = true;
        menuButton.setImageResource(R.drawable.ic_menu);
        Utils.hideMenu(menuButtons, menuLabels);
        overlay.animate().alpha(0).withEndAction(new Runnable()
        {
            @Override
            public void run()
            {
                overlay.setVisibility(View.GONE);
                menuAnimating = false;
            }
        });
    }

    /**
     * Rebuilds displayedManuals from the locally stored manuals marked as downloaded. With none,
     * it shows toast 294. When the full layout is not active, it also shows toast 263 and finishes
     * the activity.
     */
    public final void showDownloaded()
    {
        displayedManuals.clear();
        for (ManualItem manual : LocalManuals.getManuals(Principal.this))
            if (manual.isDownload())
                displayedManuals.add(manual);
        if (displayedManuals.isEmpty())
        {
            Utils.showToast(AppData.texts.get(294));
            if (!contentReady)
            {
                Utils.showToast(AppData.texts.get(263));
                finish();
            }
        }
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString("lista_especial", "descargado");
            showManualesFragment(bundle);
        }
    }

    /**
     * Hides the badge for an empty cart and otherwise shows the item count, for example 3 for
     * three entries. onResume calls it every time the screen returns.
     */
    public final void updateCartBadge()
    {
        if (cartItems.isEmpty())
            cartBadge.setVisibility(View.GONE);
        else
        {
            cartBadge.setVisibility(View.VISIBLE);
            cartBadge.setText(String.valueOf(cartItems.size()));
        }
    }

    /**
     * Downloads the URL of AppData.currentManual into manualFile on a new thread. downloadState is
     * shared by the dialog and FileDownloader, and cancelling the dialog only sets its cancelled
     * flag. On completion DescargaCount is raised to downloads + 1 while downloads is below
     * AppData.downloadLimit; for example, 2 with a limit of 5 writes 3. On error the partial file
     * is deleted, so openOrDownloadManual will not later find it and open it.
     */
    public final void downloadManual(File manualFile, String manualName,
                                     final String userPath, final int downloads)
    {
        final DownloadState downloadState = new DownloadState();
        final LoadingDialog loadingDialog =
                new LoadingDialog(Principal.this,
                        new LoadingDialog.CancelListener()
                        {
                            @Override
                            public void onCancel()
                            {
                                downloadState.cancelled = true;
                            }
                        }, R.raw.lottie_download,
                        AppData.texts.get(218),
                        AppData.texts.get(219));
        // AppData.currentManual must be set before this call; the same manual decides the folder
        // name chosen in openOrDownloadManual.
        String manualUrl = AppData.currentManual.getUrl();
        DownloadState.Listener downloadCallback = new DownloadState.Listener()
        {

            @Override
            public void onComplete()
            {
                loadingDialog.dismiss();
                if (downloads < AppData.downloadLimit)
                    DataManager.userRef.d("DescargaCount").g(downloads + 1);
            }

            @Override
            public void onError()
            {
                loadingDialog.dismiss();
                Utils.showToast(AppData.texts.get(45));
                manualFile.delete();
            }

            @Override
            public void onProgress(int percent)
            {
                // Each progress update replaces the whole dialog message; for example, 42 becomes
                // "42%".
                loadingDialog.setMessage(percent + "%");
            }
        };
        new Thread(new FileDownloader(downloadState, manualUrl,
                manualFile, Principal.this, downloadCallback)).start();
    }


    /**
     * Opens an existing file on a new thread through FileOpener, and the dialog's cancel only sets
     * openState.cancelled. PrincipalFileListener receives the dialog and the file to finish the
     * work.
     */
    public final void openDownloadedManual(final File manualFile)
    {
        final OpenState openState = new OpenState();
        final LoadingDialog loadingDialog =
                new LoadingDialog(Principal.this,
                        new LoadingDialog.CancelListener()
                        {
                            @Override
                            public void onCancel()
                            {
                                openState.cancelled = true;
                            }
                        },
                        R.raw.lottie_download,
                        AppData.texts.get(221),
                        AppData.texts.get(223));
        // The dialog message adds text 329 for a purchased manual. It also adds texts 222 and 325
        // when the user is online and has no subscription, no free access and no rewarded ad.
        // Otherwise the message is empty.
        final StringBuilder extraTxt = new StringBuilder();
        if (AppData.currentManual.isComprado())
            extraTxt.append(AppData.texts.get(329) + "\n");
        if (!Utils.isSubscribed()
                && !Utils.hasFreeAccess() && !Utils.hasRewardedAd())
            if (ConnectionMonitor.isConnected())
                extraTxt.append(AppData.texts.get(222) + "\n" +
                        AppData.texts.get(325));
        loadingDialog.setMessage(extraTxt.toString());
        PrincipalFileListener loadCallback = new PrincipalFileListener(Principal.this, loadingDialog, manualFile);
        new Thread(new FileOpener(openState, manualFile,
                loadCallback)).start();
    }

    /**
     * Stops when DateHelper.getDate() returns null. The file name uses getNombre() when the manual
     * has no brand name and LocalManuals.getFolderName() otherwise, placed under filesDir/data
     * with the .manualesmotosapp extension. An existing file is opened. A missing one is
     * downloaded straight away for subscribers, and for everyone else only after the DescargaCount
     * check below.
     */
    public final void openOrDownloadManual()
    {
        final String userPath = DateHelper.getDate();
        if (userPath == null)
            return;
        String manualFolder = AppData.currentManual.getNombreMarca() == null ? AppData.currentManual.getNombre() :
                LocalManuals.getFolderName(AppData.currentManual);
        final File manualFile = new File(getFilesDir() + DATA_DIR + File.separator
                + manualFolder + ".manualesmotosapp");
        if (!manualFile.exists())
            if (!Utils.isSubscribed())
            {
                final String manualName = manualFolder;
                DataManager.userRef.d("DescargaCount").b(new c.e.d.r.o()
                {
                    @Override
                    public void b(c.e.d.r.a_2 countSnapshot)
                    {
                        // The counter is read once. No stored value means a first download,
                        // counted from 0. A value that does not convert to Integer ends silently.
                        // A count at or above AppData.downloadLimit opens a dialog whose main
                        // button goes to the store through clickTienda. For example, with a limit
                        // of 3 a stored 3 blocks, while a stored 2 downloads and then writes 3.
                        if (!countSnapshot.b())
                            downloadManual(manualFile, manualName, userPath, 0);
                        else
                        {
                            Integer downloads = c.e.d.r.s.y0.p.a_2.
                                    b(countSnapshot.a.d.getValue(), Integer.class);
                            if (downloads == null)
                                return;
                            if (downloads >= AppData.downloadLimit)
                                new MessageDialog(Principal.this, true,
                                        R.raw.lottie_download,
                                        AppData.texts.get(216),
                                        AppData.texts.get(217),
                                        AppData.texts.get(56),
                                        R.drawable.ic_subscription, new MessageDialog.PositiveListener()
                                        {
                                            @Override
                                            public void onClick()
                                            {
                                                clickTienda(comprasButton);
                                            }
                                        }, AppData.texts.get(44),
                                        R.drawable.ic_close, new MessageDialog.NegativeListener()
                                        {
                                            @Override
                                            public void onClick()
                                            {
                                            }
                                        });

                            else
                                downloadManual(manualFile, manualName, userPath, downloads);
                        }
                    }

                    // A database error is ignored, so the tap has no visible effect.
                    @Override
                    public void a(c.e.d.r.b_2 dbError)
                    {
                    }
                });
            }
            else
                downloadManual(manualFile, manualFolder, userPath, 0);
        else
            openDownloadedManual(manualFile);
    }

    /**
     * Commits currentFragment into R.id.FragmentContainer on a new transaction from the manager
     * returned by q(), with the fade transition. Only a ManualesFragment also gets the scroll hint
     * here, so other screens that want it call showScrollHint themselves.
     */
    public final void showFragment()
    {
        k fragmentManager = q();
        b.m.a.a_2 fragmentTransaction = new b.m.a.a_2(fragmentManager);
        fragmentTransaction.e(R.id.FragmentContainer, currentFragment,
                null, 2);
        fragmentTransaction.f = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        fragmentTransaction.c();
        if (currentFragment instanceof ManualesFragment)
            showScrollHint();
    }

    /**
     * Offline mode: shows the content layout but hides every navigation view, closes the menu and
     * the search bar, and marks content as not ready. It then shows a persistent snack with text
     * 26 and lists downloaded manuals; showDownloaded finishes the activity if there are none.
     */
    public final void showNoSubscription()
    {
        showMainContent();
        for (View view : navViews)
            view.setVisibility(View.GONE);
        closeMenu();
        hideSearch();
        contentReady = false;
        showSnack(AppData.texts.get(26), true);
        showDownloaded();
    }

    /**
     * Sets both visibility and alpha on each layout, reversing the state onCreate starts them in.
     */
    public final void showMainContent()
    {
        Utils.setStatusBarColor(Principal.this, R.color.colorAccent);
        loadingLayout.setVisibility(View.GONE);
        loadingLayout.setAlpha(0);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.setAlpha(1);
    }

    /**
     * Resets all three labels and icons to colorPrimary, then colours the chosen one with
     * colorAccent and shows its line. Each other line is hidden only when its alpha is exactly 1,
     * so a line already hidden is not animated again. A name other than manuales, comunidad or
     * cursos leaves all three uncoloured and the lines unchanged.
     */
    public final void highlightNav(String menu)
    {
        navManualesLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorPrimary));
        navComunidadLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorPrimary));
        navCursosLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorPrimary));
        navManualesIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorPrimary));
        navComunidadIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorPrimary));
        navCursosIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorPrimary));

        switch (menu)
        {
            case "manuales":
                navManualesLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorAccent));
                navManualesIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorAccent));
                Utils.showLine(navManualesLine);
                if (navComunidadLine.getAlpha() == 1)
                    Utils.hideLine(navComunidadLine);
                if (navCursosLine.getAlpha() == 1)
                    Utils.hideLine(navCursosLine);
                break;

            case "comunidad":
                navComunidadLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorAccent));
                navComunidadIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorAccent));
                Utils.showLine(navComunidadLine);
                if (navManualesLine.getAlpha() == 1)
                    Utils.hideLine(navManualesLine);
                if (navCursosLine.getAlpha() == 1)
                    Utils.hideLine(navCursosLine);
                break;

            case "cursos":
                navCursosLabel.setTextColor(b.i.c.a_2.b(this, R.color.colorAccent));
                navCursosIcon.setColorFilter(b.i.c.a_2.b(this, R.color.colorAccent));
                Utils.showLine(navCursosLine);
                if (navManualesLine.getAlpha() == 1)
                    Utils.hideLine(navManualesLine);
                if (navComunidadLine.getAlpha() == 1)
                    Utils.hideLine(navComunidadLine);
                break;
        }
    }

    /**
     * Needs all three product sources loaded; if any is null or empty, it shows toast 45 and stays
     * on the current screen. Each bundle string is a localized label, a newline, then b() and a()
     * of the matching SkuDetails. The subscription lines also state 5, 10, 15 or 30 coins, the
     * same amounts that rechargeSubscriptionCoins grants.
     */
    public final void showStore()
    {
        if (coinPackDetails == null || coinPackDetails.isEmpty()
                || subscriptionDetails == null || subscriptionDetails.isEmpty()
        || noAdsDetails == null){
            Utils.showToast(AppData.texts.get(45));
            return;
        }

        Bundle bundleStore = new Bundle();
        bundleStore.putString("paquete_1", AppData.texts.get(114) +
                "\n" + coinPackDetails.get(0).b() + " " + coinPackDetails.get(0).a() );
        bundleStore.putString("paquete_2", AppData.texts.get(115) +
                "\n" + coinPackDetails.get(1).b() + " " + coinPackDetails.get(1).a());
        bundleStore.putString("paquete_3", AppData.texts.get(116) +
                "\n" + coinPackDetails.get(2).b() + " " + coinPackDetails.get(2).a());
        bundleStore.putString("paquete_4", AppData.texts.get(117) +
                "\n" + coinPackDetails.get(3).b() + " " + coinPackDetails.get(3).a());
        bundleStore.putString("paquete_5", AppData.texts.get(118) +
                "\n" + coinPackDetails.get(4).b() + " " + coinPackDetails.get(4).a());
        bundleStore.putString("suscripcion_1", AppData.texts.get(102) +
                "\n" + subscriptionDetails.get(0).b() + " " + subscriptionDetails.get(0).a() +
                "\n" + AppData.texts.get(338) + " 5 "
                + AppData.texts.get(237));
        bundleStore.putString("suscripcion_2", AppData.texts.get(103) +
                "\n" + subscriptionDetails.get(1).b() + " " + subscriptionDetails.get(1).a() +
                "\n" + AppData.texts.get(338) + " 10 " + AppData.texts.get(237));
        bundleStore.putString("suscripcion_3", AppData.texts.get(104) +
                "\n" + subscriptionDetails.get(2).b() + " " + subscriptionDetails.get(2).a() +
                "\n" + AppData.texts.get(338) + " 15 " + AppData.texts.get(237));
        bundleStore.putString("suscripcion_4", AppData.texts.get(105) + "\n" +
                subscriptionDetails.get(3).b() + " " + subscriptionDetails.get(3).a() +
                "\n" + AppData.texts.get(338) + " 30 " + AppData.texts.get(237));
        bundleStore.putString("no_ads", noAdsDetails.b() + " " + noAdsDetails.a() + "\n" +
                AppData.texts.get(189));
        // The tapped position indexes subscriptionDetails or coinPackDetails directly and is
        // passed to launchBilling, which ignores the tap while another purchase is in progress.
        TiendaFragment storeFragment = new TiendaFragment();
        storeFragment.d0(bundleStore);
        storeFragment.listener = new TiendaFragment.Listener()
        {
            @Override
            public void onSubscriptionSelected(int position)
            {
                launchBilling(Principal.this, subscriptionDetails.get(position));
            }

            @Override
            public void onCoinPackSelected(int position)
            {
                launchBilling(Principal.this, coinPackDetails.get(position));
            }
        };

        // showFragment only shows the scroll hint for ManualesFragment, so the store requests it
        // here.
        currentFragment = storeFragment;
        showFragment();
        showScrollHint();
    }

    /**
     * The optional bundle carries the lista_especial marker for the search, downloaded, favourite
     * or purchased lists; null opens the default list. The listener decides what happens when a
     * manual is tapped, and the nav bar is highlighted after the commit.
     */
    public final void showManualesFragment(Bundle bundleManuales)
    {
        ManualesFragment manualesFragment = new ManualesFragment();
        if (bundleManuales != null)
            manualesFragment.d0(bundleManuales);
        manualesFragment.listener = new ManualesFragment.Listener()
        {
            @Override
            public void onManualSelected()
            {
                Principal principal = Principal.this;
                // Subscribers, users with free access and buyers of this manual open it directly.
                // Everyone else sees a dialog. With 0 coins or fewer it has a single ad button
                // handled by NoCoinsAdListener; otherwise it has an ad button plus a second button
                // handled by UseCoinListener.
                if (Utils.isSubscribed()
                        || Utils.hasFreeAccess()
                        || AppData.currentManual.isComprado())
                    openOrDownloadManual();
                else if (coinsManager.getCoins() <= 0)
                {
                    // No tiene monedas
                    new MessageDialog(principal, true,
                            R.raw.lottie_error,
                            AppData.texts.get(230),
                            AppData.texts.get(322) + "\n" +
                                    AppData.texts.get(326),
                            AppData.texts.get(323),
                            R.drawable.ic_video_ad,
                            new NoCoinsAdListener(principal));
                }
                else
                    new MessageDialog(principal, true,
                            R.raw.lottie_error,
                            AppData.texts.get(230),
                            AppData.texts.get(322) + "\n" +
                                    AppData.texts.get(326),
                            AppData.texts.get(323),
                            R.drawable.ic_video_ad,
                            new CoinsAdListener(principal), AppData.texts.get(324),
                            R.drawable.ic_cancel,
                            new UseCoinListener(principal));
            }

            @Override
            public void onCartClicked()
            {
                // The cart shortcut inside the list reuses clickCarrito, passing the activity's
                // own cart button for the click animation.
                clickCarrito(carritoButton);
            }
        };
        currentFragment = manualesFragment;
        showFragment();
        highlightNav("manuales");
    }

    /**
     * Runs the forced-subscription branch at most once per instance, then shows the manual list
     * and the full layout. Any exception from decoding or activation is swallowed, so the screen
     * still opens.
     */
    public final void onSubscriptionActive(boolean newSubscription)
    {
        if (!forcedKeyEncoded.isEmpty() && !forcedValueEncoded.isEmpty()
        && !forcedSubscription){
            try
            {
                String key = c.e.b.d.a_2.j(forcedKeyEncoded);
                String value = c.e.b.d.a_2.j(forcedValueEncoded);
                if (key.equals(AppData.userId))
                {
                    forcedSubscription = true;
                    DataManager.userRef.d("SuscripcionForzada").g("Activa");
                    activateSubscription(value);
                    Utils.logEvent("Se activa suscripción forzada");
                }
            }
            catch (Exception ignored)
            {
            }
        }

        showManualesFragment(null);
        showMainContent();
        // Every navigation view becomes visible except two. The cart badge is left to
        // updateCartBadge. The nav container is set VISIBLE and then GONE in the same pass, so it
        // ends hidden.
        for (View view : navViews)
        {
            if (view.getId() != cartBadge.getId())
                view.setVisibility(View.VISIBLE);
            if (view.getId() == navContainer.getId())
                view.setVisibility(View.GONE);
        }
        // Marks the full layout as active. A new subscription gets a snack that hides after 1500
        // ms; otherwise any persistent offline snack is hidden.
        contentReady = true;
        if (newSubscription)
            showSnack(AppData.texts.get(23), false);
        else
            snackText.setVisibility(View.GONE);
    }

    /**
     * Ignored while a menu animation runs. Opening needs a connection; below Lollipop it hides the
     * search bar first. It then flips the icon, starts the show animation and fades the overlay
     * in, and posts MenuOpenedTask 250 ms later. Tapping while the overlay is showing closes the
     * menu instead.
     */
    public void clickMenu(View view)
    {
        if (menuAnimating)
            return;
        Utils.animateClick(view);
        if (overlay.getVisibility() == View.GONE)
        {
            if (!ConnectionMonitor.isConnected())
                return;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                hideSearch();
            menuAnimating = true;
            menuButton.setImageResource(R.drawable.ic_remove);
            Utils.showMenu(this, menuButtons, menuLabels);
            overlay.setVisibility(View.VISIBLE);
            overlay.animate().alpha(1);
            new Handler().postDelayed(new MenuOpenedTask(this), 250);
        }
        else
            closeMenu();
    }

    /**
     * Closes the menu before the connectivity check, so an offline tap still closes it. The
     * settings fragment is rebuilt only when it is not already current.
     */
    public void clickAjustes(View view)
    {
        if (menuAnimating)
            return;
        closeMenu();
        if (!ConnectionMonitor.isConnected())
            return;
        if (!(currentFragment instanceof AjustesFragment))
        {
            AjustesFragment fragmentSettings = new AjustesFragment();
            fragmentSettings.listener = new AjustesFragment.Listener()
            {
            };
            currentFragment = fragmentSettings;
            showFragment();
            showScrollHint();
        }
    }

    /**
     * Unlike the menu items, it has no menuAnimating guard. It stops for restricted or offline
     * users and otherwise hides the badge. It then shows an empty-cart dialog, or commits a new
     * CarritoFragment; the listener is assigned only after showFragment has committed it.
     */
    public void clickCarrito(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        if (Utils.isRestricted(Principal.this))
            return;
        if (!ConnectionMonitor.isConnected())
            return;
        cartBadge.setVisibility(View.GONE);
        if (cartItems.isEmpty())
        {
            // Carrito vacio
            new MessageDialog(Principal.this, true,
                    R.raw.lottie_shop,
                    AppData.texts.get(133),
                    AppData.texts.get(275) + "\n" +
                            AppData.texts.get(276),
                    AppData.texts.get(19),
                    R.drawable.ic_close, new MessageDialog.PositiveListener()
            {
                @Override
                public void onClick()
                {
                }
            });
        }
        else
        {
            CarritoFragment carritoFragment = new CarritoFragment();
            currentFragment = carritoFragment;
            showFragment();
            carritoFragment.listener = new CarritoFragment.Listener()
            {
            };
        }
    }

    /**
     * The purchased list comes from Utils.getPurchasedManuals. With none, a dialog handled by
     * NoPurchasesListener appears; otherwise the list opens with lista_especial set to comprado.
     */
    public void clickCompras(View view)
    {
        if (menuAnimating)
            return;
        closeMenu();

        if (Utils.isRestricted(Principal.this))
            return;
        if (!ConnectionMonitor.isConnected())
            return;
        displayedManuals.clear();
        displayedManuals = Utils.getPurchasedManuals(Principal.this);
        if (displayedManuals.isEmpty())
            // No tiene compras
            new MessageDialog(Principal.this, true,
                    R.raw.lottie_error,
                    AppData.texts.get(6),
                    AppData.texts.get(241) + "\n" +
                            AppData.texts.get(318),
                    AppData.texts.get(10),
                    R.drawable.ic_check, new NoPurchasesListener(Principal.this));
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString("lista_especial", "comprado");
            showManualesFragment(bundle);
        }
    }

    /**
     * Builds the favourites list from locally stored manuals and opens it with lista_especial set
     * to favoritos, or shows toast 31 when there are none.
     */
    public void clickFavoritos(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        if (!ConnectionMonitor.isConnected())
            return;
        displayedManuals.clear();
        for (ManualItem manual : LocalManuals.getManuals(Principal.this))
            if (manual.isFavorito())
                displayedManuals.add(manual);
        if (displayedManuals.isEmpty())
            // No tiene favoritos
            Utils.showToast(AppData.texts.get(31));
        else
        {
            Bundle bundle = new Bundle();
            bundle.putString("lista_especial", "favoritos");
            showManualesFragment(bundle);
        }
    }

    /**
     * Also reached from the download-limit dialog, with comprasButton as the animated view. The
     * store is rebuilt only when it is not already on screen.
     */
    public void clickTienda(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        if (Utils.isRestricted(Principal.this))
            return;
        if (!ConnectionMonitor.isConnected())
            return;
        if (!(currentFragment instanceof TiendaFragment))
            showStore();
    }

    /**
     * Shows a dialog with three bullet texts that offers an email through Utils.sendEmail; its
     * second button only closes it.
     */
    public void clickContribuir(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        if (!ConnectionMonitor.isConnected())
            return;
        new MessageDialog(Principal.this, true,
                R.raw.lottie_upload,
                AppData.texts.get(270),
                AppData.texts.get(271) + "\n" +
                        "\n*" + AppData.texts.get(272) +
                        "\n*" + AppData.texts.get(273) +
                        "\n*" + AppData.texts.get(274),
                AppData.texts.get(58),
                R.drawable.ic_email, new MessageDialog.PositiveListener()
        {
            @Override
            public void onClick()
            {
                Utils.sendEmail(Principal.this);
            }
        }, AppData.texts.get(44), R.drawable.ic_close, new MessageDialog.NegativeListener()
        {
            @Override
            public void onClick()
            {
            }
        });
    }

    /**
     * Has no connectivity check, so downloaded manuals stay reachable offline.
     */
    public void clickDescargado(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        showDownloaded();
    }

    /**
     * The connectivity check comes before the click animation, so an offline tap gives no
     * feedback. An empty query shows text 212, the same text used as the field's hint. The search
     * runs before hideSearch, which clears the field.
     */
    public void clickBuscar(View view)
    {
        if (!ConnectionMonitor.isConnected())
            return;
        Utils.animateClick(view);
        String word = searchEdit.getText().toString();
        if (word.isEmpty())
        {
            // Texto vacio
            Utils.showToast(AppData.texts.get(212));
            return;
        }
        searchManuales(word);
        hideSearch();
    }

    /**
     * Toggles the search bar when online; offline it only closes the menu. The else belongs to the
     * inner if.
     */
    public void clickBusqueda(View view)
    {
        Utils.animateClick(view);
        closeMenu();
        if (ConnectionMonitor.isConnected())
            if (searchContainer.getVisibility() == View.GONE)
                searchContainer.setVisibility(View.VISIBLE);
            else
                hideSearch();
    }

    /**
     * Reopens the default manual list unless a ManualesFragment is already current. A special list
     * counts as current, so it stays as it is.
     */
    public void clickManuales(View view)
    {
        if (!ConnectionMonitor.isConnected())
            return;
        if (!(currentFragment instanceof ManualesFragment))
            showManualesFragment(null);
    }

    /**
     * Restricted or offline users stay where they are. Otherwise a new ComunidadFragment replaces
     * any other screen and the nav bar is recoloured.
     */
    public void clickComunidad(View view)
    {
        if (Utils.isRestricted(Principal.this))
            return;
        if (!ConnectionMonitor.isConnected())
            return;
        if (!(currentFragment instanceof ComunidadFragment))
        {
            currentFragment = new ComunidadFragment();
            showFragment();
            highlightNav("comunidad");
        }
    }

    /**
     * Same rules as clickComunidad, applied to CursosFragment.
     */
    public void clickCursos(View view)
    {
        if (Utils.isRestricted(Principal.this))
            return;
        if (!ConnectionMonitor.isConnected())
            return;
        if (!(currentFragment instanceof CursosFragment))
        {
            currentFragment = new CursosFragment();
            showFragment();
            highlightNav("cursos");
        }
    }

    /**
     * Tapping the overlay behind the open menu closes the menu; taps while the overlay is hidden
     * do nothing.
     */
    public void clickOpacador(View view)
    {
        if (overlay.getVisibility() == View.VISIBLE)
            closeMenu();
    }

    /**
     * Starts the platform speech recognizer with request code 821, which onActivityResult checks
     * for. A missing recognizer or a failed start shows toast 45.
     */
    public void clickMicBusqueda(View view)
    {
        if (!ConnectionMonitor.isConnected())
            return;
        Utils.animateClick(view);
        if (SpeechRecognizer.isRecognitionAvailable(Principal.this))
        {
            Intent recIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            recIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            try
            {
                startActivityForResult(recIntent, 821);
            }
            catch (Exception ignored)
            {
                Utils.showToast(AppData.texts.get(45));
            }
        }
        else
            Utils.showToast(AppData.texts.get(45));

    }

    /**
     * For request 821 with RESULT_OK, the first recognized phrase is uppercased and placed in the
     * search field, and the user still has to press search. A missing results extra throws
     * NullPointerException, and an empty list throws from get(0).
     */
    @Override
    public void onActivityResult(int code, int res, Intent intent)
    {
        super.onActivityResult(code, res, intent);
        if (code != 821)
            return;
        if (res != RESULT_OK || intent == null)
            return;

        String result = Objects.requireNonNull(intent.
                getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)).get(0).toUpperCase();
        searchEdit.setText(result);
    }

    /**
     * Unregisters the connectivity receiver, shuts down the billing connection and clears
     * AppData.brands, so the static catalogue is empty once this instance is gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (connectionReceiver != null)
            connectionReceiver.context.unregisterReceiver(connectionReceiver.receiver);
        // Cierre de la conexion con Google Play Billing
        if (billingClient != null)
        {
            d_2 client = (d_2) billingClient;
            try
            {
                // Shutdown steps: client.d.a() runs first, then the service connection's f and e
                // fields are set under its lock. The service is unbound when both g and f are set,
                // and the executor is stopped. Any exception is only logged.
                client.d.a();
                c.b.a.a.t serviceConnection = client.g;
                if (serviceConnection != null)
                {
                    synchronized (serviceConnection.d)
                    {
                        serviceConnection.f = null;
                        serviceConnection.e = true;
                    }
                }
                if (client.g != null && client.f != null)
                {
                    c.e.b.c.h.s.a_2.a("BillingClient", "Unbinding from service.");
                    client.e.unbindService(client.g);
                    client.g = null;
                }
                client.f = null;
                ExecutorService executor = client.r;
                if (executor != null)
                {
                    executor.shutdownNow();
                    client.r = null;
                }
            }
            catch (Exception e)
            {
                c.e.b.c.h.s.a_2.b("BillingClient",
                        "There was an exception while ending connection: " + e);
            }
            finally
            {
                // The finally block sets state 3 even after an exception, and the connect block in
                // onCreate refuses a client in that state.
                client.a = 3;
            }
        }
        AppData.brands.clear();
    }

    /**
     * Setup order: layout and views; sign-in checks, which may leave for Login and return early;
     * profile photo; Cloud Functions; billing connection; ads; coins; storage folders; labels; and
     * finally background data loading. A failed folder creation returns before labels and data,
     * leaving the loading layout on screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        Utils.setupScreen(Principal.this);
        contentLayout = findViewById(R.id.PrincipalContenedor);
        // Content starts hidden and the loading layout visible; showMainContent reverses both.
        contentLayout.setVisibility(View.GONE);
        contentLayout.setAlpha(0);
        loadingLayout =
                findViewById(R.id.PrincipalCarga);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.setAlpha(1);
        versionText = findViewById(R.id.PrincipalTxVersion);
        subscribeIcon = findViewById(R.id.IcoSucribe);
        subscribeIcon.setVisibility(View.INVISIBLE);
        menuButton = findViewById(R.id.PrincipalBtMenu);
        overlay = findViewById(R.id.PrincipalOpacador);
        snackText = findViewById(R.id.PrincipalSnackTop);
        snackText.setVisibility(View.GONE);
        FloatingActionButton busquedaButton = findViewById(R.id.PrincipalBtBusqueda);
        searchLabel = findViewById(R.id.PrincipalBtBusquedaTx);
        FloatingActionButton ajustesButton = findViewById(R.id.PrincipalBtAjustes);
        ajustesLabel = findViewById(R.id.PrincipalBtAjustesTx);
        comprasButton = findViewById(R.id.PrincipalBtCompras);
        comprasLabel = findViewById(R.id.PrincipalBtComprasTx);
        FloatingActionButton favoritosButton = findViewById(R.id.PrincipalBtFavoritos);
        favoritosLabel = findViewById(R.id.PrincipalBtFavoritosTx);
        FloatingActionButton descargadoButton = findViewById(R.id.PrincipalBtDescargado);
        descargadoLabel = findViewById(R.id.PrincipalBtDescargadoTx);
        FloatingActionButton contribuirButton = findViewById(R.id.PrincipalBtContribuir);
        contribuirLabel = findViewById(R.id.PrincipalBtContribuirTx);
        menuButtons.add(ajustesButton);
        menuButtons.add(comprasButton);
        menuButtons.add(favoritosButton);
        menuButtons.add(busquedaButton);
        menuButtons.add(contribuirButton);
        menuButtons.add(descargadoButton);
        // menuLabels follows the same order as menuButtons above, one label per button.
        menuLabels.add(ajustesLabel);
        menuLabels.add(comprasLabel);
        menuLabels.add(favoritosLabel);
        menuLabels.add(searchLabel);
        menuLabels.add(contribuirLabel);
        menuLabels.add(descargadoLabel);
        scrollIndicator = findViewById(R.id.PrincipalAbajoIndicador);
        cartBadge = findViewById(R.id.PrincipalNotificacionCarrito);
        carritoButton = findViewById(R.id.PrincipalBtCarrito);
        searchContainer = findViewById(R.id.PrincipalContenedorBusqueda);
        searchContainer.setVisibility(View.GONE);
        searchEdit = findViewById(R.id.PrincipalEditBusqueda);
        focusable = findViewById(R.id.PrincipalFocusable);
        buscarButton = findViewById(R.id.PrincipalBtBuscar);
        navManualesIcon = findViewById(R.id.PrincipalNavManualesIm);
        navComunidadIcon = findViewById(R.id.PrincipalNavComunidadIm);
        navCursosIcon = findViewById(R.id.PrincipalNavCursosIm);
        navManualesLabel = findViewById(R.id.PrincipalNavManualesTx);
        navComunidadLabel = findViewById(R.id.PrincipalNavComunidadTx);
        navCursosLabel = findViewById(R.id.PrincipalNavCursosTx);
        navManualesLine = findViewById(R.id.PrincipalNavManualesLn);
        navComunidadLine = findViewById(R.id.PrincipalNavComunidadLn);
        navCursosLine = findViewById(R.id.PrincipalNavCursosLn);
        FloatingActionButton tiendaButton = findViewById(R.id.PrincipalBtTienda);
        navContainer = findViewById(R.id.PrincipalNavContainer);
        ImageView navSeparator = findViewById(R.id.PrincipalSeparadorNav);
        // navViews groups the controls that offline mode hides together and that
        // onSubscriptionActive shows again.
        navViews.add(menuButton);
        navViews.add(carritoButton);
        navViews.add(tiendaButton);
        navViews.add(navContainer);
        navViews.add(navSeparator);
        navViews.add(cartBadge);

        // With no signed-in user, the app goes to Login and finishes; the return keeps the rest of
        // onCreate from running.
        q user = FirebaseAuth.getInstance().f;

        if (user == null)
        {
            startActivity(new Intent(Principal.this, Login.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
            return;
        }
        AppData.userId = user.N0();
        AppData.userName = user.H0();
        // An empty or missing display name falls back to "Usuario".
        if (AppData.userName == null || AppData.userName.isEmpty())
            AppData.userName = "Usuario";
        AppData.userEmail = user.I0();
        AppData.userPhoto = user.K0();
        // The provider flags are only ever set to true here, so a provider seen once stays
        // recorded in AppData.
        for (c.e.d.o.c0 providerInfo : user.L0())
        {
            if ("facebook.com".equals(providerInfo.y0()))
                AppData.facebookLogin = true;
            if ("google.com".equals(providerInfo.y0()))
                AppData.googleLogin = true;
        }
        // Unless the user's e.k flag is true or the account is linked to facebook.com, the user is
        // signed out and sent back to Login before anything else loads.
        if (!((c.e.d.o.f0.j0) user).e.k && !AppData.facebookLogin)
        {
            Utils.signOut(Principal.this);
            startActivity(new Intent(Principal.this, Login.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.PrincipalNombreUsuario)).
                setText(AppData.userName);
        // Loads the profile photo URL into the round image. Before the target is built, a
        // scale-type transformation is applied when the request options allow it. CENTER_CROP,
        // CENTER_INSIDE, the three FIT variants and FIT_XY each pick their own strategy, and any
        // other type picks none. The target type follows the transcode class, Bitmap or a Drawable
        // subtype; any other class throws IllegalArgumentException.
        if (AppData.userPhoto != null)
        {
            // Carga de la foto de perfil con Glide
            CircleImage profilePic = findViewById(R.id.PrincipalFotoUsuario);
            c.c.a.h requestManager = c.c.a.b_2.b(Principal.this).i.c(Principal.this);
            String photoUrl = AppData.userPhoto.toString();
            c.c.a.g_2 requestBuilder = new c.c.a.g_2(requestManager.d, requestManager,
                    Drawable.class, requestManager.e);
            requestBuilder.I = photoUrl;
            requestBuilder.L = true;
            c.c.a.r.j.a();
            Objects.requireNonNull(profilePic, "Argument must not be null");
            c.c.a.p.a_2 requestOptions = requestBuilder;
            if (!c.c.a.p.a_2.g(requestBuilder.d, 2048) && requestBuilder.q
                    && profilePic.getScaleType() != null)
            {
                switch (profilePic.getScaleType())
                {
                    case CENTER_CROP:
                        requestOptions = requestBuilder.c_5().h(c.c.a.l.w.c.l.c_4, new c.c.a.l.w.c.i());
                        break;
                    case CENTER_INSIDE:
                        requestOptions = requestBuilder.c_5().h(c.c.a.l.w.c.l.b, new c.c.a.l.w.c.j());
                        requestOptions.B = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = requestBuilder.c_5().h(c.c.a.l.w.c.l.a, new c.c.a.l.w.c.q());
                        requestOptions.B = true;
                        break;
                    case FIT_XY:
                        requestOptions = requestBuilder.c_5().h(c.c.a.l.w.c.l.b, new c.c.a.l.w.c.j());
                        requestOptions.B = true;
                        break;
                    default:
                        break;
                }
            }
            Class transcodeClass = requestBuilder.F;
            c.c.a.p.h.e_2 target;
            if (Bitmap.class.equals(transcodeClass))
                target = new c.c.a.p.h.b_2(profilePic);
            else
            {
                if (!Drawable.class.isAssignableFrom(transcodeClass))
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                target = new c.c.a.p.h.d_2(profilePic);
            }
            requestBuilder.t(target, null, requestOptions, c.c.a.r.e_2.a);
        }

        monedasText = findViewById(R.id.PrincipalMonedas);

        // Instancia de Firebase Functions
        c.e.d.d_2 app = c.e.d.d_2.c();
        // Resolves the Functions instance for us-central1 from the component's per-region map,
        // creating and storing one on first use. The synchronized block makes concurrent lookups
        // share a single instance.
        o.i(app, "You must call FirebaseApp.initializeApp first.");
        app.a();
        c.e.d.w.k component = app.d.a(c.e.d.w.k.class);
        o.i(component, "Functions component does not exist.");
        i fnInstance;
        synchronized (component)
        {
            fnInstance = component.a.get("us-central1");
            c.e.d.d_2 componentApp = component.d;
            componentApp.a();
            String projectId = componentApp.c_4.g;
            if (fnInstance == null)
            {
                fnInstance = new i(component.d,
                        component.b, projectId,
                        "us-central1", component.c);
                component.a.put("us-central1", fnInstance);
            }
        }
        functions = fnInstance;

        j purchaseListener = this.purchaseListener;
        if (purchaseListener == null)
        {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client is built with this activity and purchaseListener, so billing results come
        // back to that listener.
        d_2 billingClientImpl = new d_2(null,
                Principal.this, purchaseListener);
        // consumePurchase, launchBilling and onDestroy all cast this field back to d_2. onDestroy
        // leaves it in state 3, which the block below treats as closed, so each activity instance
        // needs a new client.
        billingClient = billingClientImpl;
        BillingSetupListener setupListener = new BillingSetupListener(this);
        // Conexion con el servicio de Google Play Billing
        connect:
        {
            // A valid connection reports u.k, a connection already in progress reports u.d, and a
            // closed client (state 3) reports u.l. Otherwise the state becomes 1, the
            // PURCHASES_UPDATED receiver is registered once, and the Play Store billing service is
            // bound by an explicit intent. On a successful bind the block exits without calling
            // setupListener here. Any failure resets the state to 0 and reports u.c.
            g_2 setupResult;
            if (billingClientImpl.c())
            {
                c.e.b.c.h.s.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = u.k;
            }
            else
            {
                int connectionState = billingClientImpl.a;
                if (connectionState == 1)
                {
                    c.e.b.c.h.s.a_2.b("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = u.d;
                }
                else if (connectionState == 3)
                {
                    c.e.b.c.h.s.a_2.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = u.l;
                }
                else
                {
                    billingClientImpl.a = 1;
                    c.b.a.a.y broadcastManager = billingClientImpl.d;
                    x broadcastReceiver = broadcastManager.b;
                    Context context = broadcastManager.a;
                    IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The b flag keeps the receiver from being registered twice for the same
                    // client.
                    if (!broadcastReceiver.b)
                    {
                        context.registerReceiver(broadcastReceiver.c_4.b, intentFilter);
                        broadcastReceiver.b = true;
                    }
                    c.e.b.c.h.s.a_2.a("BillingClient", "Starting in-app billing setup.");
                    billingClientImpl.g = new c.b.a.a.t(billingClientImpl, setupListener);
                    Intent serviceIntent =
                            new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    List<ResolveInfo> intentServices = billingClientImpl.e.
                            getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (intentServices != null && !intentServices.isEmpty())
                    {
                        // Only the first resolved service is used, and only when it belongs to
                        // com.android.vending and has a class name. An empty result skips straight
                        // to the unavailable case.
                        ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                        if (serviceInfo != null)
                        {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && className != null)
                            {
                                ComponentName comp = new ComponentName(packageName, className);
                                Intent explicitServiceIntent = new Intent(serviceIntent);
                                explicitServiceIntent.setComponent(comp);
                                explicitServiceIntent.
                                        putExtra("playBillingLibraryVersion", billingClientImpl.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. A false return logs the
                                // blocked-connection message and falls through to the unavailable
                                // case.
                                if (billingClientImpl.e.
                                        bindService(explicitServiceIntent,
                                                billingClientImpl.g, 1))
                                {
                                    c.e.b.c.h.s.a_2.a("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            }
                            else
                                message = "The device doesn't have valid Play Store.";
                            c.e.b.c.h.s.a_2.b("BillingClient", message);
                        }
                    }
                    billingClientImpl.a = 0;
                    c.e.b.c.h.s.a_2.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = u.c;
                }
            }
            setupListener.a(setupResult);
        }

        // AnuncioAdmob
        adsHelper = new AdsHelper(Principal.this);
        // Ads are initialised before any load, and the rewarded ad requested here is the one
        // showRewardedAd later uses.
        adsHelper.init();
        adsHelper.loadRewardedAd();
        adsHelper.loadAds();

        // Monedas
        coinsManager = new CoinsManager(Principal.this);

        // Directorios
        File manualDir = new File(getFilesDir() + DATA_DIR);
        // Both folders must exist before labels and data load. A failed mkdirs shows a toast and
        // returns, so the rest of setup never runs.
        if (!manualDir.exists())
            if (!manualDir.mkdirs())
            {
                Utils.showToast(AppData.texts.get(261));
                return;
            }
        File folderManualsBuy = new File(getFilesDir(), "manual_buy");
        if (!folderManualsBuy.exists())
            if (!folderManualsBuy.mkdirs())
            {
                Utils.showToast(AppData.texts.get(239));
                return;
            }

        applyLabels();

        // Datos
        DataManager dataManager = new DataManager();
        // userRef is static and points at Usuarios/<userId>, so every database write in this class
        // targets the signed-in user's node. The loader thread is started before PrincipalListener
        // is assigned.
        DataManager.userRef = AppData.database.d("Usuarios").d(AppData.userId);
        dataManager.appRef = AppData.database.d("Aplicacion");
        dataManager.libraryRef = AppData.database.d("Library");
        dataManager.loadCount = 0;
        dataManager.loaded = false;
        new Thread(new DataLoader(dataManager)).start();
        dataManager.listener = new PrincipalListener(Principal.this);
    }

    /**
     * Consumes one purchase, then verifies it on the server before granting anything. The response
     * listener is defined first. It runs either later from the billing client or directly at the
     * end of this method.
     */
    public final void consumePurchase(Purchase purchase)
    {
        c.b.a.a.i purchaseConsumeResponseListener =
                new c.b.a.a.i()
                {
                    @Override
                    public void a(g_2 result, String purchaseToken)
                    {
                        // Code 5 shows toast 123, and any code other than 0 and 5 is ignored.
                        if (result.a == 5)
                            Utils.showToast(AppData.texts.get(123));

                        else if (result.a == 0)
                        {
                            // After purchase.a() is recorded under Pedidos, it must contain "GPA."
                            // and be at most 24 characters. For example,
                            // "GPA.1234-5678-9012-34567" (24 characters) passes. A value without
                            // "GPA." or of 25 characters sets coins to 0, writes both block flags
                            // and closes every activity.
                            DataManager.userRef.d("Pedidos").d("" + System.currentTimeMillis())
                                    .g(purchase.a());
                            if (!(purchase.a().contains("GPA.")) || purchase.a().length() > 24)
                            {
                                coinsManager.setCoins(0);
                                DataManager.userRef.d("UsuarioBloqueado").g(true);
                                DataManager.userRef.d("bloqueo").g(true);
                                finishAffinity();
                                return;
                            }

                            // The verifyProduct call receives the SKU, the token and the package
                            // name. The continuations run on l.a, and the result is handled in the
                            // callback below.
                            Map<String, String> data = new HashMap<>();
                            data.put("sku_id", purchase.c());
                            data.put("purchase_token", purchase.b());
                            data.put("package_name", purchase.c.optString("packageName"));
                            // Verificacion del producto en Firebase Functions
                            i functionsInstance = Principal.this.functions;
                            n callOptions = new n();
                            c.e.b.c.n.j0 providerTask = i.h.a;
                            e_2 providerContinuation = new e_2(functionsInstance);
                            Executor executor = l.a;
                            c.e.b.c.n.j contextTask = providerTask.i(executor, providerContinuation);
                            c.e.d.w.f_2 callContinuation =
                                    new c.e.d.w.f_2(functionsInstance, "verifyProduct", data, callOptions);
                            ((c.e.b.c.n.j0) contextTask).i(executor, callContinuation)
                                    .g(new c.e.b.c.n.b_2<p, Object>()
                            {
                                @Override
                                public Object a(c.e.b.c.n.j<p> task)
                                {
                                    // The status is parsed from the result's toString: braces are
                                    // removed, the text is split on commas, and the part after "="
                                    // in the second entry is read. For "{message=ok, code=200}"
                                    // the entries are "message=ok" and " code=200", giving 200. A
                                    // null result is ignored, and any status other than 200
                                    // records purchase.a() under PedidoError.
                                    if (task.k() != null)
                                    {
                                        Object data = task.k().a;
                                        assert data != null;
                                        String res = data.toString();
                                        res = res.replace("{", "");
                                        res = res.replace("}", "");
                                        String[] arrayHashMapPurchase = res.split(",");
                                        int responseCode =
                                                Integer.
                                                        parseInt(arrayHashMapPurchase[1].split("=")[1]);
                                        if (responseCode != 200)
                                            DataManager.userRef.d("PedidoError").d(""
                                                    + System.currentTimeMillis()).
                                                    g(purchase.a());
                                        else
                                        {
                                            int coins = 0;
                                            String sku = purchase.c();
                                            // The no-ads SKU sets the no_ads flag and stores
                                            // c.e.b.d.a_2.m applied to "true" in AppData.noAdsKey,
                                            // showing toast 128 if that call throws. Any other SKU
                                            // credits coins, and an unknown SKU credits 0 but
                                            // still logs and shows toast 130.
                                            if (sku.equals(noAdsSkus[0]))
                                            {
                                                DataManager.userRef.d("no_ads").g(true);
                                                try
                                                {
                                                    AppData.noAdsKey =
                                                            c.e.b.d.a_2.
                                                                    m(String.valueOf(true));
                                                }
                                                catch (Exception exc)
                                                {
                                                    Utils.showToast(AppData.texts.get(128));
                                                }
                                                Utils.logEvent("Compra eliminador de anuncios: " +
                                                        purchase.a());
                                            }
                                            else
                                            {
                                                // Coins follow the position in coinPackSkus: 10, 20,
                                                // 50, 100 and 200 for indexes 0 to 4, so reordering
                                                // that array changes what each pack credits.
                                                if (sku.equals(coinPackSkus[0]))
                                                    coins = 10;
                                                if (sku.equals(coinPackSkus[1]))
                                                    coins = 20;
                                                if (sku.equals(coinPackSkus[2]))
                                                    coins = 50;
                                                if (sku.equals(coinPackSkus[3]))
                                                    coins = 100;
                                                if (sku.equals(coinPackSkus[4]))
                                                    coins = 200;
                                                coinsManager.update(coins, true);
                                                Utils.logEvent("Compra paquete de monedas: " + purchase.a() + " " + sku + " " + coins +
                                                        " Monedas");
                                            }
                                            Utils.showToast(AppData.texts.
                                                    get(130));
                                        }
                                    }
                                    return null;
                                }
                            });

                        }
                    }
                };
        // A null token throws before any request is sent. When client.c() is false, the listener
        // gets u.l at once. Otherwise the request runs with a 30000 ms limit and a b0 fallback. A
        // non-null return means the listener will be called later, so the method returns; a null
        // return takes client.e() and reports it immediately.
        String token = purchase.b();
        if (token == null)
            throw new IllegalArgumentException("Purchase token must be set");
        c.b.a.a.h consumeParams =
                new c.b.a.a.h();
        consumeParams.a = token;
        d_2 client = (d_2) billingClient;
        g_2 consumeResult;
        if (!client.c())
            consumeResult = u.l;

        else
        {
            if (client.g(new a0(client, consumeParams, purchaseConsumeResponseListener),
                    30000, new b0(purchaseConsumeResponseListener, consumeParams)) != null)
                return;

            consumeResult = client.e();
        }
        purchaseConsumeResponseListener.a(consumeResult, consumeParams.a);
    }


    /**
     * Needs a connection, no current subscription and a date from DateHelper; if any is missing it
     * returns silently. The stored SuscripcionDate is read asynchronously, so everything below it
     * (key, suscrito flag, index, toast, icon and store refresh) runs before the recharge
     * decision.
     */
    public final void activateSubscription(final String sku)
    {
        if (!ConnectionMonitor.isConnected())
            return;
        if (Utils.isSubscribed())
            return;
        final String userPath = DateHelper.getDate();
        if (userPath == null)
            return;

        DataManager.userRef.d("SuscripcionDate").
                b(new c.e.d.r.o()
                {
                    @Override
                    public void b(c.e.d.r.a_2 dataSnapshot)
                    {
                        // A missing or empty stored date is replaced by today, which makes the
                        // dates equal. A stored date earlier than today, parsed with
                        // AppData.dateFormat, grants the recharge. Equal dates make after() false,
                        // so no recharge happens. A parse error shows toast 242.
                        if (dataSnapshot.b())
                        {
                            String oldDate = c.e.d.r.s.y0.p.a_2.
                                    b(dataSnapshot.a.d.getValue(), String.class);
                            if (oldDate == null)
                                oldDate = userPath;
                            if (oldDate.isEmpty())
                                oldDate = userPath;
                            try
                            {
                                Date oldParsedDate =
                                        AppData.dateFormat.parse(oldDate);
                                Date newParsedDate =
                                        AppData.dateFormat.parse(userPath);
                                if (newParsedDate != null && oldParsedDate != null)
                                {
                                    if (newParsedDate == oldParsedDate)
                                        return;
                                    if (newParsedDate.after(oldParsedDate))
                                        rechargeSubscriptionCoins(Principal.this, sku);
                                }
                            }
                            catch (Exception e)
                            {
                                Utils.showToast(AppData.texts.get(242));
                            }
                        }
                        else
                            rechargeSubscriptionCoins(Principal.this, sku);
                    }

                    @Override
                    public void a(c.e.d.r.b_2 dbError)
                    {
                        Utils.showToast(AppData.texts.get(242));
                    }
                });
        try
        {
            // The key is c.e.b.d.a_2.m applied to userId followed by today's date string; an
            // exception leaves it null.
            AppData.subscriptionKey = c.e.b.d.a_2.m(AppData.userId + userPath);
        }
        catch (Exception e)
        {
            AppData.subscriptionKey = null;
        }
        DataManager.userRef.d("suscrito").g(true);
        // A SKU that matches none of these keeps the previous subscriptionIndex.
        if (sku.equals(subscriptionSkus[0]))
            subscriptionIndex = 0;
        if (sku.equals(subscriptionSkus[1]))
            subscriptionIndex = 1;
        if (sku.equals(subscriptionSkus[2]))
            subscriptionIndex = 2;
        if (sku.equals(subscriptionSkus[3]))
            subscriptionIndex = 3;
        Utils.showToast(AppData.texts.get(290));
        subscribeIcon.setVisibility(View.VISIBLE);
        Utils.logEvent("Se activa suscripción #" + subscriptionIndex);
        // An open store is rebuilt so it reflects the new state.
        if (currentFragment instanceof TiendaFragment)
            showStore();
    }

    /**
     * Runs only when online and DateHelper returns a date; otherwise nothing happens and no
     * feedback is shown. The loading dialog cannot be cancelled and has no cancel listener.
     * CartPurchaseTask receives it, together with a new empty list and the date, on its own
     * thread.
     */
    public static void buyCart(Principal principal)
    {
        if (ConnectionMonitor.isConnected())
        {
            String userPath = DateHelper.getDate();
            if (userPath != null)
            {
                LoadingDialog loadingDialog = new LoadingDialog(principal, null, R.raw.lottie_shop,
                        AppData.texts.get(228), AppData.texts.get(229));
                ArrayList purchasedItems = new ArrayList<>();
                loadingDialog.setCancelable(false);
                Utils.logEvent("Se registra compra carrito # Manuales: " + cartItems.size());
                new Thread(new CartPurchaseTask(principal, loadingDialog, purchasedItems, userPath)).start();
            }
        }
    }

    /**
     * Passing true to checkAutoTime skips its dialog, so with automatic time off this simply
     * returns. The SKU's position picks 5, 10, 15 or 30 coins, and an unknown SKU grants 0 yet
     * still shows the dialog and stores the date. Writing today's date to SuscripcionDate makes
     * later calls from activateSubscription that day compare equal and skip.
     */
    public static void rechargeSubscriptionCoins(final Principal principal, final String sku)
    {
        if (!principal.checkAutoTime(true))
            return;
        final String userPath = DateHelper.getDate();
        if (userPath == null)
            return;

        int coins = 0;
        if (sku.equals(principal.subscriptionSkus[0]))
            coins = 5;
        if (sku.equals(principal.subscriptionSkus[1]))
            coins = 10;
        if (sku.equals(principal.subscriptionSkus[2]))
            coins = 15;
        if (sku.equals(principal.subscriptionSkus[3]))
            coins = 30;

        principal.coinsManager.update(coins, true);
        new MessageDialog(principal, true,
                R.raw.lottie_suscribe,
                AppData.texts.get(20),
                AppData.texts.get(129) + "\n" +
                        AppData.texts.get(328) + " " +
                        coins, AppData.texts.get(10),
                R.drawable.ic_check,
                new RechargeAcceptListener(principal));
        DataManager.userRef.d("SuscripcionDate").
                g(userPath);
        Utils.logEvent("Se realiza recarga suscripcion por " + coins + " monedas");
    }

    /**
     * When an ad is loaded, both listeners wrap the same RewardCallback that carries action. With
     * none loaded, a new load is requested and proceed() is called at once instead of waiting for
     * an ad.
     */
    public static void showRewardedAd(Principal principal, int action)
    {
        AdsHelper ads = principal.adsHelper;
        RewardCallback rewardCallback = new RewardCallback(principal, action);
        c.e.b.c.a.g0.b_2 rewardedAd = ads.rewardedAd;
        if (rewardedAd != null)
        {
            rewardedAd.b(ads.activity, new RewardEarnedListener(ads, rewardCallback));
            ads.rewardedAd.a(new RewardContentCallback(ads, rewardCallback));
        }
        else
        {
            ads.loadRewardedAd();
            rewardCallback.proceed();
        }
    }

    /**
     * A user who has not bought this manual and has neither a subscription nor a rewarded ad
     * triggers coinsManager.update(1, false), while the others only log how access was granted.
     * The Manual activity opens in every case.
     */
    public static void openManual(Principal principal)
    {
        String message;
        if (!Utils.isPurchased(principal, AppData.currentManual))
        {
            if (!Utils.isSubscribed() && !Utils.hasRewardedAd())
                principal.coinsManager.update(1, false);
            else
            {
                if (Utils.hasRewardedAd())
                    Utils.logEvent("Apertura manual con anuncio intersticial recompensado");
                if (Utils.isSubscribed())
                {
                    message = "Apertura de manual con suscripción activa";
                    Utils.logEvent(message);
                }
            }
        }
        else
        {
            message = "Apertura manual comprado " + AppData.currentManual.getNombre();
            Utils.logEvent(message);
        }
        principal.startActivity(new Intent(principal, Manual.class));
        principal.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Ignored while purchaseInProgress is set; otherwise it sets the flag, which purchaseListener
     * clears. The list always holds only the single SkuDetails passed in, so a null argument
     * throws and the multi-SKU type and package checks below never run.
     */
    public static void launchBilling(Principal principal, SkuDetails skuId)
    {
        if (!principal.purchaseInProgress)
        {
            principal.purchaseInProgress = true;
            ArrayList<SkuDetails> paramsSkuDetails = new ArrayList<>();
            paramsSkuDetails.add(skuId);

            if (paramsSkuDetails.isEmpty())
                throw new IllegalArgumentException("SkuDetails must be provided.");
            int skuCount = paramsSkuDetails.size();
            for (int index = 0; index < skuCount; index++)
                if (paramsSkuDetails.get(index) == null)
                    throw new IllegalArgumentException("SKU cannot be null.");

            if (paramsSkuDetails.size() > 1)
            {
                SkuDetails firstSku = paramsSkuDetails.get(0);
                String firstType = firstSku.d();
                int size = paramsSkuDetails.size();

                for (int index = 0; index < size; index++)
                {
                    SkuDetails skuDetails = paramsSkuDetails.get(index);
                    if (!firstType.equals("play_pass_subs") && !skuDetails.d().equals("play_pass_subs"))
                        if (!firstType.equals(skuDetails.d()))
                            throw new IllegalArgumentException("SKUs should have the same type.");
                }

                String firstPackage = firstSku.e();
                int size1 = paramsSkuDetails.size();

                for (int index = 0; index < size1; index++)
                {
                    SkuDetails skuDetails = paramsSkuDetails.get(index);
                    if (!firstType.equals("play_pass_subs") && !skuDetails.d().equals("play_pass_subs"))
                        if (!firstPackage.equals(skuDetails.e()))
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
            c.b.a.a.f_2 flowParams =
                    new c.b.a.a.f_2();
            // Only flag a can be true. It is set when e() of the SkuDetails, which is also sent as
            // skuPackageName, is non-empty; the proration, account, profile and old-SKU fields
            // stay empty.
            flowParams.a = !paramsSkuDetails.get(0).e().isEmpty();
            flowParams.b = null;
            flowParams.e = null;
            flowParams.c = null;
            flowParams.d = null;
            flowParams.f = 0;
            flowParams.g = paramsSkuDetails;
            flowParams.h = false;
            d_2 client = (d_2) principal.billingClient;
            // Flujo de compra de Google Play
            launch:
            {
                // Every failure path ends by passing its preset result and a null purchase list to
                // the j listener held in client.d.b.a; only a successful launch skips that call.
                g_2 flowResult;
                if (!client.c())
                {
                    flowResult = u.l;
                    ((j) client.d.b.a).a(flowResult, null);
                }
                else
                {
                    ArrayList<SkuDetails> skuList = new ArrayList<>();
                    skuList.addAll(flowParams.g);
                    SkuDetails firstDetails = skuList.get(0);
                    String skuType = firstDetails.d();
                    // Subscriptions need client.h, a SKU replacement needs client.i, and any extra
                    // parameter needs client.k. Since flag a is set whenever a package name is
                    // present, that case also requires client.k.
                    if (skuType.equals("subs") && !client.h)
                    {
                        c.e.b.c.h.s.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
                        flowResult = u.n;
                        ((j) client.d.b.a).a(flowResult, null);
                    }
                    else
                    {
                        String oldSku = flowParams.c;
                        if (oldSku != null && !client.i)
                        {
                            c.e.b.c.h.s.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
                            flowResult = u.o;
                            ((j) client.d.b.a).a(flowResult, null);
                        }
                        else if ((flowParams.h || flowParams.b != null || flowParams.e != null
                                || flowParams.f != 0 || flowParams.a) && !client.k)
                        {
                            c.e.b.c.h.s.a_2.b("BillingClient",
                                    "Current client doesn't support extra params for buy intent.");
                            flowResult = u.g;
                            ((j) client.d.b.a).a(flowResult, null);
                        }
                        else if (skuList.size() <= 1 || client.p)
                        {
                            // A single SKU always passes the check above; more than one would need
                            // client.p.
                            String skuNames = "";
                            for (int index = 0; index < skuList.size(); index++)
                            {
                                skuNames = skuNames + skuList.get(index);
                                if (index < skuList.size() - 1)
                                    skuNames = skuNames + ", ";
                            }
                            c.e.b.c.h.s.a_2.a("BillingClient", "Constructing buy intent for " +
                                    skuNames + ", item type: " + skuType);
                            g_2 failure;
                            request:
                            {
                                Callable callable;
                                // With client.k set, all options travel in an extras bundle: the
                                // library version, pending-purchase support when both client.l and
                                // client.q are set, SKU details tokens and offer data. The
                                // branches that test TextUtils.isEmpty(null) never add anything.
                                if (client.k)
                                {
                                    boolean pendingEnabled = client.l;
                                    boolean pendingRequested = client.q;
                                    String libraryVersion = client.b;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", libraryVersion);

                                    if (flowParams.f != 0)
                                        extraParams.putInt("prorationMode", flowParams.f);
                                    if (!TextUtils.isEmpty(flowParams.b))
                                        extraParams.putString("accountId", flowParams.b);
                                    if (!TextUtils.isEmpty(flowParams.e))
                                        extraParams.putString("obfuscatedProfileId", flowParams.e);
                                    if (flowParams.h)
                                        extraParams.putBoolean("vr", true);
                                    if (!TextUtils.isEmpty(flowParams.c))
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                                    if (!TextUtils.isEmpty(flowParams.d))
                                        extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                    if (!TextUtils.isEmpty(null))
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    if (!TextUtils.isEmpty(null))
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    if (pendingEnabled && pendingRequested)
                                        extraParams.putBoolean("enablePendingPurchases", true);

                                    ArrayList<String> skuSkuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> skuSkuOfferIdTokens = new ArrayList<>();
                                    ArrayList<String> skuSkuOfferIds = new ArrayList<>();
                                    ArrayList<Integer> arrayListSkuOfferTypes = new ArrayList<>();
                                    int size = skuList.size();
                                    boolean hasOfferIdTokens = false;
                                    boolean hasOfferIds = false;
                                    boolean hasOfferTypes = false;

                                    for (int index = 0; index < size; index++)
                                    {
                                        SkuDetails skuDetails = skuList.get(index);
                                        if (!skuDetails.b.optString("skuDetailsToken").isEmpty())
                                            skuSkuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                                        String jsonOfferIdToken = skuDetails.a;
                                        String offerIdToken = "";
                                        try
                                        {
                                            // Offer ID tokens come from the raw JSON in
                                            // skuDetails.a, and unparsable JSON leaves the token
                                            // empty.
                                            offerIdToken = new JSONObject(jsonOfferIdToken).optString("offer_id_token");
                                        }
                                        catch (JSONException e)
                                        {
                                            // ignore
                                        }
                                        String offerId = skuDetails.b.optString("offer_id");
                                        int offerType = skuDetails.b.optInt("offer_type");
                                        skuSkuOfferIdTokens.add(offerIdToken);
                                        hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                        skuSkuOfferIds.add(offerId);
                                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                                        arrayListSkuOfferTypes.add(offerType);
                                        hasOfferTypes |= offerType != 0;
                                    }
                                    if (!skuSkuDetailsTokens.isEmpty())
                                        extraParams.putStringArrayList("skuDetailsTokens", skuSkuDetailsTokens);

                                    // An offer ID token on any SKU requires client.n; without it
                                    // the flow fails with u.h before any request is sent.
                                    if (hasOfferIdTokens)
                                    {
                                        if (!client.n)
                                        {
                                            failure = u.h;
                                            break request;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuSkuOfferIdTokens);
                                    }
                                    if (hasOfferIds)
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuSkuOfferIds);
                                    if (hasOfferTypes)
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", arrayListSkuOfferTypes);

                                    int hasSkuPackage;
                                    if (!TextUtils.isEmpty(firstDetails.e()))
                                    {
                                        extraParams.putString("skuPackageName", firstDetails.e());
                                        hasSkuPackage = 1;
                                    }
                                    else
                                        hasSkuPackage = 0;
                                    if (!TextUtils.isEmpty(null))
                                        extraParams.putString("accountName", null);

                                    if (skuList.size() > 1)
                                    {
                                        ArrayList<String> arrayListSku = new ArrayList<>(skuList.size() - 1);
                                        ArrayList<String> arrayListType = new ArrayList<>(skuList.size() - 1);

                                        for (int index = 1; index < skuList.size(); index++)
                                        {
                                            arrayListSku.add(skuList.get(index).c());
                                            arrayListType.add(skuList.get(index).d());
                                        }

                                        extraParams.putStringArrayList("additionalSkus", arrayListSku);
                                        extraParams.putStringArrayList("additionalSkuTypes", arrayListType);
                                    }
                                    // A PROXY_PACKAGE extra on this activity's launch intent is
                                    // forwarded with that package's versionName, or with "package
                                    // not found" when the package manager cannot resolve it.
                                    if (!TextUtils.isEmpty(principal.getIntent().getStringExtra("PROXY_PACKAGE")))
                                    {
                                        String connectedPackageName =
                                                principal.getIntent().getStringExtra("PROXY_PACKAGE");

                                        extraParams.putString("proxyPackage", connectedPackageName);
                                        try
                                        {
                                            extraParams.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(
                                                            connectedPackageName, 0).versionName);
                                        }
                                        catch (PackageManager.NameNotFoundException e1)
                                        {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // The tag passed to l0 is 15 when client.o is set and a
                                    // package name exists, else 9 when client.l is set, else 7
                                    // when flag h is set, and otherwise 6. For example, client.o
                                    // false with client.l true gives 9.
                                    final int forceBillingFlowTag;
                                    if (client.o && hasSkuPackage != 0)
                                        forceBillingFlowTag = 15;
                                    else if (client.l)
                                        forceBillingFlowTag = 9;
                                    else if (flowParams.h)
                                        forceBillingFlowTag = 7;

                                    else
                                        forceBillingFlowTag = 6;

                                    // Without client.k, the else branch would use m0 only for a
                                    // SKU replacement; flowParams.c is always null here, so m is
                                    // chosen.
                                    callable = new l0(client, forceBillingFlowTag,
                                            firstDetails, skuType, flowParams, extraParams);
                                }
                                else
                                    callable = oldSku != null ? new m0(client, flowParams, firstDetails)
                                            : new m(client, firstDetails, skuType);

                                // The request is submitted with a 5000 ms limit and then awaited
                                // for up to 5000 ms on the calling thread. A non-zero code is
                                // wrapped in a g_2 and passed to client.f, which ends the flow.
                                // Code 0 starts ProxyBillingActivity with the BUY_INTENT
                                // PendingIntent. A timeout or cancellation fails with u.m, and any
                                // other exception fails with u.l.
                                Future future = client.g(callable, 5000L, null);
                                try
                                {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = c.e.b.c.h.s.a_2.d(buyIntentBundle, "BillingClient");
                                    c.e.b.c.h.s.a_2.e(buyIntentBundle, "BillingClient");

                                    if (responseCode != 0)
                                    {
                                        c.e.b.c.h.s.a_2.b("BillingClient",
                                                "Unable to buy item, Error response code: " + responseCode);
                                        g_2 errorResult = new g_2();
                                        errorResult.a = responseCode;
                                        client.f(errorResult);
                                        break launch;
                                    }

                                    Intent intent = new Intent(principal, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.
                                            getParcelable("BUY_INTENT"));
                                    principal.startActivity(intent);
                                }
                                catch (TimeoutException | CancellationException timeoutException)
                                {
                                    c.e.b.c.h.s.a_2.b("BillingClient",
                                            "Time out while launching billing flow: ; for sku: " + skuNames
                                                    + "; try to reconnect");
                                    failure = u.m;
                                    break request;
                                }
                                catch (Exception exception)
                                {
                                    c.e.b.c.h.s.a_2.b("BillingClient",
                                            "Exception while launching billing flow: ; for sku: " + skuNames
                                                    + "; try to reconnect");
                                    failure = u.l;
                                    break request;
                                }
                                // Success leaves the outer labeled block directly, so the failure
                                // delivery below runs only after a break from request.
                                g_2 okResult = u.k;
                                break launch;
                            }
                            ((j) client.d.b.a).a(failure, null);
                        }
                        else
                        {
                            c.e.b.c.h.s.a_2.b("BillingClient", "Current client doesn't support multi-item purchases.");
                            flowResult = u.p;
                            ((j) client.d.b.a).a(flowResult, null);
                        }
                    }
                }
            }
            // Logged after every launch attempt, whether or not the purchase screen opened.
            Utils.logEvent("Comienza compra " + skuId.c());
        }
    }

    /**
     * Sends the SKU, the token and the package name to the function named verifySubcription. A
     * status of 200 activates the subscription. Any other status, or a null result, schedules
     * SubscriptionRetryTask after 5000 ms.
     */
    public final void verifySubscription(Purchase purchase)
    {
        Map<String, String> data = new HashMap<>();
        data.put("sku_id", purchase.c());
        data.put("purchase_token", purchase.b());
        data.put("package_name", purchase.c.optString("packageName"));
        // Verificacion de la suscripcion en Firebase Functions
        i functionsInstance = this.functions;
        n callOptions = new n();
        c.e.b.c.n.j0 providerTask = i.h.a;
        e_2 providerContinuation = new e_2(functionsInstance);
        Executor executor = l.a;
        c.e.b.c.n.j contextTask = providerTask.i(executor, providerContinuation);
        c.e.d.w.f_2 callContinuation =
                new c.e.d.w.f_2(functionsInstance, "verifySubcription", data, callOptions);
        ((c.e.b.c.n.j0) contextTask).i(executor, callContinuation)
                .g(new c.e.b.c.n.b_2<p, Object>()
        {
            @Override
            public Object a(c.e.b.c.n.j<p> task)
            {
                if (task.k() != null)
                {
                    Object data = task.k().a;
                    assert data != null;
                    // Same parsing as in consumePurchase, but the status is the third entry. For
                    // "{a=1, b=2, code=200}" the entries are "a=1", " b=2" and " code=200", giving
                    // 200.
                    String res = data.toString();
                    res = res.replace("{", "");
                    res = res.replace("}", "");
                    String[] arrayHashMapPurchase = res.split(",");
                    int responseCode = Integer.
                            parseInt(arrayHashMapPurchase[2].split("=")[1]);
                    if (responseCode != 200)
                    {
                        new Handler().postDelayed(new SubscriptionRetryTask(Principal.this), 5000);
                    }
                    else
                    {
                        activateSubscription(purchase.c());
                    }
                }
                else
                {
                    new Handler().postDelayed(new SubscriptionRetryTask(Principal.this), 5000);
                }
                return null;
            }
        });
    }

    /**
     * Returns true at once when DateHelper has already verified the time. Otherwise it reads
     * Settings.Global.AUTO_TIME, which is 0 when unset, and any value other than 1 returns false.
     * With a false argument it also shows a dialog whose button opens the date settings and then
     * closes every activity, even if opening the settings failed.
     */
    public final boolean checkAutoTime(boolean onCreate)
    {
        if (DateHelper.timeVerified)
            return true;
        if (android.provider.Settings.Global.getInt(getContentResolver(),
                android.provider.Settings.Global.AUTO_TIME, 0) != 1)
        {
            if (!onCreate)
                new MessageDialog(Principal.this, false,
                        R.raw.lottie_error,
                        AppData.texts.get(49),
                        AppData.texts.get(50),
                        AppData.texts.get(51),
                        R.drawable.ic_settings, new MessageDialog.PositiveListener()
                {
                    @Override
                    public void onClick()
                    {
                        try
                        {
                            startActivity(
                                    new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        catch (Exception e1)
                        {
                            Utils.showToast(AppData.texts.get(225));
                        }
                        finishAffinity();

                    }

                });
            return false;
        }
        return true;
    }

    /**
     * Order of precedence: a fragment implementing BackHandler may consume the press first. Next
     * an open menu closes, unless it is mid-animation, and then the search bar hides. After that,
     * any screen other than the manual list returns to it, and only on the manual list does the
     * exit dialog appear.
     */
    @Override
    public void onBackPressed()
    {
        boolean proceed = true;
        if (currentFragment instanceof BackHandler)
            if (((BackHandler) currentFragment).handleBack())
                proceed = false;
        if (proceed)
        {
            if (overlay.getVisibility() == View.VISIBLE && !menuAnimating)
            {
                closeMenu();
                return;
            }
            if (searchContainer.getVisibility() == View.VISIBLE)
                hideSearch();
            else
            {
                if (!(currentFragment instanceof ManualesFragment))
                    showManualesFragment(null);
                else
                    new MessageDialog(Principal.this, true,
                            R.raw.lottie_error,
                            AppData.texts.get(281),
                            AppData.texts.get(282),
                            AppData.texts.get(283),
                            R.drawable.ic_exit, new ExitListener(Principal.this),
                            AppData.texts.get(44),
                            R.drawable.ic_close, new ExitCancelListener(Principal.this));
            }
        }

    }

    /**
     * Records the pause so that onResume re-checks connectivity on return.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        wasPaused = true;

    }

    /**
     * Each resume re-checks automatic time, showing the dialog when it is off, reapplies the
     * screen setup and refreshes the cart badge. After a pause, coming back online without the
     * full layout rebuilds it through onSubscriptionActive(false), and going offline while it is
     * shown switches to showNoSubscription.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        checkAutoTime(false);
        Utils.setupScreen(Principal.this);
        updateCartBadge();
        if (wasPaused)
        {
            if (ConnectionMonitor.isConnected() && !contentReady)
                onSubscriptionActive(false);
            if (!ConnectionMonitor.isConnected() && contentReady)
                showNoSubscription();
            wasPaused = false;
        }
    }


}
