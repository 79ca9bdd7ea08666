/*
 * Drives the sign-in screen. onCreate fills labels from AppData.texts and builds a Google sign-in
 * client. It also wires the login button to a dialog offering Google or Facebook actions, and the
 * help text to a privacy dialog. onActivityResult first forwards results to callbackManager's
 * callbacks. For a successful Google request it then turns the returned Intent into an account,
 * morphs the button into a circle with a spinner and posts SignedInRunnable. startRevealTransition
 * and shrinkButton are static and take the Login instance, so code outside the activity can
 * continue or undo that animation; buttonWidth carries the original width between morph and
 * shrink.
 */
package com.pelnelia.manualesmotos;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.b.c.h;

import c.d.f_2;
import c.d.k0.d_2;
import c.e.b.c.e.l;
import c.e.b.c.h.j.rb;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.dialogs.MessageDialog;

import com.app.common.FacebookLoginAction;
import com.app.common.GoogleLoginAction;
import com.app.common.RevealFinishedRunnable;
import com.app.common.ShrinkAnimationListener;
import com.app.common.SignedInRunnable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public class Login extends h {

    public static final int NO_FLAGS = 0;

    public View revealView;
    public FrameLayout loginButtonFrame;
    public TextView titleView;
    public TextView helpText;
    public TextView loginButtonText;
    public ProgressBar loginProgress;

    /**
     * Full button width saved by morphButtonToCircle and restored by shrinkButton.
     */
    public int buttonWidth;

    public FirebaseAuth auth;

    public c.e.b.c.b.a.e.a_2 signInClient;

    /**
     * Keeps callbacks keyed by request code in its map a, which onActivityResult consults first.
     */
    public final f_2 callbackManager = new d_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Utils.setupScreen(this);

        titleView = findViewById(R.id.LoginTitulo);
        titleView.setText(getResources().getString(R.string.app_name));

        helpText = findViewById(R.id.LoginAyuda);
        // AppData.texts must already be filled before this activity is created.
        helpText.setText(AppData.texts.get(340));

        loginButtonFrame = findViewById(R.id.LoginBt);

        loginButtonText = findViewById(R.id.LoginBtText);
        loginButtonText.setText(AppData.texts.get(260));

        loginProgress = findViewById(R.id.LoginBtBar);

        revealView = findViewById(R.id.Reveal);

        auth = FirebaseAuth.getInstance();

        auth.d();

        // Opciones de Google partiendo de las predeterminadas, con el id del cliente del servidor
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        Objects.requireNonNull(defaultOptions, "null reference");
        // Copying into a new HashSet lets scopes be added and removed without touching the shared
        // default options.
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.e);
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String googleAuthId = getResources().getString(R.string.google_auth_id);
        c.e.b.c.a.o.e(googleAuthId);
        // Fails when the defaults already name a server client id different from google_auth_id; a
        // null default is accepted.
        c.e.b.c.a.o.b(serverClientId == null || serverClientId.equals(googleAuthId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        // Scope q is dropped only when r is also present.
        if (scopes.contains(GoogleSignInOptions.r)) {
            Scope removableScope = GoogleSignInOptions.q;
            if (scopes.contains(removableScope)) {
                scopes.remove(removableScope);
            }
        }
        // Because o was just added, the set cannot be empty here, so p is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        // The rebuilt options use the edited scope list and the default account, and pass
        // google_auth_id where the defaults' server client id was.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultOptions.h, defaultOptions.i, googleAuthId, defaultOptions.k,
                GoogleSignInOptions.J0(defaultOptions.l_2), defaultOptions.m);
        signInClient = new c.e.b.c.b.a.e.a_2(this, signInOptions);
        signInClient.e();

        loginButtonFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.animateClick(v);

                Login login = Login.this;
                // Both login actions receive this activity, and each is attached to its own button
                // in the dialog.
                new MessageDialog(login, true, R.raw.lottie_login, AppData.texts.get(343), AppData.texts.get(344),
                        "Google", R.drawable.ico_google, new GoogleLoginAction(login),
                        "Facebook", R.drawable.ico_facebook, new FacebookLoginAction(login));
            }
        });

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MessageDialog(Login.this, true, R.raw.lottie_privacy, AppData.texts.get(9), Utils.getPrivacyText(Login.this), AppData.texts.get(10), R.drawable.ic_check, new MessageDialog.PositiveListener(){

                    @Override
                    public void onClick() {
                        // Accepting stores true under "00100" in the same "0010" file from which
                        // AppInitClass reads the language; the negative button does nothing.
                        SharedPreferences prefs = getApplicationContext().getSharedPreferences("0010", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = prefs.edit();
                        ed.putBoolean("00100", true);
                        // apply queues an asynchronous write and commit then writes synchronously,
                        // so the flag is on disk when onClick returns.
                        ed.apply(); ed.commit();
                    }

                }, AppData.texts.get(280), R.drawable.ic_close, new MessageDialog.NegativeListener(){

                    @Override
                    public void onClick() {
                    }

                });
            }
        });
    }

    public final void openPrincipal(){
        startActivity(new Intent(this, Principal.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // finish removes the login screen, so Back from Principal does not return here.
        finish();
    }

    public final void morphButtonToCircle(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Saves the full width for shrinkButton. Below Lollipop nothing runs, and buttonWidth
            // keeps its previous value.
            buttonWidth = loginButtonFrame.getMeasuredWidth();
            ValueAnimator animator = ValueAnimator.ofInt(buttonWidth, getCircleSize());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame sets the width directly, for example stepping from 600 px down to
                    // a 120 px circle over 250 ms; requestLayout applies the new width.
                    int newWidth = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = loginButtonFrame.getLayoutParams();
                    layoutParams.width = newWidth;
                    loginButtonFrame.requestLayout();
                }
            });
            animator.setDuration(250);
            animator.start();
        }
    }

    public static void startRevealTransition(Login login){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                login.loginButtonFrame.setVisibility(View.GONE);
                Utils.fadeOut(login.helpText);
                Utils.fadeOut(login.titleView);
                login.revealView.setVisibility(View.VISIBLE);
                int width = login.revealView.getWidth();
                int height = login.revealView.getHeight();

                // The reveal is centred on the circle the button became. With the button at x=300
                // and a 120 px circle, cx = 300 + 60 = 360. The halving is integer division and
                // happens before the float addition.
                int cx = (int) (login.loginButtonFrame.getX() + login.getCircleSize() / 2);
                int cy = (int) (login.loginButtonFrame.getY() + login.getCircleSize() / 2);

                // For example, a 1080x1920 view gives 1920 * 1.2 = 2304 px.
                float finalRadius = Math.max(width, height) * 1.2F;

                // create the animator for this view (the start radius is the size of the button circle)
                Animator circularReveal = ViewAnimationUtils.createCircularReveal(login.revealView, cx, cy, login.getCircleSize(), finalRadius);

                circularReveal.setDuration(350);

                // start the animation
                circularReveal.start();
                // RevealFinishedRunnable runs 1000 ms later, well after the 350 ms reveal has
                // ended.
                new Handler().postDelayed(new RevealFinishedRunnable(login), 1000);
                // Returning skips openPrincipal. Any exception in this block is swallowed, and
                // control falls through to openPrincipal instead.
                return;
            } catch (Exception e) {
            }
        }
        // sin animación: se abre directamente
        login.openPrincipal();
    }

    public final int getCircleSize(){
        // getDimension returns pixels for the device density as a float, which is truncated here.
        return (int) getResources().getDimension(R.dimen.size_circulo_boton_login);
    }

    public final void showProgress(){
        // The spinner is tinted white and shown only once the text has faded out, so the two do
        // not overlap.
        loginButtonText.animate().alpha(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loginProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                loginProgress.setVisibility(View.VISIBLE);
                Utils.fadeIn(loginProgress);
            }
        }).start();
    }

    public final void hideProgress(){
        // Only alpha is animated; the spinner stays VISIBLE at alpha 0.
        loginProgress.animate().alpha(0).setDuration(200).start();
    }

    public static void shrinkButton(Login login){
        login.hideProgress();
        Utils.fadeIn(login.loginButtonText);
        // Animates from the current circle width back to the width saved by morphButtonToCircle,
        // handing each frame to ShrinkAnimationListener.
        ValueAnimator animator = ValueAnimator.ofInt(login.loginButtonFrame.getMeasuredWidth(), login.buttonWidth);
        animator.addUpdateListener(new ShrinkAnimationListener(login));
        animator.setDuration(250);
        animator.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // se reenvía el resultado a los callbacks registrados
        d_2.a_2 callback = ((d_2) callbackManager).a.get(requestCode);
        // A callback on this instance's map takes precedence. Only when none exists is the
        // class-wide map d_2.b read, under a lock on d_2.class.
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            d_2.a_2 staticCallback;
            synchronized (d_2.class) {
                staticCallback = d_2.b.get(requestCode);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
        // super runs for every request code, whether or not a callback handled it.
        super.onActivityResult(requestCode, resultCode, data);
        // resultado del inicio de sesión con Google
        if (requestCode == GoogleLoginAction.REQUEST_CODE && resultCode == RESULT_OK) {
            c.e.b.c.e.q.a_2 logger = c.e.b.c.b.a.e.c.h.a;
            c.e.b.c.b.a.e.b_2 signInResult;
            // There are three outcomes. No Intent gives no account and Status.k. An Intent without
            // an account gives its own status, or Status.k if it carries none. An Intent with an
            // account gives Status.i.
            if (data == null) {
                signInResult = new c.e.b.c.b.a.e.b_2(null, Status.k);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = data.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    signInResult = new c.e.b.c.b.a.e.b_2(null, status == null ? Status.k : status);
                } else {
                    signInResult = new c.e.b.c.b.a.e.b_2(signInAccount, Status.i);
                }
            }
            GoogleSignInAccount resultAccount = signInResult.e;
            // The task carries the account only when H0 holds on the status and an account exists;
            // otherwise it is built from the status.
            c.e.b.c.n.j task = signInResult.d.H0() && resultAccount != null ? rb.f(resultAccount) : rb.e(l.p(signInResult.d));
            try {
                // If task.l throws, the empty catch leaves the screen unchanged, and results that
                // are not RESULT_OK never reach this point.
                GoogleSignInAccount accountGoogle = (GoogleSignInAccount) task.l(c.e.b.c.e.n.b_2.class);
                morphButtonToCircle();
                showProgress();
                // SignedInRunnable receives the account 2000 ms later, after the 250 ms morph and
                // text fade have finished.
                new Handler().postDelayed(new SignedInRunnable(this, accountGoogle), 2000);
            } catch (Exception e) {
            }
        }
    }
}
