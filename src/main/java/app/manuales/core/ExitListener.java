/*
 * Accepting the exit dialog finishes Principal together with the activities below it in the same
 * task that share its affinity.
 */
package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * Exit dialog's accept: closes the app.
 */
public class ExitListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public ExitListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        principal.finishAffinity();
    }
}
