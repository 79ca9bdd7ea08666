/*
 * Tests the catalogue screen, Principal, against a local HTTP server and a seeded database. setUp
 * builds a 64 KiB buffer that starts with a PDF header and serves it at /taller.pdf in two halves;
 * when gate is set, the server pauses between the halves. No handler exists for /roto.pdf, so that
 * path gets 404. start seeds three manuals under one brand and model, a download limit of 3, the
 * free-access flag and the user's node, then opens Principal. downloaded and purchased write files
 * that stand for earlier downloads and purchases, and tearDown clears the cart, subscription key
 * and rewarded-ad flag.
 */
package com.pelnelia.manualesmotos;

import static com.pelnelia.manualesmotos.TestSupport.await;
import static com.pelnelia.manualesmotos.TestSupport.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.LoadingDialog;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.fragments.CarritoFragment;
import app.manuales.core.fragments.ManualesFragment;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 8, 9, 10 and 13: opening and downloading manuals, the lists, the cart, rewarded ads. */
@RunWith(RobolectricTestRunner.class)
public class ManualsTest
{
    // Manuals of the seed: Taller (price 1, served), Propietario (price 2, served), Roto (price 2, 404)
    private static final String TALLER = "Honda_CBR_600_RR_Taller";
    private static final String PROPIETARIO = "Honda_CBR_600_RR_Propietario";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 65536 bytes, so when the server pauses after the first half, 32768 bytes have arrived and
     * the dialog reads 50%.
     */
    private final byte[] pdf = new byte[64 * 1024];
    /**
     * Counts requests to /taller.pdf only; the 404 path has no handler and is not counted.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private volatile CountDownLatch gate;      // when set, the server stops halfway until released
    private volatile CountDownLatch served;    // counted down when a served answer ends
    private HttpServer server;

    @Before
    public void setUp() throws Exception
    {
        // The buffer is zeros apart from this header at its start.
        byte[] head = "%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, pdf, 0, head.length);
        // Port 0 lets the system pick a free port on loopback; url reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/taller.pdf", exchange ->
        {
            requests.incrementAndGet();
            try
            {
                exchange.sendResponseHeaders(200, pdf.length);
                OutputStream out = exchange.getResponseBody();
                // The first half is flushed before the wait, so the client can report progress
                // while the server is held.
                out.write(pdf, 0, pdf.length / 2);
                out.flush();
                CountDownLatch wait = gate;
                if (wait != null)
                    wait.await(10, TimeUnit.SECONDS);
                // The second write covers length minus half, so an odd length would still be sent
                // in full.
                out.write(pdf, pdf.length / 2, pdf.length - pdf.length / 2);
                out.close();
            }
            catch (Exception e)
            {
                exchange.close();
            }
            finally
            {
                // Counted down on success and on error alike, so a test can wait for the handler
                // to end after a cancel.
                if (served != null)
                    served.countDown();
            }
        });
        server.start();
        TestSupport.prepareDevice();
        TestSupport.signIn(true);
    }

    @After
    public void tearDown()
    {
        // Releases a server thread still held on the gate before the server stops.
        if (gate != null)
            gate.countDown();
        server.stop(0);
        // These values are static and would carry over into the next test.
        Principal.cartItems.clear();
        AppData.subscriptionKey = null;
        Utils.setRewardedAd(false);
    }

    // ---- helpers ----

    private String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Seeds the database (the user's node gets `user`) and starts Principal until its catalogue shows. */
    private Principal start(boolean freeAccess, String user) throws Exception
    {
        // user is inserted raw into the JSON, so it must be one or more members such as
        // "\"Monedas\":0". Taller and Propietario share one URL and so download the same bytes.
        String manual = "{\"nombre\":\"%s\",\"url\":\"%s\"}";
        TestSupport.seedDatabase("{\"Aplicacion\":{\"DescargaLimite\":3,\"AccesoLibre\":" + freeAccess + "},"
                + "\"Library\":{\"Honda\":{\"CBR 600 RR\":["
                + String.format(manual, "Taller", url("/taller.pdf")) + ","
                + String.format(manual, "Propietario", url("/taller.pdf")) + ","
                + String.format(manual, "Roto", url("/roto.pdf")) + "]}},"
                + "\"Usuarios\":{\"" + TestSupport.uid() + "\":{\"Nombre\":\"Ana\"," + user + "}}}");
        return TestSupport.openPrincipal().get();
    }

    private File dataFile(String key)
    {
        // Local path where a downloaded manual is looked for, keyed by brand, model and manual
        // name.
        return new File(app.getFilesDir(), "data/" + key + ".manualesmotosapp");
    }

