package app.manuales.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.manuales.core.model.ManualItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The manuals the user keeps on this device: favourite, downloaded
 * and purchased state and the last page read, one JSON entry per manual in the preferences
 * "manuales_locales", under the manual's key.
 */
public class LocalManuals
{
    public static final String PREFS = "manuales_locales";

    // brand_model_name with unsafe characters replaced; the plain name when there is no brand
    public static String getFolderName(ManualItem manual)
    {
        if (manual.getNombreMarca() == null)
            return manual.getNombre();
        StringBuilder name = new StringBuilder(manual.getNombreMarca());
        if (manual.getNombreMoto() != null && !manual.getNombreMoto().isEmpty())
            name.append('_').append(manual.getNombreMoto());
        name.append('_').append(manual.getNombre());
        return sanitize(name.toString());
    }

    // The key a manual is stored under (the same rule the screens use for its file name)
    public static String getKey(ManualItem manual)
    {
        String key = getFolderName(manual);
        return key == null ? "" : key;
    }

    public static String sanitize(String name)
    {
        return name.trim().replaceAll("[^A-Za-z0-9._-]+", "_");
    }

    // The downloaded file of a manual (files/data/<key>.manualesmotosapp)
    public static File getManualFile(Context context, ManualItem manual)
    {
        return new File(context.getFilesDir() + File.separator + "data" + File.separator
                + getKey(manual) + ".manualesmotosapp");
    }

    private static SharedPreferences prefs(Context context)
    {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // All stored manuals, ordered by key; a downloaded one whose file is gone is not downloaded
    public static ArrayList<ManualItem> getManuals(Context context)
    {
        ArrayList<ManualItem> manuals = new ArrayList<>();
        Map<String, ?> all = new TreeMap<>(prefs(context).getAll());
        for (Map.Entry<String, ?> entry : all.entrySet())
        {
            ManualItem manual = fromJson(String.valueOf(entry.getValue()));
            if (manual == null)
                continue;
            if (manual.isDownload() && !getManualFile(context, manual).exists())
                manual.setDownload(false);
            manuals.add(manual);
        }
        return manuals;
    }

    public static ManualItem find(Context context, String name)
    {
        if (name == null)
            return null;
        String json = prefs(context).getString(name, null);
        return json == null ? null : fromJson(json);
    }

    public static void save(Context context, ManualItem manual)
    {
        if (manual == null || manual.getNombre() == null)
            return;
        prefs(context).edit().putString(getKey(manual), toJson(manual)).apply();
    }

    public static String toJson(ManualItem manual)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("nombre", manual.getNombre());
            json.putOpt("nombreMarca", manual.getNombreMarca());
            json.putOpt("nombreMoto", manual.getNombreMoto());
            json.putOpt("url", manual.getUrl());
            json.put("pagina", manual.getPagina());
            json.put("comprado", manual.isComprado());
            json.put("download", manual.isDownload());
            json.put("favorito", manual.isFavorito());
        }
        catch (JSONException e)
        {
            // only non-finite numbers fail, and there are none
        }
        return json.toString();
    }

    public static ManualItem fromJson(String text)
    {
        try
        {
            JSONObject json = new JSONObject(text);
            ManualItem manual = new ManualItem();
            manual.setNombre(json.optString("nombre", null));
            manual.setNombreMarca(json.has("nombreMarca") ? json.optString("nombreMarca") : null);
            manual.setNombreMoto(json.has("nombreMoto") ? json.optString("nombreMoto") : null);
            manual.setUrl(json.has("url") ? json.optString("url") : null);
            manual.setPagina(json.optInt("pagina", 0));
            manual.setComprado(json.optBoolean("comprado", false));
            manual.setDownload(json.optBoolean("download", false));
            manual.setFavorito(json.optBoolean("favorito", false));
            return manual.getNombre() == null ? null : manual;
        }
        catch (JSONException e)
        {
            return null;
        }
    }
}
