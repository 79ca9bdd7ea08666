package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "No purchases" dialog's accept: the dialog closes, the screen stays as it is.
 */
public class NoPurchasesListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public NoPurchasesListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
    }
}
