/*
 * Browses manuals as a stack of levels in one scrolling list. The catalogue goes from brands (0)
 * to a brand's models (1) to a model's manuals (2). A search goes from models with their brand (0)
 * to their manuals (1). A favourites, downloaded or purchased list shows a fixed set of manuals at
 * level 0. showLevel rebuilds the list from specialList, level, selectedBrand and selectedMoto;
 * row clicks change those fields and call it again, and handleBack steps them back. Before a
 * manual row is drawn or used, refreshState copies the device's stored state onto it.
 */
package app.manuales.core.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;
import app.manuales.core.data.LocalManuals;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;

import com.pelnelia.manualesmotos.Principal;
import com.pelnelia.manualesmotos.R;

import java.util.ArrayList;

/**
 * The catalogue: brands, then a brand's models, then a model's manuals. With the argument
 * "lista_especial" it shows the search results ("busqueda": models, then their manuals) or a
 * list of manuals ("favoritos", "descargado", "comprado": Principal.displayedManuals).
 * A manual row opens the manual, toggles it as favourite, or puts it in the cart.
 */
public class ManualesFragment extends Fragment implements BackHandler
{
    /**
     * Events for the host: a manual became AppData.currentManual, or the cart was touched.
     */
    public interface Listener
    {
        void onManualSelected();

        void onCartClicked();
    }

    public static final String ARG_LIST = "lista_especial";
    public static final String LIST_SEARCH = "busqueda";
    public static final String LIST_FAVORITES = "favoritos";
    public static final String LIST_DOWNLOADED = "descargado";
    public static final String LIST_PURCHASED = "comprado";

    public Listener listener;

    // null for the catalogue, else one of the LIST_ values
    public String specialList;
    // 0 is the top level of the list shown
    public int level = 0;
    public Marca selectedBrand;
    public Moto selectedMoto;
    // The manuals of a favourites, downloaded or purchased list
    public final ArrayList<ManualItem> fixedManuals = new ArrayList<>();

