// Shared test helper: seeds the database replacement, signs a user in through the auth stand-in,
// starts screens and follows their intents, switches the device on- or offline, and waits for
// Principal's data load.
package com.pelnelia.manualesmotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class TestSupport
{
    public static final String SAMPLE = "stubs/sample_database.json";

    private TestSupport()
    {
    }

    public static File databaseFile()
    {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.json");
    }

    public static void seedDatabase(String json) throws Exception
    {
        Files.write(databaseFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The sample database with the signed-in user's node. */
    public static JSONObject sample(String user) throws Exception
    {
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(Paths.get(SAMPLE)),
                StandardCharsets.UTF_8));
        tree.getJSONObject("Usuarios").put(uid(), new JSONObject(user));
        return tree;
    }

    /** A child of the signed-in user's node, as the database file holds it. */
    public static Object user(String key) throws Exception
    {
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(databaseFile().toPath()),
                StandardCharsets.UTF_8));
        return tree.getJSONObject("Usuarios").getJSONObject(uid()).opt(key);
    }

    /** Signs in a Google user (uid derived from "g-1") with the given e-mail state. */
    public static void signIn(boolean emailVerified)
    {
        FirebaseAuth.getInstance().signIn(AuthCredential.google(new GoogleSignInAccount(
                "g-1", "token-1", "ana@example.com", "Ana", null, emailVerified)));
        idle();
    }

    public static String uid()
    {
        return FirebaseAuth.getInstance().f.N0();
    }

    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException
    {
        for (int k = 0; k < 1000; k++)
        {
            idle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    public static <T extends Activity> T start(Class<T> screen)
    {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that `from` asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected)
    {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts Principal and waits until its data is shown, it finishes, or it shows a dialog. */
    public static ActivityController<Principal> openPrincipal() throws InterruptedException
    {
        ActivityController<Principal> controller = Robolectric.buildActivity(Principal.class).setup();
        Principal principal = controller.get();
        await(() -> principal.contentReady || principal.isFinishing()
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return controller;
    }

    /** A device as Principal asks for: online, with automatic time. */
    public static void prepareDevice()
    {
        setOnline(true);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.AUTO_TIME, 1);
    }

    public static void setOnline(boolean online)
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