    private File downloaded(String key) throws Exception
    {
        File file = dataFile(key);
        // The data folder may not exist on a new device, so it is created first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), pdf);
        return file;
    }

    // A purchase record as the cart leaves it
    private void purchased(String key) throws Exception
    {
        // A purchase is represented by a file under manual_buy named after the key.
        File marker = new File(app.getFilesDir(), "manual_buy/" + key);
        marker.getParentFile().mkdirs();
        Files.write(marker.toPath(), "2024-01-01".getBytes(StandardCharsets.UTF_8));
    }

    /** Clicks the catalogue or list row with this text (a manual row: its name, or the given child). */
    private static void clickRow(Principal principal, String text, int childId)
    {
        // Rows at the brand and model levels are plain TextViews; manual rows are groups with a
        // name child. childId picks the child to click in a manual row, while a TextView row is
        // clicked itself. Throws if no row has the text.
        ViewGroup list = ((ManualesFragment) principal.currentFragment).listLayout;
        for (int i = 0; i < list.getChildCount(); i++)
        {
            View row = list.getChildAt(i);
            TextView name = row instanceof TextView ? (TextView) row
                    : (TextView) row.findViewById(R.id.ManualesManualNombre);
            if (name.getText().toString().equals(text))
            {
                (row instanceof TextView ? row : row.findViewById(childId)).performClick();
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void pick(Principal principal, String manual, int childId)
    {
        // Brings Principal to the catalogue. From any other fragment it goes through the nav
        // button; from a special list a back press returns to the catalogue.
        if (!(principal.currentFragment instanceof ManualesFragment))
            principal.clickManuales(principal.findViewById(R.id.PrincipalNavManualesIm));
        else if (((ManualesFragment) principal.currentFragment).specialList != null)
            principal.onBackPressed();                         // a list goes back to the catalogue
        TestSupport.idle();
        ManualesFragment catalogue = (ManualesFragment) principal.currentFragment;
        // Both checks read the same fragment object, so after the brand click the second check
        // sees the new level and clicks the model.
        if (catalogue.specialList == null && catalogue.level == 0)
            clickRow(principal, "Honda", 0);
        if (catalogue.specialList == null && catalogue.level == 1)
            clickRow(principal, "CBR 600 RR", 0);
        clickRow(principal, manual, childId);
    }

    private static void pick(Principal principal, String manual)
    {
        pick(principal, manual, R.id.ManualesManualTexto);
    }

    private static ArrayList<String> rows(Principal principal)
    {
        ArrayList<String> names = new ArrayList<>();
        ViewGroup list = ((ManualesFragment) principal.currentFragment).listLayout;
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.ManualesManualNombre)).getText().toString());
        return names;
    }

    private static void menu(Principal principal, int buttonId)
    {
        principal.menuButton.performClick();
        // The wait of 300 lets the menu open before its button is clicked.
        TestSupport.idleFor(300);
        principal.findViewById(buttonId).performClick();
        TestSupport.idle();
    }

