/*
 * Drives the sign-in screens under Robolectric. Each test reaches Login through Splash, taps the
 * login button, picks a provider in the dialog, then hands the started activity a result intent
 * and waits before checking where the app ended up. The helpers must run in order: choose consumes
 * the sign-in request before a result is delivered, and settle waits 2000 and then 1000 so both
 * delayed steps run before Principal is checked. Failed or cancelled attempts are compared with
 * the button width read before any attempt, so the button's collapse must be fully undone each
 * time.
 */
package com.pelnelia.manualesmotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.MessageDialog;

import c.d.k0.FacebookLogin;
import c.e.d.o.f0.j0;
import c.e.d.o.q;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
    /** Login as a new user reaches it from the launcher. */
    private static Login openLogin()
    {
        // Relies on Splash going on to Login when nobody is signed in; the signed-in branch is
        // covered by splashSendsSignedInUserToPrincipal.
        return TestSupport.follow(TestSupport.start(Splash.class), Login.class);
    }

    /** Taps the Login button and picks the dialog's first (Google) or second (Facebook) button. */
    private static ShadowActivity.IntentForResult choose(Login login, boolean google)
    {
        login.loginButtonFrame.performClick();
        TestSupport.idle();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // The provider dialog must be up before one of its buttons is clicked; otherwise the cast
        // or the click would act on an older dialog.
        assertTrue(dialog.isShowing());
        (google ? dialog.positiveButton : dialog.negativeButton).performClick();
        TestSupport.idle();
        // Picking a provider must close the dialog before the sign-in request is read.
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric records the request in two queues. Reading both here removes it from each,
        // so a later getNextStartedActivity sees only what starts after it, and assertLoginAsItWas
        // can expect null.
        assertEquals(request.intent, shadowOf(login).getNextStartedActivity());
        return request;
    }

    private static void answerGoogle(Login login, int resultCode, GoogleSignInAccount account, Status status)
    {
        ShadowActivity.IntentForResult request = choose(login, true);
        // The request is recognised only by this action and request code 900. receiveResult
        // returns the answer through the same intent, so Login gets it under that code.
        assertEquals("manuales.standin.action.GOOGLE_SIGN_IN", request.intent.getAction());
        assertEquals(900, request.requestCode);
        Intent data = new Intent();
        // Extras are added only when given, so a cancelled answer arrives as an empty data intent.
        if (account != null)
            data.putExtra("googleSignInAccount", account);
        if (status != null)
            data.putExtra("googleSignInStatus", status);
        shadowOf(login).receiveResult(request.intent, resultCode, data);
    }

    /**
     * Both waits are needed: if only the first runs, Principal has not yet been started when
     * assertPrincipalOpened reads the next activity.
     */
    private static void settle()
    {
        TestSupport.idleFor(2000);   // SignedInRunnable
        TestSupport.idleFor(1000);   // the reveal
    }

    private static void assertPrincipalOpened(Login login)
    {
        // Runs after choose has consumed the sign-in request, so the next started activity has to
        // be Principal itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Principal.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /** Login as it was: the button at its width with its text, nothing started, nobody signed in. */
    private static void assertLoginAsItWas(Login login, int width)
    {
        // Null means nothing was started after the consumed sign-in request.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().f);
        assertEquals(View.VISIBLE, login.loginButtonFrame.getVisibility());
        // Text 260 is the button's normal label; a failed attempt has to put it back and fade it
        // in to alpha 1.
        assertEquals(AppData.texts.get(260), login.loginButtonText.getText().toString());
        assertEquals(1f, login.loginButtonText.getAlpha(), 0.01f);
        assertEquals(width, login.loginButtonFrame.getLayoutParams().width);
    }

    @Test
    public void splashSendsSignedInUserToPrincipal()
    {
        // Signs in before Splash is built, so Splash sees a user from its first start and never
        // shows Login.
        TestSupport.signIn(true);
        Splash splash = TestSupport.start(Splash.class);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Principal.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void googleSignInOpensPrincipal()
    {
        Login login = openLogin();
        answerGoogle(login, Activity.RESULT_OK, new GoogleSignInAccount("g-7", "id-token",
                "ana@example.com", "Ana", Uri.parse("https://example.com/ana.png"), true), null);
        // Checked after 1000 only and before settle: the button has shrunk to the circle size, the
        // progress is visible and the label has faded to 0.
        TestSupport.idleFor(1000);
        assertEquals(login.getCircleSize(), login.loginButtonFrame.getLayoutParams().width);
        assertEquals(View.VISIBLE, login.loginProgress.getVisibility());
        assertEquals(0f, login.loginButtonText.getAlpha(), 0.01f);
        settle();

        assertPrincipalOpened(login);
        j0 user = (j0) FirebaseAuth.getInstance().f;
        assertEquals("Ana", user.H0());
        assertEquals("ana@example.com", user.I0());
        assertEquals("https://example.com/ana.png", user.K0().toString());
        assertTrue(user.e.k);
        assertEquals("google.com", user.L0().get(1).y0());
        assertEquals(View.VISIBLE, login.revealView.getVisibility());
    }

    @Test
    public void facebookSignInOpensPrincipalAsFacebookUser()
    {
        Login login = openLogin();
        // false picks the dialog's negative button, the Facebook choice.
        ShadowActivity.IntentForResult request = choose(login, false);
        assertEquals(FacebookLogin.ACTION_LOGIN, request.intent.getAction());
        assertEquals(FacebookLogin.REQUEST_CODE, request.requestCode);
        // The permission list is compared in order, email first.
        assertEquals(Arrays.asList("email", "public_profile"),
                request.intent.getStringArrayListExtra(FacebookLogin.EXTRA_PERMISSIONS));

        Intent data = new Intent()
                .putExtra(FacebookLogin.EXTRA_ACCESS_TOKEN, "fb-token")
                .putExtra(FacebookLogin.EXTRA_USER_ID, "fb-42")
                .putExtra(FacebookLogin.EXTRA_NAME, "Luis")
                .putExtra(FacebookLogin.EXTRA_EMAIL, "luis@example.com");
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, data);
        TestSupport.idle();          // the auth sign-in
        TestSupport.idleFor(1000);   // the reveal

        assertPrincipalOpened(login);
        q user = FirebaseAuth.getInstance().f;
        assertEquals("Luis", user.H0());
        assertEquals("luis@example.com", user.I0());
        assertEquals("facebook.com", user.L0().get(1).y0());
    }

    @Test
    public void privacyNoticeAcceptStoresFlagOtherButtonOnlyCloses()
    {
        Login login = openLogin();
        // The flag is read from the same preference file and key that Login writes.
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("0010", Context.MODE_PRIVATE);

        login.helpText.performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(Utils.getPrivacyText(login), dialog.messageView.getText().toString());
        // The negative button only closes the notice and writes no flag.
        dialog.negativeButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.contains("00100"));

        login.helpText.performClick();
        dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Only the positive button stores true under the key.
        dialog.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("00100", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelledOrFailedSignInResultLeavesLogin()
    {
        Login login = openLogin();
        // Baseline width read before any attempt; each failure case below must return to it.
        int width = login.loginButtonFrame.getLayoutParams().width;
        answerGoogle(login, Activity.RESULT_CANCELED, null, null);
        settle();
        assertLoginAsItWas(login, width);
        // A RESULT_OK answer that carries a failed Status still counts as a failure and must not
        // sign anyone in.
        answerGoogle(login, Activity.RESULT_OK, null, new Status(Status.SIGN_IN_FAILED_CODE, "failed"));
        settle();
        assertLoginAsItWas(login, width);
        assertEquals(View.GONE, login.loginProgress.getVisibility());
        // Neither Google case shows a toast; the latest toast stays null until the Facebook error
        // below.
        assertNull(ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult request = choose(login, false);
        // A cancelled Facebook answer has no data intent at all.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        TestSupport.idleFor(1000);
        assertLoginAsItWas(login, width);
        assertNull(ShadowToast.getTextOfLatestToast());

        request = choose(login, false);
        // Even with RESULT_OK, an error extra makes the attempt fail, and only this case shows
        // text 342.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(FacebookLogin.EXTRA_ERROR, "network"));
        TestSupport.idleFor(1000);
        assertLoginAsItWas(login, width);
        assertEquals(AppData.texts.get(342), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedAuthSignInRestoresButtonAndTellsUser()
    {
        Login login = openLogin();
        int width = login.loginButtonFrame.getLayoutParams().width;
        // An account without an ID token: the auth service refuses it.
        answerGoogle(login, Activity.RESULT_OK, new GoogleSignInAccount("g-8", null,
                "eva@example.com", "Eva", null, true), null);
        settle();

        assertLoginAsItWas(login, width);
        // An attempt the auth service refuses shows text 341, unlike the cancelled cases, which
        // stay silent.
        assertEquals(AppData.texts.get(341), ShadowToast.getTextOfLatestToast());
        // The progress indicator fades back out to alpha 0.
        assertEquals(0f, login.loginProgress.getAlpha(), 0.01f);
    }
}
