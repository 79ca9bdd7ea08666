/*
 * Shows the cart kept in Principal.cartItems: one row per manual with a remove button, an empty
 * note, the total and the user's coin balance. showItems rebuilds every row and figure from that
 * shared list, so it runs on creation and again after each removal to keep the screen in step. The
 * buy button hands the hosting Principal to Principal.buyCart and is disabled while the cart is
 * empty.
 */
package app.manuales.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;
import app.manuales.core.model.ManualItem;

import com.pelnelia.manualesmotos.Principal;
import com.pelnelia.manualesmotos.R;

import java.util.ArrayList;

/**
 * The cart (Principal.cartItems): each manual with a remove action, the total in coins and the
 * user's coins, and a button that buys the cart with coins (Principal.buyCart).
 */
public class CarritoFragment extends Fragment
{
    public interface Listener
    {
    }

    public Listener listener;

    public LinearLayout listLayout;
    public TextView emptyView;
    public TextView totalView;
    public TextView coinsView;
    public Button buyButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_carrito, container, false);
        ((TextView) root.findViewById(R.id.CarritoTitulo)).setText(Utils.text(ScreenTexts.CART));
        listLayout = root.findViewById(R.id.CarritoLista);
        emptyView = root.findViewById(R.id.CarritoVacio);
        totalView = root.findViewById(R.id.CarritoTotal);
        coinsView = root.findViewById(R.id.CarritoMonedas);
        buyButton = root.findViewById(R.id.CarritoComprar);
        buyButton.setText(Utils.text(ScreenTexts.BUY_WITH_COINS));
        buyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.animateClick(v);
                Principal.buyCart((Principal) getActivity());
            }
        });
        showItems();
        return root;
    }

    public void showItems()
    {
        listLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The loop walks a copy, so a change to the shared list while rows are built does not
        // disturb it.
        for (final ManualItem manual : new ArrayList<>(Principal.cartItems))
        {
            View row = inflater.inflate(R.layout.fragment_carrito_item, listLayout, false);
            // The label joins brand, model and manual name with spaces, skipping a null brand and
            // a null or empty model: brand "Honda", model "" and name "Taller" give "Honda
            // Taller".
            StringBuilder name = new StringBuilder();
            if (manual.getNombreMarca() != null)
                name.append(manual.getNombreMarca()).append(' ');
            if (manual.getNombreMoto() != null && !manual.getNombreMoto().isEmpty())
                name.append(manual.getNombreMoto()).append(' ');
            name.append(manual.getNombre());
            ((TextView) row.findViewById(R.id.CarritoItemNombre)).setText(name.toString());
            Button remove = row.findViewById(R.id.CarritoItemQuitar);
            remove.setText(Utils.text(ScreenTexts.REMOVE));
            remove.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    // List.remove goes by equals, and ManualItem defines none, so this removes
                    // this very object, which came from the list; rebuilding then refreshes the
                    // rows, total and button together.
                    Principal.cartItems.remove(manual);
                    showItems();
                }
            });
            listLayout.addView(row);
        }

        boolean empty = Principal.cartItems.isEmpty();
        emptyView.setText(Utils.text(ScreenTexts.EMPTY_LIST));
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The total is the number of manuals followed by the coins label, so a cart of three
        // manuals shows 3, one coin per manual.
        totalView.setText(Utils.text(ScreenTexts.TOTAL) + ": "
                + Principal.cartItems.size() + " " + Utils.text(ScreenTexts.COINS));
        // The balance is read again from the hosting Principal's coinsManager on every rebuild.
        coinsView.setText(Utils.text(ScreenTexts.YOUR_COINS) + ": "
                + ((Principal) getActivity()).coinsManager.getCoins());
        buyButton.setEnabled(!empty);
    }
}
