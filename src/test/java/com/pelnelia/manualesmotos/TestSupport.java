// Shared test helper: seeds the database replacement, signs a user in through the auth stand-in,
// starts screens and follows their intents, and switches the device on- or offline.
package com.pelnelia.manualesmotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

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

    public static void seedSample() throws Exception
    {
        seedDatabase(new String(Files.readAllBytes(Paths.get(SAMPLE)), StandardCharsets.UTF_8));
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

    public static void setOnline(boolean online)
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
