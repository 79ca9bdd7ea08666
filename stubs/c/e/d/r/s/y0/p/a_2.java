// Stand-in for the Realtime Database's class mapper: converts between Java values and tree values.
package c.e.d.r.s.y0.p;

import c.e.d.r.d;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.Map;

public class a_2
{
    // Database key order: keys that are 32-bit integers first (by value), then the others
    public static final Comparator<String> KEY_ORDER = new Comparator<String>()
    {
        @Override
        public int compare(String x, String y)
        {
            Integer ix = intKey(x);
            Integer iy = intKey(y);
            if (ix != null && iy != null)
                return ix.compareTo(iy);
            if (ix != null)
                return -1;
            if (iy != null)
                return 1;
            return x.compareTo(y);
        }
    };

    // ---- Reading: a value of a snapshot to the asked class ----

    public static <T> T b(Object value, Class<T> cls)
    {
        return cast(cls, convert(value, cls));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Class<T> cls, Object value)
    {
        return (T) value;
    }

    // String, boolean, int, or a bean filled through its setters from a map
    private static Object convert(Object value, Class<?> cls)
    {
        if (value == null)
            return null;
        if (cls == String.class)
        {
            if (value instanceof String)
                return value;
            throw mismatch(value, "String");
        }
        if (cls == Boolean.class || cls == boolean.class)
        {
            if (value instanceof Boolean)
                return value;
            throw mismatch(value, "boolean");
        }
        if (cls == Integer.class || cls == int.class)
        {
            if (value instanceof Number)
                return ((Number) value).intValue();
            throw mismatch(value, "int");
        }
        if (!(value instanceof Map))
            throw new d("Can't convert object of type " + value.getClass().getName()
                    + " to type " + cls.getName());
        return toBean((Map<?, ?>) value, cls);
    }

    private static Object toBean(Map<?, ?> map, Class<?> cls)
    {
        Object bean;
        try
        {
            bean = cls.getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new d("Could not create an instance of " + cls.getName(), e);
        }
        for (Map.Entry<?, ?> entry : map.entrySet())
        {
            String property = String.valueOf(entry.getKey());
            Method setter = findSetter(cls, property);
            // A property with no setter is left out
            if (setter == null)
                continue;
            Object converted = convert(entry.getValue(), setter.getParameterTypes()[0]);
            try
            {
                setter.invoke(bean, converted);
            }
            catch (Exception e)
            {
                throw new d("Could not set property " + property + " of " + cls.getName(), e);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> cls, String property)
    {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : cls.getMethods())
            if (method.getName().equals(name) && method.getParameterTypes().length == 1)
                return method;
        return null;
    }

    private static d mismatch(Object value, String target)
    {
        return new d("Failed to convert value of type " + value.getClass().getName() + " to " + target);
    }

    private static Integer intKey(String key)
    {
        try
        {
            int value = Integer.parseInt(key);
            // "01" or "+1" are names, not numbers
            return String.valueOf(value).equals(key) ? value : null;
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    // ---- Writing: a Java value to a tree value ----

    // null, String, Boolean, Long or Double as they are; an int becomes a Long
    public static Object a(Object value)
    {
        return value instanceof Integer ? ((Integer) value).longValue() : value;
    }
}
