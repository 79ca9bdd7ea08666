/*
 * Builds the settings screen from a language group and a sign-out button. The group holds the one
 * shipped language, already checked. Choosing it stores its code in the private preferences under
 * the key constants, sets AppData.language and confirms with a toast. Signing out calls
 * Utils.signOut, opens Login with a fade and finishes the hosting activity.
 */
package app.manuales.core.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;

import com.pelnelia.manualesmotos.Login;
import com.pelnelia.manualesmotos.R;

/**
 * Settings: the language (preference "0009" in "0010", read by AppInitClass at start) and
 * signing out.
 */
public class AjustesFragment extends Fragment
{
    public interface Listener
    {
    }

    public static final String PREFS = "0010";
    public static final String KEY_LANGUAGE = "0009";
    // The one language whose texts the app ships (res/values/texts.xml)
    public static final String LANGUAGE = "es";
    public static final String LANGUAGE_NAME = "Español";

    public Listener listener;
    public RadioGroup languageGroup;
    public Button signOutButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_ajustes, container, false);
        ((TextView) root.findViewById(R.id.AjustesTitulo)).setText(Utils.text(ScreenTexts.SETTINGS));

        ((TextView) root.findViewById(R.id.AjustesIdiomaTitulo)).setText(Utils.text(ScreenTexts.LANGUAGE));
        languageGroup = root.findViewById(R.id.AjustesIdiomas);
        // The option is created in code, so one radio button is added to the group each time the
        // view is created.
        RadioButton option = new RadioButton(getActivity());
        option.setId(View.generateViewId());
        option.setText(LANGUAGE_NAME);
        languageGroup.addView(option);
        // The texts are shown in it whatever the device's language
        option.setChecked(true);
        option.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicking saves the code again even though the option is already checked; writing
                // the same value twice leaves the same state.
                saveLanguage(LANGUAGE);
            }
        });

        signOutButton = root.findViewById(R.id.AjustesCerrarSesion);
        signOutButton.setText(Utils.text(ScreenTexts.SIGN_OUT));
        signOutButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_exit, 0, 0, 0);
        signOutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.animateClick(v);
                signOut();
            }
        });
        return root;
    }

    /**
     * apply() writes the preference asynchronously, so AppData.language is set directly for code
     * that reads it before the write lands; the toast comes last as the confirmation.
     */
    public void saveLanguage(String code)
    {
        Activity activity = getActivity();
        activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_LANGUAGE, code).apply();
        AppData.language = code;
        Utils.showToast(Utils.text(ScreenTexts.LANGUAGE_SAVED));
    }

    public void signOut()
    {
        Activity activity = getActivity();
        // Utils.signOut runs before Login is started; finish() afterwards removes the current
        // activity, so back does not return to it.
        Utils.signOut(activity);
        activity.startActivity(new Intent(activity, Login.class));
        // overridePendingTransition has to follow startActivity for the fade to apply to this
        // switch.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }
}
