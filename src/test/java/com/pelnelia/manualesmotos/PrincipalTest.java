/*
 * Robolectric tests that drive the Principal activity through its catalogue, text and voice
 * search, side menu, settings, back handling, offline mode and error dialogs. Most tests follow
 * the same order: sign a user in through TestSupport or FirebaseAuth, seed the JSON database, then
 * open the activity, because the activity reads both while it starts. Each test then checks views,
 * AppData statics, the current fragment, dialogs, toasts and started intents. The helpers
 * catalogue, rows and click read and drive the ManualesFragment list by row text, so tests can
 * name brands, models and manuals instead of positions.
 */
package com.pelnelia.manualesmotos;

import static com.pelnelia.manualesmotos.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.manuales.core.AppData;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.fragments.AjustesFragment;
import app.manuales.core.fragments.ComunidadFragment;
import app.manuales.core.fragments.CursosFragment;
import app.manuales.core.fragments.ManualesFragment;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Moto;

import c.d.k0.FacebookLoginResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Robolectric runner simulates the Android framework, so activities, dialogs, toasts and
 * started intents can be inspected in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest
{
    /**
     * Kept so a test can drive the lifecycle later, as the offline test does with pause and
     * resume.
     */
    private ActivityController<Principal> controller;
    /**
     * Every view helper reads from this field, so open or a direct assignment must run before
     * text, catalogue, click or search.
     */
    private Principal principal;

    @Before
    public void device()
    {
        TestSupport.prepareDevice();
    }

    // The sample database with this user's node (and, if given, other Honda models)
    private static void seed(String user, String honda) throws Exception
    {
        // The user string becomes this user's node in the sample tree.
        JSONObject tree = TestSupport.sample(user);
        // JSONObject.put replaces the whole Honda value under Library, so any Honda models from
        // the sample are dropped. getJSONObject throws if the sample has no Library object.
        if (honda != null)
            tree.getJSONObject("Library").put("Honda", new JSONObject(honda));
        // The tree is serialised before seeding, while the database-error test seeds a malformed
        // string directly.
        TestSupport.seedDatabase(tree.toString());
    }

    private static void seed(String user) throws Exception
    {
        seed(user, null);
    }

    private Principal open() throws Exception
    {
        // The activity reads the signed-in user and the seeded database, so sign-in and seeding
        // must come first.
        controller = TestSupport.openPrincipal();
        principal = controller.get();
        return principal;
    }

    private Principal signedInWithSample() throws Exception
    {
        TestSupport.signIn(true);
        // A user node holding only a name, used by tests that just need a normal signed-in start.
        seed("{\"Nombre\":\"Ana\"}");
        return open();
    }

    private String text(int id)
    {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) principal.findViewById(id)).getText().toString();
    }

    private static String t(int index)
    {
        // Tests compare against the loaded texts by index, so they keep passing if the wording
        // changes.
        return AppData.texts.get(index);
    }

    private static MessageDialog dialog()
    {
        // Returns null when no dialog has been shown, and throws ClassCastException when the
        // latest dialog is some other type.
        return (MessageDialog) ShadowDialog.getLatestDialog();
    }

    private ManualesFragment catalogue()
    {
        // Idling first runs pending fragment transactions and posted work, otherwise
        // currentFragment can still be the previous fragment. The cast fails if the current
        // fragment is not the catalogue.
        TestSupport.idle();
        return (ManualesFragment) principal.currentFragment;
    }

    private static List<String> rows(ManualesFragment fragment)
    {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < fragment.listLayout.getChildCount(); k++)
        {
            View row = fragment.listLayout.getChildAt(k);
            // A row is either a plain TextView or a layout whose name sits in
            // ManualesManualNombre, so both shapes are read into one list of names.
            names.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.ManualesManualNombre)).getText().toString());
        }
        return names;
    }

    private static void click(ManualesFragment fragment, String name)
    {
        // indexOf returns the first match, so with duplicate names only the first row is clicked.
        // A missing name gives -1 and fails with the current rows in the message.
        int index = rows(fragment).indexOf(name);
        assertTrue(name + " in " + rows(fragment), index >= 0);
        View row = fragment.listLayout.getChildAt(index);
        (row instanceof TextView ? row : row.findViewById(R.id.ManualesManualTexto)).performClick();
        // Lets the list rebuild finish before the caller reads rows again.
        TestSupport.idle();
    }

    @Test
    public void startShowsUserCoinsAndCatalogueFromDatabase() throws Exception
    {
        // An 8x8 PNG written to the app's files directory gives the account a real photo file to
        // load through its file URI.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ana.png");
        try (FileOutputStream out = new FileOutputStream(photo))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Signs in directly with a Google credential so the account carries this photo and the
        // display name "Ana".
        FirebaseAuth.getInstance().signIn(AuthCredential.google(new GoogleSignInAccount(
                "g-1", "token-1", "ana@example.com", "Ana", Uri.fromFile(photo), true)));
        TestSupport.idle();
        // The user node holds only the coins, so the shown name must come from the account.
        seed("{\"Monedas\":7}");

        open();
        // The photo loads asynchronously, so the test waits until the image view holds a
        // BitmapDrawable.
        await(() -> ((ImageView) principal.findViewById(R.id.PrincipalFotoUsuario))
                .getDrawable() instanceof BitmapDrawable);

        assertEquals("Ana", text(R.id.PrincipalNombreUsuario));
        assertEquals("7", text(R.id.PrincipalMonedas));
        assertEquals(t(213) + " 7.1", text(R.id.PrincipalTxVersion));
        assertEquals(t(279), text(R.id.PrincipalBtBusquedaTx));
        // Checks AppData statics that are filled while the activity starts.
        assertEquals(3, AppData.downloadLimit);
        assertEquals("manualesmotos@example.com", AppData.contactEmail);
        assertEquals(View.GONE, principal.findViewById(R.id.PrincipalCarga).getVisibility());
        assertEquals(View.VISIBLE, principal.findViewById(R.id.PrincipalContenedor).getVisibility());
        assertEquals(View.VISIBLE, principal.findViewById(R.id.PrincipalBtMenu).getVisibility());
        assertEquals(Arrays.asList("Honda", "Suzuki", "Yamaha"), rows(catalogue()));
    }

    @Test
    public void unverifiedGoogleUserIsSignedOutButFacebookUserStays() throws Exception
    {
        // A Facebook account is tested first, with an empty user node, and it reaches ready
        // content.
        FirebaseAuth.getInstance().signIn(AuthCredential.facebook(
                new FacebookLoginResult("fb-token", "fb-1", "Luis", "luis@example.com", null)));
        TestSupport.idle();
        seed("{}");
        open();
        assertTrue(principal.contentReady);
        assertEquals("Luis", text(R.id.PrincipalNombreUsuario));
        fromMenu(R.id.PrincipalBtAjustes);
        ((AjustesFragment) principal.currentFragment).signOutButton.performClick();

        TestSupport.signIn(false);                             // judged by its own providers
        seed("{}");
        // A fresh activity is started through TestSupport.start, so the controller and principal
        // fields still point at the first one.
        Principal google = TestSupport.start(Principal.class);
        // Passing false to signIn makes the new activity finish at once, and the test then expects
        // it to lead to Login.
        assertTrue(google.isFinishing());
        assertNull(FirebaseAuth.getInstance().f);
        TestSupport.follow(google, Login.class);
    }

    @Test
    public void catalogueStepsThroughBrandsModelsAndManuals() throws Exception
    {
        signedInWithSample();
        ManualesFragment fragment = catalogue();
        click(fragment, "Honda");
        assertEquals(Arrays.asList("CB 500 F", "CBR 600 RR"), rows(fragment));
        click(fragment, "CBR 600 RR");
        assertEquals(Arrays.asList("Manual de taller 2007-2012", "Manual del propietario 2013"), rows(fragment));
        // Back inside the catalogue returns from the manual list to the brand's models, with the
        // brand as title. No dialog appears, so back does not ask to exit here.
        principal.onBackPressed();
        assertEquals("Honda", fragment.titleView.getText().toString());
        assertEquals(Arrays.asList("CB 500 F", "CBR 600 RR"), rows(fragment));
        assertNull(ShadowDialog.getLatestDialog());

        click(fragment, "CBR 600 RR");
        click(fragment, "Manual del propietario 2013");
        // Choosing a manual stores it in AppData.currentManual with its name and brand.
        assertEquals("Manual del propietario 2013", AppData.currentManual.getNombre());
        assertEquals("Honda", AppData.currentManual.getNombreMarca());
    }

    private List<String> search(String word)
    {
        // Opens the search bar, types the word and runs the search, which hides the bar again.
        principal.clickBusqueda(principal.findViewById(R.id.PrincipalBtBusqueda));
        assertEquals(View.VISIBLE, principal.searchContainer.getVisibility());
        principal.searchEdit.setText(word);
        principal.clickBuscar(principal.buscarButton);
        assertEquals(View.GONE, principal.searchContainer.getVisibility());
        // The search result arrives after a delay, so 600 ms of simulated time pass before
        // AppData.searchResults is read. Each result is formatted as "brand model".
        TestSupport.idleFor(600);
        List<String> found = new ArrayList<>();
        for (Moto moto : AppData.searchResults)
            found.add(moto.getNombreMarca() + " " + moto.getMoto());
        return found;
    }

    @Test
    public void searchTakesTheFirstStageThatFindsAndOffersMailWhenNothing() throws Exception
    {
        TestSupport.signIn(true);
        // Honda is replaced by three models, two of which share the prefix "CB 500 F", so an exact
        // match and a starts-with match give different results.
        seed("{}", "{\"CB 500 F\":[{\"nombre\":\"Taller\",\"url\":\"u1\"}],"
                + "\"CB 500 FX\":[{\"nombre\":\"Taller FX\",\"url\":\"u2\"}],"
                + "\"CBR 600 RR\":[{\"nombre\":\"Taller RR\",\"url\":\"u3\"}]}");
        open();
        // exact brand + model, before starts-with (which would add CB 500 FX), shown once
        int shown = ShadowDialog.getShownDialogs().size();
        assertEquals(Arrays.asList("Honda CB 500 F"), search("honda cb 500 f"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ManualesFragment fragment = catalogue();
        // Search results are shown as a special list marked "busqueda", and clicking one goes
        // straight to that model's manuals.
        assertEquals("busqueda", fragment.specialList);
        assertEquals(Arrays.asList("Honda CB 500 F"), rows(fragment));
        click(fragment, "Honda CB 500 F");
        assertEquals(Arrays.asList("Taller"), rows(fragment));
        // brand + model starting with the text, spaces ignored
        assertEquals(Arrays.asList("Honda CB 500 F", "Honda CB 500 FX"), search("hondacb5"));
        // model starting with the text
        assertEquals(Arrays.asList("Honda CBR 600 RR"), search("cbr"));
        // brand + model containing the text
        assertEquals(Arrays.asList("Yamaha YZF-R1"), search("r1"));
        assertEquals(Arrays.asList("Yamaha YZF-R1"), rows(catalogue()));
        // Back leaves the search list and returns to the normal catalogue, with no special list.
        principal.onBackPressed();
        assertNull(catalogue().specialList);

        // An empty search shows the t(212) toast and does not open a MessageDialog.
        principal.clickBusqueda(principal.findViewById(R.id.PrincipalBtBusqueda));
        principal.clickBuscar(principal.buscarButton);
        assertEquals(t(212), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);

        // When no stage finds anything, searchResults is empty and dialog t(41) offers a SENDTO
        // mailto intent to AppData's contact email.
        principal.searchEdit.setText("vespa");
        principal.clickBuscar(principal.buscarButton);
        assertTrue(AppData.searchResults.isEmpty());
        assertEquals(t(41), dialog().titleView.getText().toString());
        dialog().positiveButton.performClick();
        Intent mail = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:manualesmotos@example.com", mail.getDataString());
    }

    @Test
    public void voiceSearchFillsTheFieldWhenRecognitionIsAvailable() throws Exception
    {
        signedInWithSample();
        // The microphone is found as the next sibling after searchEdit in the same parent.
        ViewGroup bar = (ViewGroup) principal.searchEdit.getParent();
        View mic = bar.getChildAt(bar.indexOfChild(principal.searchEdit) + 1);
        // With no recognition service installed, the t(45) toast is shown and no activity is
        // started.
        mic.performClick();
        assertEquals(t(45), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(principal).getNextStartedActivity());

        // Registering a service with the RecognitionService interface filter makes the package
        // manager report speech recognition as available.
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
        ServiceInfo service = new ServiceInfo();
        service.packageName = recognizer.getPackageName();
        service.name = recognizer.getClassName();
        shadowOf(principal.getPackageManager()).addOrUpdateService(service);
        shadowOf(principal.getPackageManager()).addIntentFilterForService(recognizer,
                new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        mic.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                shadowOf(principal).getNextStartedActivityForResult();
        // The test expects a speech request with request code 821.
        assertEquals(821, asked.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        // With the results ["honda cbr", "onda"], the field gets the first one upper-cased, "HONDA
        // CBR", and the second is ignored.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("honda cbr", "onda")));
        shadowOf(principal).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        assertEquals("HONDA CBR", principal.searchEdit.getText().toString());
    }

    @Test
    public void menuOpensAndClosesAndNavigationShowsDatabaseTexts() throws Exception
    {
        signedInWithSample();
        View menu = principal.findViewById(R.id.PrincipalBtMenu);
        principal.clickMenu(menu);
        assertEquals(View.VISIBLE, principal.overlay.getVisibility());
        assertEquals(View.VISIBLE, principal.findViewById(R.id.PrincipalBtAjustes).getVisibility());
        // menuAnimating is true right after the click and false after 300 ms of simulated time.
        // Closing is given 500 ms.
        assertTrue(principal.menuAnimating);
        TestSupport.idleFor(300);
        assertFalse(principal.menuAnimating);
        // Tapping the overlay closes the menu and hides its buttons. Clicking the menu button
        // again while open also closes it.
        principal.clickOpacador(principal.overlay);
        TestSupport.idleFor(500);
        assertEquals(View.GONE, principal.overlay.getVisibility());
        assertEquals(View.GONE, principal.findViewById(R.id.PrincipalBtAjustes).getVisibility());
        principal.clickMenu(menu);
        TestSupport.idleFor(300);
        principal.clickMenu(menu);
        TestSupport.idleFor(500);
        assertEquals(View.GONE, principal.overlay.getVisibility());

        // The community and courses texts come from the seeded database, and the active navigation
        // label turns colorAccent.
        principal.clickComunidad(principal.navComunidadLabel);
        TestSupport.idle();
        assertTrue(principal.currentFragment instanceof ComunidadFragment);
        assertEquals("Comparte tus dudas y consejos con otros motoristas.\n"
                        + "Envía tus propios manuales desde la opción Contribuir del menú.",
                ((ComunidadFragment) principal.currentFragment).textView.getText().toString());
        assertEquals(principal.getColor(R.color.colorAccent), principal.navComunidadLabel.getCurrentTextColor());
        principal.clickCursos(principal.navCursosLabel);
        TestSupport.idle();
        assertTrue(((CursosFragment) principal.currentFragment).textView.getText().toString()
                .startsWith("Mantenimiento básico"));
        principal.clickManuales(principal.navManualesLabel);
        assertEquals(Arrays.asList("Honda", "Suzuki", "Yamaha"), rows(catalogue()));
    }

    private void fromMenu(int button)
    {
        // Opens the menu, waits out the 300 ms opening, clicks the given button and waits 500 ms
        // for it to act and the menu to close.
        principal.findViewById(R.id.PrincipalBtMenu).performClick();
        TestSupport.idleFor(300);
        principal.findViewById(button).performClick();
        TestSupport.idleFor(500);
    }

    @Test
    public void settingsKeepLanguageAndSignOutAndContributeMails() throws Exception
    {
        signedInWithSample();
        fromMenu(R.id.PrincipalBtContribuir);
        // Contribute shows dialog t(270), whose positive button starts a SENDTO mail intent.
        assertEquals(t(270), dialog().titleView.getText().toString());
        dialog().positiveButton.performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(principal).getNextStartedActivity().getAction());

        fromMenu(R.id.PrincipalBtAjustes);
        AjustesFragment settings = (AjustesFragment) principal.currentFragment;
        RadioGroup languages = settings.languageGroup;
        // Only one language is offered, and it is already checked.
        assertEquals(1, languages.getChildCount());            // the texts the app ships
        RadioButton spanish = (RadioButton) languages.getChildAt(0);
        assertEquals("Español", spanish.getText().toString());
        assertTrue(spanish.isChecked());
        spanish.performClick();
        // Clicking the checked language still stores "es" in the private preferences file read
        // here.
        assertEquals("es", principal.getSharedPreferences("0010", Context.MODE_PRIVATE).getString("0009", null));

        // Signing out from settings finishes the activity and leads to Login.
        settings.signOutButton.performClick();
        assertNull(FirebaseAuth.getInstance().f);
        assertTrue(principal.isFinishing());
        TestSupport.follow(principal, Login.class);
    }

    @Test
    public void backClosesMenuSearchAndFragmentThenAsksToExit() throws Exception
    {
        signedInWithSample();
        principal.clickMenu(principal.findViewById(R.id.PrincipalBtMenu));
        TestSupport.idleFor(300);
        // The first back closes the open menu.
        principal.onBackPressed();
        TestSupport.idleFor(500);
        assertEquals(View.GONE, principal.overlay.getVisibility());
        principal.clickBusqueda(principal.findViewById(R.id.PrincipalBtBusqueda));
        TestSupport.idleFor(500);
        // The next back hides the search bar.
        principal.onBackPressed();
        assertEquals(View.GONE, principal.searchContainer.getVisibility());
        principal.clickCursos(principal.navCursosLabel);
        // Back from a fragment other than the catalogue returns to the plain catalogue without
        // asking to exit.
        principal.onBackPressed();
        assertNull(catalogue().specialList);
        assertNull(ShadowDialog.getLatestDialog());

        // Back on the plain catalogue shows exit dialog t(281). The negative button dismisses it
        // and keeps the activity, and the positive one finishes it.
        principal.onBackPressed();
        assertEquals(t(281), dialog().titleView.getText().toString());
        dialog().negativeButton.performClick();
        assertFalse(dialog().isShowing());
        assertFalse(principal.isFinishing());
        principal.onBackPressed();
        dialog().positiveButton.performClick();
        assertTrue(principal.isFinishing());
    }

    private void assertOffline()
    {
        // Offline means content is not ready, the top snack shows t(26), the menu is hidden and
        // the catalogue lists only downloaded manuals under "descargado".
        assertFalse(principal.contentReady);
        assertEquals(t(26), text(R.id.PrincipalSnackTop));
        assertEquals(View.GONE, principal.findViewById(R.id.PrincipalBtMenu).getVisibility());
        assertEquals("descargado", catalogue().specialList);
        assertEquals(Arrays.asList("Manual de servicio 2011"), rows(catalogue()));
    }

    private void assertOnline()
    {
        // Online means ready content, no top snack, a visible menu and the three brands from the
        // database.
        assertTrue(principal.contentReady);
        assertEquals(View.GONE, principal.findViewById(R.id.PrincipalSnackTop).getVisibility());
        assertEquals(View.VISIBLE, principal.findViewById(R.id.PrincipalBtMenu).getVisibility());
        assertEquals(Arrays.asList("Honda", "Suzuki", "Yamaha"), rows(catalogue()));
    }

    @Test
    public void offlineShowsOnlyDownloadedManualsUntilBackOnline() throws Exception
    {
        TestSupport.signIn(true);
        seed("{}");
        Context app = RuntimeEnvironment.getApplication();
        // The manual is saved as downloaded, and a one-byte file is written at its local path so
        // the file exists.
        ManualItem kept = new ManualItem("Manual de servicio 2011", "Suzuki", "GSX-R 750", "u");
        kept.setDownload(true);
        LocalManuals.save(app, kept);
        File file = LocalManuals.getManualFile(app, kept);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        // A second save under another name adds a favourite that is not downloaded, which
        // assertOffline expects to stay out of the offline list.
        kept.setNombre("Favorito sin descargar");
        kept.setDownload(false);
        kept.setFavorito(true);
        LocalManuals.save(app, kept);
        // Clears brands left in AppData by earlier work, so the catalogue cannot show stale brands
        // while offline.
        AppData.brands.clear();

        // Offline from the start, then the network comes back
        TestSupport.setOnline(false);
        // The activity is built directly and the test waits until a fragment exists, since offline
        // start does not load the database content.
        controller = Robolectric.buildActivity(Principal.class).setup();
        principal = controller.get();
        await(() -> principal.currentFragment != null);
        assertOffline();
        TestSupport.setOnline(true);
        // A connectivity broadcast after coming online makes the activity load content, and the
        // test waits until it is ready.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> principal.contentReady);
        assertOnline();

        // Offline, then online again, on resume
        controller.pause();
        TestSupport.setOnline(false);
        controller.resume();
        assertOffline();
        controller.pause();
        TestSupport.setOnline(true);
        controller.resume();
        assertOnline();
    }

    @Test
    public void automaticTimeOffAsksForTheDateSettings() throws Exception
    {
        // Turning automatic time off makes the activity ask with dialog t(49). Its positive button
        // opens date settings and finishes the activity.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.AUTO_TIME, 0);
        signedInWithSample();
        MessageDialog asked = dialog();
        assertEquals(t(49), asked.titleView.getText().toString());
        asked.positiveButton.performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(principal).getNextStartedActivity().getAction());
        assertTrue(principal.isFinishing());
    }

    @Test
    public void blockedUserSeesItsMessageInsteadOfCommunity() throws Exception
    {
        TestSupport.signIn(true);
        seed("{\"UsuarioBloqueado\":true,\"MensajeBloqueo\":\"Cuenta bloqueada por impago\"}");
        open();
        // A blocked user tapping community gets the stored block message in a dialog, and the
        // catalogue fragment stays current.
        principal.clickComunidad(principal.navComunidadLabel);
        assertEquals("Cuenta bloqueada por impago", dialog().messageView.getText().toString());
        assertTrue(principal.currentFragment instanceof ManualesFragment);
    }

    @Test
    public void databaseErrorOffersRetryThatLoadsTheRepairedData() throws Exception
    {
        TestSupport.signIn(true);
        // A truncated JSON string cannot be parsed, so the start shows error dialog t(157) and
        // content is not ready.
        TestSupport.seedDatabase("{\"Aplicacion\": ");
        open();
        MessageDialog error = dialog();
        assertFalse(principal.contentReady);
        assertEquals(t(157), error.titleView.getText().toString());
        assertTrue(error.messageView.getText().toString().contains("could not be read"));

        // Seeding valid data before tapping retry lets the retry load the full catalogue.
        seed("{}");
        error.positiveButton.performClick();
        await(() -> principal.contentReady);
        assertEquals(Arrays.asList("Honda", "Suzuki", "Yamaha"), rows(catalogue()));
    }
}
