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
        this.items = new ArrayList<>(Principal.cartItems);
    }

    // Coins the cart costs (each manual's price, at least one)
    public static int getTotal(ArrayList<ManualItem> manuals)
    {
        int total = 0;
        for (ManualItem manual : manuals)
            total += Math.max(1, manual.getPrecio());
        return total;
    }

    // Key of a manual in the database ('.' is not allowed there)
    public static String getDatabaseKey(ManualItem manual)
    {
        return LocalManuals.getKey(manual).replace('.', '_');
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run()
    {
        final int total = getTotal(items);
        final int coins = principal.coinsManager.getCoins();
        if (items.isEmpty() || coins < total)
        {
            principal.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    loadingDialog.dismiss();
                    if (items.isEmpty())
                        return;
                    new MessageDialog(principal, true, R.raw.lottie_shop,
                            ScreenTexts.get(ScreenTexts.NOT_ENOUGH_COINS_TITLE),
                            ScreenTexts.get(ScreenTexts.NOT_ENOUGH_COINS) + "\n"
                                    + ScreenTexts.get(ScreenTexts.TOTAL) + ": " + total + " "
                                    + ScreenTexts.get(ScreenTexts.COINS) + "\n"
                                    + ScreenTexts.get(ScreenTexts.YOUR_COINS) + ": " + coins,
                            ScreenTexts.get(ScreenTexts.ACCEPT), R.drawable.ic_check,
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
            ManualItem stored = LocalManuals.find(principal, LocalManuals.getKey(manual));
            if (stored != null)
            {
                stored.setComprado(true);
                LocalManuals.save(principal, stored);
            }
            else
                LocalManuals.save(principal, manual);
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
                    if (DataManager.userRef != null)
                        DataManager.userRef.d("Compras").d(getDatabaseKey(manual)).g(date);
                    Utils.logEvent("Compra manual con monedas: " + LocalManuals.getKey(manual));
                }
                principal.coinsManager.update(total, false);
                Principal.cartItems.removeAll(items);
                principal.updateCartBadge();
                loadingDialog.dismiss();
                Utils.showToast(ScreenTexts.get(ScreenTexts.PURCHASE_DONE));
                if (!principal.isFinishing() && !principal.isDestroyed())
                    principal.clickCompras(null);
            }
        });
    }

    // The purchase marker: a file named after the manual holding the purchase date
    private void writeMarker(File marker)
    {
        File parent = marker.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        try
        {
            FileOutputStream out = new FileOutputStream(marker);
            try
            {
                out.write((date == null ? "" : date).getBytes(StandardCharsets.UTF_8));
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Utils.logEvent("No se pudo guardar la compra local: " + marker.getName());
        }
    }
}
