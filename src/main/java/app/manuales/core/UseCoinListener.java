package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * "Use a coin" choice: opens (or downloads) the current manual; Principal.openManual charges
 * the coin when the manual is opened.
 */
public class UseCoinListener implements MessageDialog.NegativeListener
{
    public final Principal principal;

    public UseCoinListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        principal.openOrDownloadManual();
    }
}
