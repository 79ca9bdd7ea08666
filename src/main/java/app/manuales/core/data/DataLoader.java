/*
 * Loads the app's data in three independent reads and reports one outcome. run checks the
 * connection, then starts reads for the Aplicacion, Library and user nodes. Each successful read
 * stores its map in nodes under a fixed index and calls nodeLoaded, which counts on
 * dataManager.loadCount; the call that reaches NODES runs apply to fill AppData, marks the
 * DataManager loaded and delivers null. A read error, a missing connection or a RuntimeException
 * in apply delivers a message through fail. The failed flag and dataManager.loaded keep a success
 * and a failure from both being delivered.
 */
package app.manuales.core.data;

import android.util.Log;

import app.manuales.core.AppData;
import app.manuales.core.ScreenTexts;
import app.manuales.core.Utils;
import app.manuales.core.model.ManualItem;
import app.manuales.core.model.Marca;
import app.manuales.core.model.Moto;
import app.manuales.core.network.ConnectionMonitor;

import shared.app.core.storage.StorageTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the database nodes Aplicacion, Library and Usuarios/<uid> once each, fills AppData and
 * tells the DataManager's listener (on the main thread) that the data is loaded or why not.
 *
 * Aplicacion: DescargaLimite (number), Info (text), AccesoLibre (boolean), Correo (text),
 *             Comunidad (text), Cursos (text).
 * Library:    { brand: { model: [ {nombre, url}, ... ] } } (brands and models in the
 *             database's key order; a list with gaps arrives as a map).
 * Usuarios/<uid>: UsuarioBloqueado (boolean), MensajeBloqueo (text), AccesoLibre (boolean),
 *             DescargaCount (number), ...
 */
public class DataLoader implements Runnable
{
    public static final String TAG = "DataLoader";
    /**
     * NODES is both the size of nodes and the count nodeLoaded waits for, so the indices used in
     * run must stay below it.
     */
    public static final int NODES = 3;

    public final DataManager dataManager;
    // Aplicacion, Library and Usuarios/<uid>, as read
    private final Map<?, ?>[] nodes = new Map<?, ?>[NODES];
    /**
     * Set only by fail; once true, results from the remaining reads are ignored.
     */
    private boolean failed = false;

    public DataLoader(DataManager dataManager)
    {
        this.dataManager = dataManager;
    }

    @Override
    public void run()
    {
        // Fails before any read starts, so loadCount is left untouched.
        if (!ConnectionMonitor.isConnected())
        {
            fail(Utils.text(26));
            return;
        }
        // The indices must match apply and readLibrary: 0 is the app node, 1 the library, 2 the
        // user node. userRef is static and shared by every DataManager.
        read(dataManager.appRef, 0);
        read(dataManager.libraryRef, 1);
        read(DataManager.userRef, 2);
    }

    private static Map<?, ?> asMap(c.e.d.r.a_2 snapshot)
    {
        Object value = snapshot.a.d.getValue();
        // A missing node or one that holds a bare value becomes an empty map, so apply's lookups
        // give null and the helpers fall back to 0, null or false.
        return value instanceof Map ? (Map<?, ?>) value : new TreeMap<String, Object>();
    }

    // Reads one node once into nodes[index]
    private void read(c.e.d.r.e ref, final int index)
    {
        ref.b(new c.e.d.r.o()
        {
            @Override
            public void b(c.e.d.r.a_2 snapshot)
            {
                // The slot is filled before counting, so when the count reaches NODES every slot
                // has been written.
                nodes[index] = asMap(snapshot);
                nodeLoaded();
            }

            @Override
            public void a(c.e.d.r.b_2 error)
            {
                fail(error.c());
            }
        });
    }

    /**
     * Synchronized with fail, so the count, the failed flag and loaded are checked and changed
     * together. It expects the DataManager's loadCount to start at 0, because it is not reset
     * here.
     */
    private synchronized void nodeLoaded()
    {
        if (failed)
            return;
        dataManager.loadCount++;
        // Example: the first two successful reads raise loadCount to 1 and 2 and return; the third
        // raises it to 3 and goes on to apply.
        if (dataManager.loadCount < NODES)
            return;
        // If apply throws, AppData keeps whatever fields were assigned before the throw. loaded is
        // still false here, so fail goes on to deliver the error.
        try
        {
            apply();
        }
        catch (RuntimeException e)
        {
            Log.e(TAG, "Datos no válidos", e);
            fail(Utils.text(ScreenTexts.ERROR));
            return;
        }
        // loaded is set before delivering, so a later error callback reaching fail is ignored.
        dataManager.loaded = true;
        StorageTask.deliver(dataManager, null);
    }

    private synchronized void fail(String message)
    {
        if (failed || dataManager.loaded)
            return;
        failed = true;
        Log.w(TAG, "Error de carga: " + message);
        // A null error message is replaced by the generic error text, so the listener always gets
        // a text on failure.
        StorageTask.deliver(dataManager, message == null ? Utils.text(ScreenTexts.ERROR) : message);
    }

    // Fills AppData from the three nodes
    private void apply()
    {
        Map<?, ?> appNode = nodes[0];
        Map<?, ?> userNode = nodes[2];
        AppData.downloadLimit = intOf(appNode.get("DescargaLimite"));
        AppData.appInfo = textOf(appNode.get("Info"));
        AppData.contactEmail = textOf(appNode.get("Correo"));
        AppData.communityText = textOf(appNode.get("Comunidad"));
        AppData.coursesText = textOf(appNode.get("Cursos"));

        AppData.userBlocked = boolOf(userNode.get("UsuarioBloqueado"));
        AppData.blockedMessage = textOf(userNode.get("MensajeBloqueo"));
        // Access is free when either the app-wide flag or the user's own flag is true.
        AppData.freeAccess = boolOf(appNode.get("AccesoLibre")) || boolOf(userNode.get("AccesoLibre"));

        // The library is fully built before AppData.brands is cleared, so a throw while reading it
        // leaves the previous brand list in place.
        ArrayList<Marca> brands = readLibrary(nodes[1]);
        AppData.brands.clear();
        AppData.brands.addAll(brands);
    }

    // Brands and models; each manual carries its brand and model
    private static ArrayList<Marca> readLibrary(Map<?, ?> library)
    {
        ArrayList<Marca> brands = new ArrayList<>();
        for (Map.Entry<?, ?> brandEntry : library.entrySet())
        {
            // A brand whose value is not a map is skipped.
            if (!(brandEntry.getValue() instanceof Map))
                continue;
            Marca marca = new Marca(String.valueOf(brandEntry.getKey()));
            for (Map.Entry<?, ?> modelEntry : ((Map<?, ?>) brandEntry.getValue()).entrySet())
            {
                Moto moto = new Moto(String.valueOf(modelEntry.getKey()), marca.getNombre());
                Object manuals = modelEntry.getValue();
                // A model's manuals may arrive as a map (a list with gaps) or as a list; any other
                // value gives the model no manuals.
                if (manuals instanceof Map)
                {
                    for (Object manual : ((Map<?, ?>) manuals).values())
                        addManual(moto, manual);
                }
                else if (manuals instanceof List)
                {
                    for (Object manual : (List<?>) manuals)
                        addManual(moto, manual);
                }
                // Models without a valid manual are dropped, and so are brands left without
                // models, so every listed brand has at least one manual.
                if (!moto.getManuales().isEmpty())
                    marca.getMotos().add(moto);
            }
            if (!marca.getMotos().isEmpty())
                brands.add(marca);
        }
        return brands;
    }

    private static void addManual(Moto moto, Object value)
    {
        // Skips null gaps and non-map entries.
        if (!(value instanceof Map))
            return;
        ManualItem manual = c.e.d.r.s.y0.p.a_2.b(value, ManualItem.class);
        // An entry lacking a name or a URL is dropped.
        if (manual.getNombre() == null || manual.getUrl() == null)
            return;
        manual.setNombreMarca(moto.getNombreMarca());
        manual.setNombreMoto(moto.getMoto());
        // State of this device, not of the database
        manual.setComprado(false);
        manual.setDownload(false);
        manual.setFavorito(false);
        manual.setPagina(0);
        moto.getManuales().add(manual);
    }

    private static int intOf(Object value)
    {
        Integer number = c.e.d.r.s.y0.p.a_2.b(value, Integer.class);
        // A missing value gives 0.
        return number == null ? 0 : number;
    }

    private static boolean boolOf(Object value)
    {
        Boolean flag = c.e.d.r.s.y0.p.a_2.b(value, Boolean.class);
        // A missing value gives false.
        return flag != null && flag;
    }

    // A text, or the lines of a list of texts
    private static String textOf(Object value)
    {
        // Example: ["a", null, "b"] gives "a\nb", an empty list gives "", and the number 5 gives
        // "5".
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
        return String.valueOf(value);
    }
}
