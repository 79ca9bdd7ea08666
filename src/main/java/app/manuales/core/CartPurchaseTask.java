/*
 * Buys the cart's manuals with coins, one coin per manual. The constructor copies
 * Principal.cartItems so that items added or removed later are neither charged nor cleared. run()
 * first compares the coin balance with the item count and stops there when it falls short.
 * Otherwise it marks each manual purchased in LocalManuals, writes its marker file and adds it to
 * purchasedItems. A second step posted to the UI thread then writes each purchase with the date
 * under the user's Compras node, passes the total to coinsManager.update, removes only the copied
 * items from the cart and opens the purchases screen.
 */
package app.manuales.core;

import app.manuales.core.data.DataManager;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.dialogs.LoadingDialog;
import app.manuales.core.dialogs.MessageDialog;
import app.manuales.core.model.ManualItem;

import com.pelnelia.manualesmotos.Principal;
import com.pelnelia.manualesmotos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Buys every manual of the cart with coins. The cart is read when the task is made; the local
 * records (LocalManuals and a marker file under files/manual_buy) are written in the background;
 * the database, the coins, the cart and the dialogs are handled on the UI thread. Without
 * enough coins nothing is bought.
 */
public class CartPurchaseTask implements Runnable
{
    public final Principal principal;
    public final LoadingDialog loadingDialog;
    /**
     * The caller's list; it gets each bought manual during the local-record loop, before the UI
     * step runs.
     */
    public final ArrayList purchasedItems;
    public final String date;
    public final ArrayList<ManualItem> items;

    public CartPurchaseTask(Principal principal, LoadingDialog loadingDialog,
                            ArrayList purchasedItems, String date)
    {
        this.principal = principal;
        this.loadingDialog = loadingDialog;
        this.purchasedItems = purchasedItems;
        this.date = date;
        // A copy, so the removeAll in the UI step takes out exactly the manuals that were charged.
        this.items = new ArrayList<>(Principal.cartItems);
    }

    // Key of a manual in the database ('.' is not allowed there)
    public static String getDatabaseKey(ManualItem manual)
    {
        // The LocalManuals key with each '.' turned into '_'; for example a key "m.pdf" becomes
        // "m_pdf".
        return LocalManuals.getKey(manual).replace('.', '_');
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run()
    {
        // One coin a manual, as an opening costs
        final int total = items.size();
        final int coins = principal.coinsManager.getCoins();
        // For example, 3 manuals with 2 coins opens a dialog that shows total 3 and coins 2, and
        // nothing is recorded.
        if (coins < total)
        {
            principal.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    loadingDialog.dismiss();
                    new MessageDialog(principal, true, R.raw.lottie_shop,
                            Utils.text(ScreenTexts.NOT_ENOUGH_COINS_TITLE),
                            Utils.text(ScreenTexts.NOT_ENOUGH_COINS) + "\n"
                                    + Utils.text(ScreenTexts.TOTAL) + ": " + total + " "
                                    + Utils.text(ScreenTexts.COINS) + "\n"
                                    + Utils.text(ScreenTexts.YOUR_COINS) + ": " + coins,
                            Utils.text(ScreenTexts.ACCEPT), R.drawable.ic_check,
                            new MessageDialog.PositiveListener()
                            {
                                @Override
                                public void onClick()
                                {
                                }
                            });
                }
            });
            return;
        }

        // Local records
        for (ManualItem manual : items)
        {
            manual.setComprado(true);
            // An existing record is updated and saved again, so its stored fields stay as they
            // are; the cart item is saved only when there is no record.
            ManualItem stored = LocalManuals.find(principal, LocalManuals.getKey(manual));
            if (stored != null)
            {
                stored.setComprado(true);
                LocalManuals.save(principal, stored);
            }
            else
                LocalManuals.save(principal, manual);
            // A second record of the purchase; Utils.isPurchased accepts either this marker or the
            // LocalManuals flag.
            writeMarker(Utils.getPurchaseFile(principal, manual));
            purchasedItems.add(manual);
        }

        principal.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                for (ManualItem manual : items)
                {
                    DataManager.userRef.d("Compras").d(getDatabaseKey(manual)).g(date);
                    Utils.logEvent("Compra manual con monedas: " + LocalManuals.getKey(manual));
                }
                principal.coinsManager.update(total, false);
                Principal.cartItems.removeAll(items);
                principal.updateCartBadge();
                loadingDialog.dismiss();
                Utils.showToast(Utils.text(ScreenTexts.PURCHASE_DONE));
                // The local phase may outlast the activity, so the purchases screen opens only
                // while it is still alive.
                if (!principal.isFinishing() && !principal.isDestroyed())
                    principal.clickCompras(null);
            }
        });
    }

    // The purchase marker: a file named after the manual holding the purchase date
    private void writeMarker(File marker)
    {
        // A failed write is only logged; the LocalManuals record and the rest of the purchase
        // still go ahead.
        try
        {
            FileOutputStream out = new FileOutputStream(marker);
            try
            {
                out.write(date.getBytes(StandardCharsets.UTF_8));
            }
            finally
            {
                // Closing in finally releases the stream even when the write throws.
                out.close();
            }
        }
        catch (IOException e)
        {
            Utils.logEvent("No se pudo guardar la compra local: " + marker.getName());
        }
    }
}
