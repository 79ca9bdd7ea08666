/*
 * Shows AppData.coursesText under a translated title, or the no-content text when that value is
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
 * What the database's Aplicacion node says about courses (AppData.coursesText), or a
 * "nothing yet" text.
 */
public class CursosFragment extends Fragment
{
    public TextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_cursos, container, false);
        ((TextView) root.findViewById(R.id.CursosTitulo)).setText(Utils.text(ScreenTexts.COURSES));
        textView = root.findViewById(R.id.CursosTexto);
        String text = AppData.coursesText;
        // trim() makes a whitespace-only value count as empty, so it shows the no-content text.
        textView.setText(text == null || text.trim().isEmpty() ? Utils.text(ScreenTexts.NO_CONTENT) : text);
        return root;
    }
}
