package com.pelnelia.manualesmotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.manuales.core.AppData;
import app.manuales.core.fragments.ManualesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManualsTest
{
    @Test
    public void probe() throws Exception
    {
        TestSupport.signIn(true);
        TestSupport.seedSample();
        Principal p = TestSupport.start(Principal.class);
        for (int i = 0; i < 200 && !(p.currentFragment instanceof ManualesFragment); i++)
        {
            Thread.sleep(20);
            TestSupport.idle();
        }
        System.out.println("FRAG " + p.currentFragment + " coins " + p.coinsManager.getCoins() + " limit " + AppData.downloadLimit);
        Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + ((app.manuales.core.dialogs.MessageDialog) d).titleView.getText()+" showing "+d.isShowing());
        ManualesFragment f = (ManualesFragment) p.currentFragment;
        System.out.println("rows " + f.listLayout.getChildCount() + " " + ((TextView) f.listLayout.getChildAt(0)).getText());
    }
}
