package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * Exit dialog's cancel: the dialog closes and the app stays.
 */
public class ExitCancelListener implements MessageDialog.NegativeListener
{
    public final Principal principal;

    public ExitCancelListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
    }
}
