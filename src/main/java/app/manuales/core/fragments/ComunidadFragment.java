/*
 * Shows AppData.communityText under a translated title, or the no-content text when that value is
 * null or holds only whitespace.
 */
package app.manuales.core.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

import com.pelnelia.manualesmotos.R;

/**
 * What the database's Aplicacion node says about the community (AppData.communityText), or a
 * "nothing yet" text.
 */
public class ComunidadFragment extends Fragment
{
    public TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_comunidad, container, false);
        ((TextView) root.findViewById(R.id.ComunidadTitulo)).setText(Utils.text(ScreenTexts.COMMUNITY));
        textView = root.findViewById(R.id.ComunidadTexto);
        String text = AppData.communityText;
        // trim() makes a whitespace-only value such as " \n" count as empty.
        textView.setText(text == null || text.trim().isEmpty() ? Utils.text(ScreenTexts.NO_CONTENT) : text);
        return root;
    }
}