    public TextView titleView;
    public TextView emptyView;
    public ScrollView scrollView;
    public LinearLayout listLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_manuales, container, false);
        titleView = root.findViewById(R.id.ManualesTitulo);
        emptyView = root.findViewById(R.id.ManualesVacio);
        scrollView = root.findViewById(R.id.ManualesScroll);
        listLayout = root.findViewById(R.id.ManualesLista);

        Bundle args = getArguments();
        // With no arguments, or no list key, specialList stays null and the catalogue is shown.
        specialList = args == null ? null : args.getString(ARG_LIST);
        if (isManualList())
        {
            fixedManuals.clear();
            fixedManuals.addAll(Principal.displayedManuals);
        }
        showLevel();
        return root;
    }

    public boolean isManualList()
    {
        return LIST_FAVORITES.equals(specialList) || LIST_DOWNLOADED.equals(specialList)
                || LIST_PURCHASED.equals(specialList);
    }

    @Override
    public boolean handleBack()
    {
        // Stepping up a level clears the model; reaching 0 also clears the brand. From catalogue
        // level 2, for example, level becomes 1 and the brand's models are shown again.
        if (level > 0)
        {
            level--;
            selectedMoto = null;
            if (level == 0)
                selectedBrand = null;
            showLevel();
            return true;
        }
        // A search result or a list goes back to the catalogue while the app is online
        Activity activity = getActivity();
        // Returning false leaves the back key to the caller, which happens at catalogue level 0 or
        // when Principal's content is not ready.
        if (specialList != null && activity instanceof Principal && ((Principal) activity).contentReady)
        {
            ((Principal) activity).showManualesFragment(null);
            return true;
        }
        return false;
    }

    // Builds the rows of the current level
    public void showLevel()
    {
        listLayout.removeAllViews();
        if (isManualList())
        {
            titleView.setText(listTitle());
            showManuals(fixedManuals, true);
        }
        else if (LIST_SEARCH.equals(specialList))
        {
            // A missing model forces level 0, so the screen never tries to show the manuals of a
            // null model.
            if (level == 0 || selectedMoto == null)
            {
                level = 0;
                titleView.setText(Utils.text(ScreenTexts.SEARCH));
                showMotos(AppData.searchResults, true);
            }
            else
            {
                titleView.setText(motoTitle(selectedMoto));
                showManuals(selectedMoto.getManuales(), false);
            }
        }
        else
        {
            // The checks fall through in order: with no brand the brands are shown, with no model
            // the brand's models; level is set to match the branch taken.
            if (level == 0 || selectedBrand == null)
            {
                level = 0;
                titleView.setText(Utils.text(ScreenTexts.MANUALS));
                showBrands();
            }
            else if (level == 1 || selectedMoto == null)
            {
                level = 1;
                titleView.setText(selectedBrand.getNombre());
                showMotos(selectedBrand.getMotos(), false);
            }
            else
            {
                titleView.setText(motoTitle(selectedMoto));
                showManuals(selectedMoto.getManuales(), false);
            }
        }
        // Each rebuild starts at the top, so moving between levels never keeps the old scroll
        // position.
        scrollView.scrollTo(0, 0);
    }

    private String listTitle()
    {
        if (LIST_FAVORITES.equals(specialList))
            return Utils.text(ScreenTexts.FAVORITES);
        if (LIST_DOWNLOADED.equals(specialList))
            return Utils.text(ScreenTexts.DOWNLOADS);
        return Utils.text(ScreenTexts.PURCHASES);
    }

    private String motoTitle(Moto moto)
    {
        // Brand and model joined by a space: "Honda" and "CBR" give "Honda CBR".
        return moto.getNombreMarca() + " " + moto.getMoto();
    }

    private void setEmpty(boolean empty)
    {
        // The empty note is set and shown or hidden on every build, so it reflects only the
        // current level's list.
        emptyView.setText(Utils.text(ScreenTexts.EMPTY_LIST));
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private TextView addGroupRow(String text)
    {
        TextView row = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_manuales_grupo, listLayout, false);
        row.setText(text);
        listLayout.addView(row);
        return row;
    }

    private void showBrands()
    {
        setEmpty(AppData.brands.isEmpty());
        for (final Marca brand : AppData.brands)
        {
            // A brand click selects it at level 1 with no model, so showLevel lists that brand's
            // models.
            addGroupRow(brand.getNombre()).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    selectedBrand = brand;
                    selectedMoto = null;
                    level = 1;
                    showLevel();
                }
            });
        }
    }

    private void showMotos(ArrayList<Moto> motos, final boolean withBrand)
    {
        setEmpty(motos.isEmpty());
        for (final Moto moto : motos)
        {
            // Search results mix brands, so each one is labelled with its brand; inside a brand
            // the model name alone is enough.
            String name = withBrand ? motoTitle(moto) : moto.getMoto();
            addGroupRow(name).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    selectedMoto = moto;
                    // The manuals level is 1 in a search and 2 in the catalogue, matching the
                    // branches of showLevel.
                    level = LIST_SEARCH.equals(specialList) ? 1 : 2;
                    showLevel();
                }
            });
        }
    }

    private void showManuals(ArrayList<ManualItem> manuals, boolean withOrigin)
    {
        setEmpty(manuals.isEmpty());
        Context context = getActivity();
        for (final ManualItem manual : manuals)
        {
            // Refreshing first makes the star and the cart button follow the device's state, not
            // the catalogue's defaults.
            refreshState(context, manual);
            final View row = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_manuales_manual, listLayout, false);
            ((TextView) row.findViewById(R.id.ManualesManualNombre)).setText(manual.getNombre());
            bindInfo(row, manual, withOrigin);

            final TextView favorite = row.findViewById(R.id.ManualesManualFavorito);
            // A filled star marks a favourite and an outline star the rest; the click handler
            // redraws it after toggling.
            favorite.setText(manual.isFavorito() ? "\u2605" : "\u2606");
            favorite.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    toggleFavorite(manual);
                    favorite.setText(manual.isFavorito() ? "\u2605" : "\u2606");
                }
            });

            Button cart = row.findViewById(R.id.ManualesManualCarrito);
            cart.setText(Utils.text(ScreenTexts.ADD_TO_CART));
            // A purchased manual has nothing left to buy, so its cart button is hidden.
            cart.setVisibility(manual.isComprado() ? View.GONE : View.VISIBLE);
            cart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    addToCart(manual);
                }
            });

            row.findViewById(R.id.ManualesManualTexto).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Utils.animateClick(v);
                    selectManual(manual);
                }
            });
            listLayout.addView(row);
        }
    }

    private void bindInfo(View row, ManualItem manual, boolean withOrigin)
    {
        // Only the fixed lists mix models, so only they show each manual's brand and model line.
        if (!withOrigin)
            return;
        TextView infoView = row.findViewById(R.id.ManualesManualInfo);
        infoView.setText(manual.getNombreMarca() + " " + manual.getNombreMoto());
        infoView.setVisibility(View.VISIBLE);
    }

    // Brings the device's state of a manual (favourite, purchase, download, page) onto it
    public static void refreshState(Context context, ManualItem manual)
    {
        // A stored copy supplies favourite and page. Purchase is only ever set to true here, never
        // cleared. The download flag always follows whether the manual's file exists.
        ManualItem stored = LocalManuals.find(context, LocalManuals.getKey(manual));
        if (stored != null)
        {
            manual.setFavorito(stored.isFavorito());
            manual.setPagina(stored.getPagina());
        }
        if (Utils.isPurchased(context, manual))
            manual.setComprado(true);
        manual.setDownload(LocalManuals.getManualFile(context, manual).exists());
    }

    public void toggleFavorite(ManualItem manual)
    {
        Context context = getActivity();
        // Refreshing before flipping makes the toggle start from the stored value, so a stale flag
        // on this object cannot undo an earlier change.
        refreshState(context, manual);
        manual.setFavorito(!manual.isFavorito());
        LocalManuals.save(context, manual);
    }

    public void addToCart(ManualItem manual)
    {
        String key = LocalManuals.getKey(manual);
        // Duplicates are found by LocalManuals.getKey, not by object, so two objects for the same
        // manual count as one.
        boolean present = false;
        for (ManualItem item : Principal.cartItems)
            if (LocalManuals.getKey(item).equals(key))
                present = true;
        if (present)
            Utils.showToast(Utils.text(ScreenTexts.ALREADY_IN_CART));
        else
            Principal.cartItems.add(manual);
        // The listener hears of the cart in both cases, including when the manual was already
        // there.
        if (listener != null)
            listener.onCartClicked();
    }

    public void selectManual(ManualItem manual)
    {
        // The manual's state is refreshed before it becomes AppData.currentManual, so the opened
        // manual carries the stored page and flags.
        refreshState(getActivity(), manual);
        AppData.currentManual = manual;
        if (listener != null)
            listener.onManualSelected();
    }
}
