package app.manuales.core.data;

import android.content.Context;
import android.util.Log;

import app.manuales.core.AppData;
import app.manuales.core.Utils;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;
import app.manuales.core.network.ConnectionMonitor;

import shared.app.core.storage.StorageTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the database nodes Aplicacion, Library and Usuarios/<uid> once each, fills AppData and
 * tells the DataManager's listener (on the main thread) that the data is loaded or why not.
 *
 * Aplicacion: DescargaLimite (number), Info (text), AccesoLibre (boolean), Correo (text),
 *             Comunidad (text), Cursos (text).
 * Library:    { brand: { model: [ {nombre, url, descripcion, precio}, ... ] } }
 *             (a model may also hold a map of manuals; a map key stands for a missing nombre).
 * Usuarios/<uid>: UsuarioBloqueado (boolean), MensajeBloqueo (text), AccesoLibre (boolean),
 *             AccesoLibreHasta (date in AppData.dateFormat), DescargaCount (number), ...
 */
public class DataLoader implements Runnable
{
    public static final String TAG = "DataLoader";
    public static final int NODES = 3;

    public final DataManager dataManager;
    private Map<?, ?> appNode;
    private Map<?, ?> libraryNode;
    private Map<?, ?> userNode;
    private boolean userExists;
    private boolean failed = false;

    public DataLoader(DataManager dataManager)
    {
        this.dataManager = dataManager;
    }

    @Override
    public void run()
    {
        if (!ConnectionMonitor.isConnected())
        {
            fail(Utils.text(26));
            return;
        }
        if (dataManager.appRef == null || dataManager.libraryRef == null || DataManager.userRef == null)
        {
            fail(Utils.text(45));
            return;
        }
        dataManager.appRef.b(new c.e.d.r.o()
        {
            @Override
            public void b(c.e.d.r.a_2 snapshot)
            {
                appNode = asMap(snapshot);
                nodeLoaded();
            }

            @Override
            public void a(c.e.d.r.b_2 error)
            {
                fail(error.c());
            }
        });
        dataManager.libraryRef.b(new c.e.d.r.o()
        {
            @Override
            public void b(c.e.d.r.a_2 snapshot)
            {
                libraryNode = asMap(snapshot);
                nodeLoaded();
            }

            @Override
            public void a(c.e.d.r.b_2 error)
            {
                fail(error.c());
            }
        });
        DataManager.userRef.b(new c.e.d.r.o()
        {
            @Override
            public void b(c.e.d.r.a_2 snapshot)
            {
                userExists = snapshot.b();
                userNode = asMap(snapshot);
                nodeLoaded();
            }

            @Override
            public void a(c.e.d.r.b_2 error)
            {
                fail(error.c());
            }
        });
    }

    private static Map<?, ?> asMap(c.e.d.r.a_2 snapshot)
    {
        if (!snapshot.b())
            return new TreeMap<String, Object>();
        Object value = snapshot.a.d.getValue();
        return value instanceof Map ? (Map<?, ?>) value : new TreeMap<String, Object>();
    }

    private synchronized void nodeLoaded()
    {
        if (failed)
            return;
        dataManager.loadCount++;
        if (dataManager.loadCount < NODES)
            return;
        try
        {
            apply();
        }
        catch (RuntimeException e)
        {
            Log.e(TAG, "Datos no válidos", e);
            fail(Utils.text(45));
            return;
        }
        dataManager.loaded = true;
        AppData.dataLoaded = true;
        StorageTask.deliver(dataManager, null);
    }

    private synchronized void fail(String message)
    {
        if (failed || dataManager.loaded)
            return;
        failed = true;
        Log.w(TAG, "Error de carga: " + message);
        StorageTask.deliver(dataManager, message == null ? Utils.text(45) : message);
    }

    // Fills AppData from the three nodes
    private void apply()
    {
        AppData.downloadLimit = intOf(appNode.get("DescargaLimite"), 0);
        AppData.appInfo = textOf(appNode.get("Info"));
        AppData.contactEmail = textOf(appNode.get("Correo"));
        AppData.communityText = textOf(appNode.get("Comunidad"));
        AppData.coursesText = textOf(appNode.get("Cursos"));

        AppData.userBlocked = boolOf(userNode.get("UsuarioBloqueado"));
        AppData.blockedMessage = textOf(userNode.get("MensajeBloqueo"));
        AppData.freeAccess = boolOf(appNode.get("AccesoLibre")) || boolOf(userNode.get("AccesoLibre"));
        AppData.freeAccessUntil = textOf(userNode.get("AccesoLibreHasta"));

        ArrayList<Marca> brands = readLibrary(libraryNode, Utils.getAppContext());
        AppData.brands.clear();
        AppData.brands.addAll(brands);

        // A new user gets a node with the name and e-mail
        if ((!userExists || !userNode.containsKey("Nombre")) && DataManager.userRef != null)
        {
            DataManager.userRef.d("Nombre").g(AppData.userName == null ? "" : AppData.userName);
            DataManager.userRef.d("Correo").g(AppData.userEmail == null ? "" : AppData.userEmail);
        }
    }

