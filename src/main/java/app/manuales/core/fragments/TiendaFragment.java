/*
 * Builds the store from its arguments: five coin packs, four subscriptions and an ad-removal
 * button, with each label read from the argument of the same name. A pack or subscription click
 * passes its 0-based position to the listener. The subscription the user holds is marked active
 * and disabled. The ad-removal button calls Principal.launchBilling with the hosting Principal's
 * noAdsDetails.
 */
package app.manuales.core.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

import com.pelnelia.manualesmotos.Principal;
import com.pelnelia.manualesmotos.R;

/**
 * The store: the coin packs (paquete_1..5), subscriptions (suscripcion_1..4) and ad removal
 * (no_ads) the arguments describe. Choosing a pack or a subscription tells the listener its
 * 0-based position; ad removal starts Principal's billing flow for its SKU.
 */
public class TiendaFragment extends Fragment
{
    public interface Listener
    {
        void onSubscriptionSelected(int position);

        void onCoinPackSelected(int position);
    }

    /**
     * These counts set how many "paquete_" and "suscripcion_" arguments are read.
     */
    public static final int COIN_PACKS = 5;
    public static final int SUBSCRIPTIONS = 4;

    public Listener listener;

    public LinearLayout packsLayout;
    public LinearLayout subscriptionsLayout;
    public Button noAdsButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_tienda, container, false);
        Bundle args = getArguments();

        ((TextView) root.findViewById(R.id.TiendaTitulo)).setText(Utils.text(ScreenTexts.STORE));
        ((TextView) root.findViewById(R.id.TiendaPaquetesTitulo)).setText(Utils.text(ScreenTexts.COIN_PACKS));
        ((TextView) root.findViewById(R.id.TiendaSuscripcionesTitulo)).setText(Utils.text(ScreenTexts.SUBSCRIPTIONS));
        ((TextView) root.findViewById(R.id.TiendaNoAdsTitulo)).setText(Utils.text(ScreenTexts.REMOVE_ADS));
        packsLayout = root.findViewById(R.id.TiendaPaquetes);
        subscriptionsLayout = root.findViewById(R.id.TiendaSuscripciones);
        noAdsButton = root.findViewById(R.id.TiendaNoAds);

        // Labels are numbered from 1 but positions from 0: at i = 2 the label comes from
        // "paquete_3" and the listener receives 2.
        for (int i = 0; i < COIN_PACKS; i++)
        {
            String text = args.getString("paquete_" + (i + 1));
            final int position = i;
            addEntry(packsLayout, text).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    if (listener != null)
                        listener.onCoinPackSelected(position);
                }
            });
        }

        // Read once, so all four entries are judged against the same subscription state.
        boolean subscribed = Utils.isSubscribed();
        for (int i = 0; i < SUBSCRIPTIONS; i++)
        {
            String text = args.getString("suscripcion_" + (i + 1));
            final int position = i;
            // An entry is active only when the user is subscribed and Principal.subscriptionIndex
            // equals its position.
            boolean active = subscribed && Principal.subscriptionIndex == i;
            if (active)
                text = text + "\n" + Utils.text(ScreenTexts.SUBSCRIPTION_ACTIVE);
            Button entry = addEntry(subscriptionsLayout, text);
            entry.setEnabled(!active);
            entry.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    if (listener != null)
                        listener.onSubscriptionSelected(position);
                }
            });
        }

        noAdsButton.setText(args.getString("no_ads"));
        noAdsButton.setAllCaps(false);
        noAdsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.animateClick(v);
                Principal principal = (Principal) getActivity();
                // The hosting activity is cast to Principal when clicked, since the billing
                // details live on it.
                Principal.launchBilling(principal, principal.noAdsDetails);
            }
        });
        return root;
    }

    /**
     * Each entry is a full-width button with its text at the start and in its own case, appended
     * at the end, so entries appear in loop order.
     */
    private Button addEntry(LinearLayout layout, String text)
    {
        Button entry = new Button(getActivity());
        entry.setText(text);
        entry.setAllCaps(false);
        entry.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        layout.addView(entry, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return entry;
    }
}
