package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "More information" of the pending-purchase dialog: tells how a pending purchase ends.
 */
public class PendingInfoListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public PendingInfoListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        Utils.showToast(Utils.text(ScreenTexts.PENDING_INFO));
    }
}
