package app.manuales.core;

import app.manuales.core.dialogs.MessageDialog;

import com.pelnelia.manualesmotos.Principal;

/**
 * Accept of the subscription-recharge dialog: the dialog closes and the coins counter, which
 * already shows the new balance, is pointed out.
 */
public class RechargeAcceptListener implements MessageDialog.PositiveListener
{
    public final Principal principal;

    public RechargeAcceptListener(Principal principal)
    {
        this.principal = principal;
    }

    @Override
    public void onClick()
    {
        Utils.animateClick(principal.monedasText);
    }
}
