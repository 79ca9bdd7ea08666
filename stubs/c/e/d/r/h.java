// Stand-in for FirebaseDatabase: a small working database, a JSON tree kept in a file.
// The file is the system property "manuales.database", else <filesDir>/database.json of the
// running application (found through ActivityThread when the database is first used).
// A missing file is an empty tree; every write saves the whole tree back to the file.
package c.e.d.r;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import c.e.d.r.s.y0.p.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class h
{
    public static final String FILE_PROPERTY = "manuales.database";
    public static final String DEFAULT_NAME = "database.json";
    private static final String TAG = "Database";

    private static h instance;

    private File file;
    // The application this database was opened in (a new one, e.g. a new test, reopens the file)
    private final Object app;
    // Tree value (see a_2.a); null is an empty database
    private Object root;
    private boolean loaded;
    private String loadError;
    // Size and time of the file when it was last read or written here
    private long seenLength = -1;
    private long seenModified = -1;

    private h(File file)
    {
        this.file = file;
        this.app = ActivityThread.currentApplication();
    }

    // getInstance(): one database per file and application; another file or application (a new
    // run, a new test) reopens it
    public static synchronized h a()
    {
        Application running = ActivityThread.currentApplication();
        File current = locate();
        if (instance == null || (running != null && instance.app != running)
                || (current != null && instance.file != null
                && !instance.file.getAbsoluteFile().equals(current.getAbsoluteFile())))
            instance = new h(current);
        return instance;
    }

    // setPersistenceEnabled: the tree is always kept in its file
    public void c(boolean enabled)
    {
    }

    // getReference(): the root
    public e b()
    {
        return new e(this, new String[0]);
    }

    public synchronized File file()
    {
        if (file == null)
            file = locate();
        return file;
    }

    // A copy of the node at the path (a tree value), null when absent
    synchronized Object read(List<String> path)
    {
        load();
        if (loadError != null)
            throw new d(loadError);
        Object node = root;
        for (String key : path)
        {
            if (!(node instanceof Map))
                return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // Sets the node at the path (below the root) and saves the file
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value)
    {
        load();
        if (loadError != null)
            throw new d(loadError + " (nothing was written)");
        if (!(root instanceof Map))
            root = new TreeMap<String, Object>(a_2.KEY_ORDER);
        Map<String, Object> node = (Map<String, Object>) root;
        for (String key : path.subList(0, path.size() - 1))
        {
            Object child = node.get(key);
            if (!(child instanceof Map))
            {
                child = new TreeMap<String, Object>(a_2.KEY_ORDER);
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        node.put(path.get(path.size() - 1), value);
        save();
    }

    // (Re)reads the file when it is new here or was changed by someone else
    private void load()
    {
        File f = file();
        long length = f.exists() ? f.length() : -1;
        long modified = f.exists() ? f.lastModified() : -1;
        if (loaded && length == seenLength && modified == seenModified)
            return;
        loaded = true;
        loadError = null;
        seenLength = length;
        seenModified = modified;
        root = null;
        if (length < 0)
            return;
        try
        {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty())
                root = fromJson(new JSONTokener(text).nextValue());
        }
        catch (IOException | JSONException | RuntimeException e)
        {
            loadError = "The database file " + f + " could not be read: " + e.getMessage();
            Log.e(TAG, loadError);
        }
    }

    private void save()
    {
        File f = file();
        try
        {
            String text = ((JSONObject) toJson(root)).toString(2);
            Files.write(f.toPath(), (text + "\n").getBytes(StandardCharsets.UTF_8));
            seenLength = f.length();
            seenModified = f.lastModified();
        }
        catch (IOException | JSONException e)
        {
            throw new d("The database file " + f + " could not be written: " + e.getMessage(), e);
        }
    }

    // JSON to a tree value (arrays become nodes keyed by index, empty nodes disappear)
    private static Object fromJson(Object json) throws JSONException
    {
        if (json == null || json == JSONObject.NULL)
            return null;
        if (json instanceof JSONObject)
        {
            JSONObject object = (JSONObject) json;
            Map<String, Object> node = new TreeMap<>(a_2.KEY_ORDER);
            Iterator<String> keys = object.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                Object child = fromJson(object.get(key));
                if (child != null)
                    node.put(key, child);
            }
            return node.isEmpty() ? null : node;
        }
        if (json instanceof JSONArray)
        {
            JSONArray array = (JSONArray) json;
            Map<String, Object> node = new TreeMap<>(a_2.KEY_ORDER);
            for (int k = 0; k < array.length(); k++)
            {
                Object child = fromJson(array.get(k));
                if (child != null)
                    node.put(String.valueOf(k), child);
            }
            return node.isEmpty() ? null : node;
        }
        return a_2.a(json);
    }

    private static Object toJson(Object node) throws JSONException
    {
        if (!(node instanceof Map))
            return node;
        JSONObject object = new JSONObject();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet())
            object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
        return object;
    }

    // The system property, else database.json in the files folder of the running application
    private static File locate()
    {
        String name = System.getProperty(FILE_PROPERTY);
        if (name != null && !name.trim().isEmpty())
            return new File(name.trim());
        Application running = ActivityThread.currentApplication();
        return running == null ? null : new File(running.getFilesDir(), DEFAULT_NAME);
    }

    // The mapper's writing side, for e (whose a_2 is the snapshot)
    static Object plain(Object value)
    {
        return a_2.a(value);
    }
}