    // Brands and models sorted by name; each manual carries its brand and model and the state
    // stored on this device
    public static ArrayList<Marca> readLibrary(Map<?, ?> library, Context context)
    {
        ArrayList<Marca> brands = new ArrayList<>();
        for (Map.Entry<String, Object> brandEntry : sorted(library).entrySet())
        {
            if (!(brandEntry.getValue() instanceof Map))
                continue;
            Marca marca = new Marca(brandEntry.getKey());
            for (Map.Entry<String, Object> modelEntry : sorted((Map<?, ?>) brandEntry.getValue()).entrySet())
            {
                Moto moto = new Moto(modelEntry.getKey(), marca.getNombre());
                Object manuals = modelEntry.getValue();
                if (manuals instanceof Map)
                {
                    for (Map.Entry<String, Object> manualEntry : sorted((Map<?, ?>) manuals).entrySet())
                        addManual(moto, manualEntry.getValue(), manualEntry.getKey(), context);
                }
                else if (manuals instanceof List)
                {
                    for (Object manual : (List<?>) manuals)
                        addManual(moto, manual, null, context);
                }
                if (!moto.getManuales().isEmpty())
                    marca.getMotos().add(moto);
            }
            if (!marca.getMotos().isEmpty())
                brands.add(marca);
        }
        return brands;
    }

    private static void addManual(Moto moto, Object value, String key, Context context)
    {
        if (!(value instanceof Map))
            return;
        ManualItem manual;
        try
        {
            manual = c.e.d.r.s.y0.p.a_2.b(value, ManualItem.class);
        }
        catch (RuntimeException e)
        {
            Log.w(TAG, "Manual no válido en " + moto.getNombreMarca() + " " + moto.getMoto(), e);
            return;
        }
        if (manual == null)
            return;
        if (manual.getNombre() == null || manual.getNombre().isEmpty())
            manual.setNombre(key);
        if (manual.getNombre() == null || manual.getUrl() == null)
            return;
        manual.setNombreMarca(moto.getNombreMarca());
        manual.setNombreMoto(moto.getMoto());
        // State of this device, not of the database
        manual.setComprado(false);
        manual.setDownload(false);
        manual.setFavorito(false);
        manual.setPagina(0);
        if (context != null)
            LocalManuals.applyStoredState(context, manual);
        moto.getManuales().add(manual);
    }

    // Number keys (a list saved as a map) by value first, then names ignoring case
    public static final Comparator<String> KEY_ORDER = new Comparator<String>()
    {
        @Override
        public int compare(String x, String y)
        {
            boolean nx = x.matches("\\d{1,9}");
            boolean ny = y.matches("\\d{1,9}");
            if (nx && ny)
                return Integer.compare(Integer.parseInt(x), Integer.parseInt(y));
            if (nx != ny)
                return nx ? -1 : 1;
            int order = String.CASE_INSENSITIVE_ORDER.compare(x, y);
            return order != 0 ? order : x.compareTo(y);
        }
    };

    private static TreeMap<String, Object> sorted(Map<?, ?> map)
    {
        TreeMap<String, Object> result = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : map.entrySet())
            if (entry.getKey() != null && entry.getValue() != null)
                result.put(String.valueOf(entry.getKey()), entry.getValue());
        return result;
    }

    private static int intOf(Object value, int fallback)
    {
        if (value == null)
            return fallback;
        try
        {
            Integer number = c.e.d.r.s.y0.p.a_2.b(value, Integer.class);
            return number == null ? fallback : number;
        }
        catch (RuntimeException e)
        {
            Log.w(TAG, "Número no válido: " + value);
            return fallback;
        }
    }

    private static boolean boolOf(Object value)
    {
        if (value == null)
            return false;
        try
        {
            Boolean flag = c.e.d.r.s.y0.p.a_2.b(value, Boolean.class);
            return flag != null && flag;
        }
        catch (RuntimeException e)
        {
            Log.w(TAG, "Valor no booleano: " + value);
            return false;
        }
    }

    // A text, or the lines of a list of texts
    private static String textOf(Object value)
    {
        if (value == null)
            return null;
        if (value instanceof Collection)
        {
            StringBuilder text = new StringBuilder();
            for (Object line : (Collection<?>) value)
            {
                if (line == null)
                    continue;
                if (text.length() > 0)
                    text.append('\n');
                text.append(line);
            }
            return text.toString();
        }
        if (!(value instanceof String))
            return String.valueOf(value);
        return c.e.d.r.s.y0.p.a_2.b(value, String.class);
    }
}