    private static MessageDialog message()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is a MessageDialog that is still showing.
        return dialog instanceof MessageDialog && dialog.isShowing() ? (MessageDialog) dialog : null;
    }

    private static boolean manualStarted(Activity from)
    {
        // peek leaves the intent queued; a test consumes it with getNextStartedActivity before it
        // checks the next opening.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && Manual.class.getName().equals(intent.getComponent().getClassName());
    }

    // ---- opening ----

    @Test
    public void downloadedManualOpensForFreePurchasedAndSubscribedUsers() throws Exception
    {
        downloaded(TALLER);
        downloaded(PROPIETARIO);
        // With free access, a downloaded manual opens even with 0 coins.
        final Principal free = start(true, "\"Monedas\":0");
        pick(free, "Taller");
        await(() -> manualStarted(free));
        // The manual's file bytes are handed over in AppData.pdfBytes.
        assertArrayEquals(pdf, AppData.pdfBytes);

        purchased(TALLER);
        // Without free access, the purchase file lets the manual open with no coin spent: the
        // count stays 2.
        final Principal principal = start(false, "\"Monedas\":2");
        pick(principal, "Taller");
        await(() -> manualStarted(principal));
        // Consumes the started viewer so the next manualStarted check waits for a new one.
        shadowOf(principal).getNextStartedActivity();
        assertEquals(2, principal.coinsManager.getCoins());

        principal.activateSubscription("1_suscripcion");      // the subscription verified
        TestSupport.idle();
        int coins = principal.coinsManager.getCoins();
        pick(principal, "Propietario");
        await(() -> manualStarted(principal));
        // With an active subscription, opening an unpurchased manual leaves the coin count as it
        // was.
        assertEquals(coins, principal.coinsManager.getCoins());
    }

    @Test
    public void unpaidManualOffersACoinOrAnAd() throws Exception
    {
        downloaded(TALLER);
        final Principal principal = start(false, "\"Monedas\":1");
        pick(principal, "Taller");
        MessageDialog choice = message();
        assertEquals(AppData.texts.get(230), choice.titleView.getText().toString());
        // The positive button watches the ad, so the coin count stays 1.
        choice.positiveButton.performClick();                  // the ad instead of a coin
        await(() -> manualStarted(principal));
        shadowOf(principal).getNextStartedActivity();
        assertEquals(1, principal.coinsManager.getCoins());

        pick(principal, "Taller");
        assertEquals(AppData.texts.get(324), message().negativeButton.getText().toString());
        // The negative button, labelled with text 324, spends a coin, and the database value drops
        // to 0 as well.
        message().negativeButton.performClick();               // use a coin
        await(() -> manualStarted(principal));
        shadowOf(principal).getNextStartedActivity();
        assertEquals(0, principal.coinsManager.getCoins());
        assertEquals(0, ((Number) user("Monedas")).intValue());

        pick(principal, "Taller");                             // no coins: only the ad
        MessageDialog noCoins = message();
        // With 0 coins the coin button is hidden and only the ad button, text 323, is left.
        assertEquals(View.GONE, noCoins.negativeButton.getVisibility());
        assertEquals(AppData.texts.get(323), noCoins.positiveButton.getText().toString());
    }

    // ---- downloading ----

    @Test
    public void missingManualIsDownloadedWithProgressThenOpens() throws Exception
    {
        final Principal principal = start(true, "\"DescargaCount\":1");
        // The gate is set before the pick so the download stops halfway and 50% can be seen.
        gate = new CountDownLatch(1);
        pick(principal, "Taller");
        final LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertEquals(AppData.texts.get(218), dialog.titleView.getText().toString());
        // 32768 of 65536 bytes gives 50%.
        await(() -> "50%".equals(dialog.messageView.getText().toString()));
        gate.countDown();
        await(() -> !dialog.isShowing());

        assertArrayEquals(pdf, Files.readAllBytes(dataFile(TALLER).toPath()));
        // After a complete download, no .part file is left beside the final file.
        assertFalse(new File(dataFile(TALLER).getPath() + ".part").exists());
        // A finished download raises the user's count from 1 to 2.
        assertEquals(2, ((Number) user("DescargaCount")).intValue());
        assertFalse(manualStarted(principal));                // it opens when picked again
        pick(principal, "Taller");
        await(() -> manualStarted(principal));
        // Only one request was made: the second pick used the local file.
        assertEquals(1, requests.get());
    }

    @Test
    public void limitCancelAndFailureLeaveNoFile() throws Exception
    {
        final Principal principal = start(true, "\"DescargaCount\":0");
        final File part = new File(dataFile(TALLER).getPath() + ".part");

        gate = new CountDownLatch(1);                          // cancelled halfway
        served = new CountDownLatch(1);
        pick(principal, "Taller");
        final LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        await(() -> "50%".equals(dialog.messageView.getText().toString()));
        // Cancelled while the server is still holding the second half.
        dialog.cancelButton.performClick();
        TestSupport.idle();
        gate.countDown();
        // Waits until the handler has ended before checking files, so the cleanup is not raced.
        assertTrue(served.await(10, TimeUnit.SECONDS));
        await(() -> !part.exists());
        TestSupport.idleFor(500);
        assertFalse(dataFile(TALLER).exists());
        // A cancelled download does not count; the value stays 0.
        assertEquals(0, ((Number) user("DescargaCount")).intValue());

        pick(principal, "Roto");                               // the server answers 404
        // The 404 shows text 45 and leaves neither a file nor a .part file.
        await(() -> AppData.texts.get(45).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dataFile("Honda_CBR_600_RR_Roto").exists());
        assertFalse(new File(dataFile("Honda_CBR_600_RR_Roto").getPath() + ".part").exists());

        // The count is raised to 3, the seeded DescargaLimite, so the next download must be
        // refused.
        AppData.database.d("Usuarios").d(TestSupport.uid()).d("DescargaCount").g(3);
        TestSupport.idle();
        pick(principal, "Taller");                             // the limit is reached
        await(() -> message() != null);
        assertEquals(AppData.texts.get(216), message().titleView.getText().toString());
        TestSupport.idleFor(500);
        // Still one request: the refused pick never reached the server.
        assertEquals(1, requests.get());
        assertFalse(dataFile(TALLER).exists());
    }

    // ---- the lists ----

    @Test
    public void listsShowFavouritesDownloadsAndPurchasesOrSayTheyAreEmpty() throws Exception
    {
        Principal principal = start(true, "\"Monedas\":0");
        menu(principal, R.id.PrincipalBtFavoritos);
        // Empty lists: favourites show text 31 and downloads text 294, while purchases open a
        // dialog titled with text 6.
        assertEquals(AppData.texts.get(31), ShadowToast.getTextOfLatestToast());
        menu(principal, R.id.PrincipalBtDescargado);
        assertEquals(AppData.texts.get(294), ShadowToast.getTextOfLatestToast());
        menu(principal, R.id.PrincipalBtCompras);
        MessageDialog none = message();
        assertEquals(AppData.texts.get(6), none.titleView.getText().toString());
        none.positiveButton.performClick();
        assertNull(message());

        // Clicks the star child, which adds the manual to the favourites.
        pick(principal, "Propietario", R.id.ManualesManualFavorito);   // the star
        // Taller is not yet on the device, so this pick downloads it; free access means no coin is
        // asked for.
        pick(principal, "Taller");                                      // downloaded
        final Dialog download = ShadowDialog.getLatestDialog();
        await(() -> !download.isShowing());
        // Roto counts as purchased through its marker file alone, with no download.
        purchased("Honda_CBR_600_RR_Roto");

        menu(principal, R.id.PrincipalBtFavoritos);
        assertEquals(Arrays.asList("Propietario"), rows(principal));
        menu(principal, R.id.PrincipalBtDescargado);
        assertEquals(Arrays.asList("Taller"), rows(principal));
        menu(principal, R.id.PrincipalBtCompras);
        assertEquals(ManualesFragment.LIST_PURCHASED, ((ManualesFragment) principal.currentFragment).specialList);
        assertEquals(Arrays.asList("Roto"), rows(principal));
    }

    // ---- the cart ----

    @Test
    public void cartIsBoughtWithCoinsOnlyWhenThereAreEnough() throws Exception
    {
        final Principal principal = start(false, "\"Monedas\":2");
        principal.carritoButton.performClick();
        // The first use of the cart button shows a dialog titled with text 133.
        assertEquals(AppData.texts.get(133), message().titleView.getText().toString());
        message().positiveButton.performClick();

        // The cart child adds each manual; after the second add, Principal is on the cart
        // fragment.
        pick(principal, "Taller", R.id.ManualesManualCarrito);
        pick(principal, "Propietario", R.id.ManualesManualCarrito);
        CarritoFragment cart = (CarritoFragment) principal.currentFragment;
        assertEquals(2, cart.listLayout.getChildCount());
        cart.buyButton.performClick();
        // A successful buy empties the static cart list, and the test waits for that.
        await(() -> Principal.cartItems.isEmpty());
        // Buying both items takes the coin count from 2 to 0 and hides the badge.
        assertEquals(0, principal.coinsManager.getCoins());
        assertEquals(View.GONE, principal.cartBadge.getVisibility());
        // Each purchase is recorded in the database under the manual's key and as a local marker
        // file.
        JSONObject bought = (JSONObject) user("Compras");
        assertEquals(2, bought.length());
        assertTrue(bought.has(TALLER) && bought.has(PROPIETARIO));
        assertTrue(new File(app.getFilesDir(), "manual_buy/" + TALLER).exists());
        assertTrue(new File(app.getFilesDir(), "manual_buy/" + PROPIETARIO).exists());

        // With 0 coins left, this buy is refused.
        pick(principal, "Roto", R.id.ManualesManualCarrito);   // no coin left
        ((CarritoFragment) principal.currentFragment).buyButton.performClick();
        await(() -> message() != null);
        assertEquals(Utils.text(ScreenTexts.NOT_ENOUGH_COINS_TITLE), message().titleView.getText().toString());
        // A refused buy keeps the item in the cart and records nothing anywhere.
        assertEquals(1, Principal.cartItems.size());
        assertFalse(new File(app.getFilesDir(), "manual_buy/Honda_CBR_600_RR_Roto").exists());
        assertEquals(2, ((JSONObject) user("Compras")).length());
    }

    // ---- the rewarded ad ----

    @Test
    public void earnedRewardOpensTheManualWithoutACoin() throws Exception
    {
        downloaded(TALLER);
        final Principal principal = start(false, "\"Monedas\":0");
        pick(principal, "Taller");
        // With no coins, the positive button is the only way in, through the rewarded ad.
        message().positiveButton.performClick();               // watch the ad
        await(() -> manualStarted(principal));
        assertEquals(0, principal.coinsManager.getCoins());
        assertEquals(0, ((Number) user("Monedas")).intValue());
        // The reward is spent when the manual opens, so another manual would ask again.
        assertFalse(Utils.hasRewardedAd());                    // the reward is used up
    }
}
