package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "Wait" of the pending-purchase dialog: the dialog closes and the purchase stays pending.
 */
public class PendingWaitListener implements MessageDialog.NegativeListener
{
    public final Principal principal;

    public PendingWaitListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
    }
}
