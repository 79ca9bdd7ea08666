// Stand-in for the Realtime Database's class mapper: converts between Java values and tree values.
package c.e.d.r.s.y0.p;

import c.e.d.r.d;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class a_2
{
    private static final int MAX_DEPTH = 500;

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
        return cast(cls, convert(value, cls, 0));
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Class<T> cls, Object value)
    {
        return (T) value;
    }

    private static Object convert(Object value, Type type, int depth)
    {
        if (depth > MAX_DEPTH)
            throw new d("Maximum depth reached while converting a value");
        if (value == null)
            return null;
        if (type instanceof ParameterizedType)
            return convertGeneric(value, (ParameterizedType) type, depth);
        if (!(type instanceof Class))
            throw new d("Unsupported type: " + type);
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class)
            return value;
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
            Number number = number(value, "int");
            if (number instanceof Double)
            {
                double dv = number.doubleValue();
                if (dv < Integer.MIN_VALUE || dv > Integer.MAX_VALUE)
                    throw new d("Numeric value out of 32-bit integer range: " + dv);
                return (int) dv;
            }
            long l = number.longValue();
            if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE)
                throw new d("Numeric value out of 32-bit integer range: " + l);
            return (int) l;
        }
        if (cls == Long.class || cls == long.class)
        {
            Number number = number(value, "long");
            if (number instanceof Double)
            {
                double dv = number.doubleValue();
                if (dv < Long.MIN_VALUE || dv > Long.MAX_VALUE)
                    throw new d("Numeric value out of 64-bit long range: " + dv);
            }
            return number.longValue();
        }
        if (cls == Double.class || cls == double.class)
            return number(value, "double").doubleValue();
        if (cls == Float.class || cls == float.class)
            return number(value, "float").floatValue();
        if (cls.isEnum())
        {
            if (!(value instanceof String))
                throw mismatch(value, cls.getName());
            for (Object constant : cls.getEnumConstants())
                if (((Enum<?>) constant).name().equals(value))
                    return constant;
            throw new d("Could not find enum value of " + cls.getName() + " for value \"" + value + "\"");
        }
        if (cls.isInstance(value) && (value instanceof Map || value instanceof List))
            return value;
        if (cls.isAssignableFrom(List.class) && value instanceof Map)
            return asList((Map<?, ?>) value);
        if (cls.isArray() || cls.isPrimitive() || cls.isInterface()
                || Modifier.isAbstract(cls.getModifiers()) || cls.getName().startsWith("java."))
            throw mismatch(value, cls.getName());
        if (!(value instanceof Map))
            throw new d("Can't convert object of type " + value.getClass().getName()
                    + " to type " + cls.getName());
        return toBean((Map<?, ?>) value, cls, depth);
    }

    private static Object convertGeneric(Object value, ParameterizedType type, int depth)
    {
        Class<?> raw = (Class<?>) type.getRawType();
        Type[] arguments = type.getActualTypeArguments();
        if (List.class.isAssignableFrom(raw) || raw == Collection.class)
        {
            List<?> source = value instanceof Map ? asList((Map<?, ?>) value)
                    : value instanceof List ? (List<?>) value : null;
            if (source == null)
                throw mismatch(value, "List");
            List<Object> result = new ArrayList<>();
            for (Object item : source)
                result.add(convert(item, arguments[0], depth + 1));
            return result;
        }
        if (Map.class.isAssignableFrom(raw))
        {
            if (arguments[0] != String.class)
                throw new d("Only Maps with String keys are supported, but found Map with key type "
                        + arguments[0]);
            if (!(value instanceof Map))
                throw mismatch(value, "Map");
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                result.put(String.valueOf(entry.getKey()), convert(entry.getValue(), arguments[1], depth + 1));
            return result;
        }
        return convert(value, raw, depth);
    }

    private static Object toBean(Map<?, ?> map, Class<?> cls, int depth)
    {
        Object bean;
        try
        {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        }
        catch (NoSuchMethodException e)
        {
            throw new d("Class " + cls.getName() + " does not define a no-argument constructor.");
        }
        catch (Exception e)
        {
            throw new d("Could not create an instance of " + cls.getName(), e);
        }
        for (Map.Entry<?, ?> entry : map.entrySet())
        {
            String property = String.valueOf(entry.getKey());
            Method setter = findSetter(cls, property);
            try
            {
                if (setter != null)
                {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0], depth + 1));
                    continue;
                }
                Field field = findField(cls, property);
                if (field != null)
                {
                    field.setAccessible(true);
                    Object converted = convert(entry.getValue(), field.getGenericType(), depth + 1);
                    if (converted != null || !field.getType().isPrimitive())
                        field.set(bean, converted);
                }
                // A property with no setter or field is left out
            }
            catch (d e)
            {
                throw e;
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
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()))
                return method;
        return null;
    }

    private static Field findField(Class<?> cls, String property)
    {
        for (Class<?> k = cls; k != null && k != Object.class; k = k.getSuperclass())
        {
            try
            {
                Field field = k.getDeclaredField(property);
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !Modifier.isFinal(modifiers))
                    return field;
            }
            catch (NoSuchFieldException ignored)
            {
            }
        }
        return null;
    }

    private static Number number(Object value, String target)
    {
        if (value instanceof Number)
            return (Number) value;
        throw mismatch(value, target);
    }

    private static d mismatch(Object value, String target)
    {
        return new d("Failed to convert value of type " + value.getClass().getName() + " to " + target);
    }

    private static List<Object> asList(Map<?, ?> map)
    {
        int max = -1;
        for (Object key : map.keySet())
        {
            Integer index = intKey(String.valueOf(key));
            if (index == null || index < 0)
                throw new d("Can't convert a map with key \"" + key + "\" to a List");
            max = Math.max(max, index);
        }
        List<Object> list = new ArrayList<>();
        for (int k = 0; k <= max; k++)
            list.add(null);
        for (Map.Entry<?, ?> entry : map.entrySet())
            list.set(intKey(String.valueOf(entry.getKey())), entry.getValue());
        return list;
    }

    private static Integer intKey(String key)
    {
        if (key.isEmpty() || key.length() > 11)
            return null;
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

    // null, String, Boolean, Long, Double or a TreeMap (KEY_ORDER) of these; null for nothing
    // (null, or an empty map or list). Throws d for a value the tree can't hold.
    public static Object a(Object value)
    {
        return toTree(value, 0);
    }

    private static Object toTree(Object value, int depth)
    {
        if (depth > MAX_DEPTH)
            throw new d("Maximum depth reached while serializing (a value refers to itself?)");
        if (value == null)
            return null;
        if (value instanceof String || value instanceof Boolean)
            return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Double || value instanceof Float)
        {
            double dv = ((Number) value).doubleValue();
            if (Double.isNaN(dv) || Double.isInfinite(dv))
                throw new d("Invalid number: " + dv);
            if (dv == Math.rint(dv) && Math.abs(dv) < 9.0e15)
                return (long) dv;
            return dv;
        }
        if (value instanceof Number)
            throw new d("Numbers of type " + value.getClass().getSimpleName() + " are not supported");
        if (value instanceof Character)
            throw new d("Characters are not supported, please use Strings");
        if (value instanceof Enum)
            return ((Enum<?>) value).name();
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map)
        {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            {
                if (!(entry.getKey() instanceof String))
                    throw new d("Maps with non-string keys are not supported");
                put(node, (String) entry.getKey(), toTree(entry.getValue(), depth + 1));
            }
        }
        else if (value instanceof Collection)
        {
            int index = 0;
            for (Object item : (Collection<?>) value)
                put(node, String.valueOf(index++), toTree(item, depth + 1));
        }
        else if (value.getClass().isArray())
        {
            int length = Array.getLength(value);
            for (int index = 0; index < length; index++)
                put(node, String.valueOf(index), toTree(Array.get(value, index), depth + 1));
        }
        else
            fromBean(value, node, depth);
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value)
    {
        checkKey(key);
        if (value != null)
            node.put(key, value);
    }

    // A bean: its public getters (getX / isX) and public fields
    private static void fromBean(Object bean, Map<String, Object> node, int depth)
    {
        Class<?> cls = bean.getClass();
        if (cls.getName().startsWith("java.") || cls.getName().startsWith("android."))
            throw new d("Values of type " + cls.getName() + " can't be stored");
        boolean found = false;
        for (Method method : cls.getMethods())
        {
            String property = property(method);
            if (property == null)
                continue;
            found = true;
            try
            {
                put(node, property, toTree(method.invoke(bean), depth + 1));
            }
            catch (d e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw new d("Could not read property " + property + " of " + cls.getName(), e);
            }
        }
        for (Field field : cls.getFields())
        {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()))
                continue;
            found = true;
            try
            {
                put(node, field.getName(), toTree(field.get(bean), depth + 1));
            }
            catch (IllegalAccessException e)
            {
                throw new d("Could not read field " + field.getName() + " of " + cls.getName(), e);
            }
        }
        if (!found)
            throw new d("No properties to serialize found on class " + cls.getName());
    }

    private static String property(Method method)
    {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class)
            return null;
        String name = method.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3)
            rest = name.substring(3);
        else if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class))
            rest = name.substring(2);
        else
            return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    // Keys can't be empty nor hold . # $ [ ] / or control characters
    public static void checkKey(String key)
    {
        if (key == null || key.isEmpty())
            throw new d("Invalid key: empty");
        for (int k = 0; k < key.length(); k++)
        {
            char ch = key.charAt(k);
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']' || ch == '/' || ch < 0x20
                    || ch == 0x7f)
                throw new d("Invalid key: \"" + key + "\". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }
}
