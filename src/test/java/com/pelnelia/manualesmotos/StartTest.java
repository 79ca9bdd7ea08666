/*
 * Checks under Robolectric that a signed-out start goes from Splash to Login, and that Login shows
 * the app title plus its help and button texts taken from AppData.texts.
 */
package com.pelnelia.manualesmotos;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.manuales.core.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void signedOutUserGetsLoginWithItsTexts()
    {
        Splash splash = TestSupport.start(Splash.class);
        // No user is signed in, so Splash must start Login; follow fails the test if the next
        // started activity is any other screen.
        Login login = TestSupport.follow(splash, Login.class);

        assertEquals("Manuales Motos", ((TextView) login.findViewById(R.id.LoginTitulo)).getText().toString());
        assertEquals(AppData.texts.get(340), ((TextView) login.findViewById(R.id.LoginAyuda)).getText().toString());
        assertEquals(AppData.texts.get(260), ((TextView) login.findViewById(R.id.LoginBtText)).getText().toString());
        assertEquals(true, AppData.texts.get(340).length() > 0);
    }
}
