/*
 * Runs Utils.initialize before starting either screen, so the shared setup exists when Principal
 * or Login opens. CLEAR_TOP removes activities above an existing instance of the target, and
 * finishing keeps the splash out of the back stack.
 */
package com.pelnelia.manualesmotos;

import android.content.Intent;
import android.os.Bundle;

import b.b.c.h;

import c.e.d.o.q;

import app.manuales.core.Utils;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Entry screen: a non-null currentUser goes to Principal, otherwise Login, and the splash finishes at
 * once.
 */
public class Splash extends h {
    public q currentUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentUser = FirebaseAuth.getInstance().f;

        Utils.initialize(this);

        Intent intent;

        if (currentUser != null) {
            intent = new Intent(this, Principal.class);
        } else {
            intent = new Intent(this, Login.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
