// Stand-in for the Realtime Database's Node: a value of the tree as plain Java values.
package c.e.d.r.s.y0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class n
{
    // Tree value: null, String, Long, Double, Boolean or Map<String, Object> of these
    private final Object value;

    public n(Object treeValue)
    {
        this.value = treeValue;
    }

    // A fresh copy: Map<String, Object> (children in key order), List for array-like nodes,
    // String, Long, Double, Boolean, or null when the node does not exist
    public Object getValue()
    {
        return copy(value);
    }

    private static Object copy(Object node)
    {
        if (!(node instanceof Map))
            return node;
        Map<?, ?> map = (Map<?, ?>) node;
        if (map.isEmpty())
            return null;
        // Keys 0..n-1 (mostly filled) read back as a list, as the database does for arrays
        int max = -1;
        boolean indices = true;
        for (Object key : map.keySet())
        {
            int index = index(String.valueOf(key));
            if (index < 0)
            {
                indices = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indices && max < 2 * map.size())
        {
            List<Object> list = new ArrayList<>();
            for (int k = 0; k <= max; k++)
                list.add(null);
            for (Map.Entry<?, ?> entry : map.entrySet())
                list.set(index(String.valueOf(entry.getKey())), copy(entry.getValue()));
            return list;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet())
            result.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        return result;
    }

    // The key as a list index, or -1
    private static int index(String key)
    {
        if (key.isEmpty() || key.length() > 9)
            return -1;
        if (key.length() > 1 && key.charAt(0) == '0')
            return -1;
        for (int k = 0; k < key.length(); k++)
            if (key.charAt(k) < '0' || key.charAt(k) > '9')
                return -1;
        return Integer.parseInt(key);
    }
}
