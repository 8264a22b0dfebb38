/*
 * Part of the Firebase Realtime Database stand-in: turns model objects, maps, lists and JSON into
 * the plain values the tree holds (ServerValue.TIMESTAMP as the time of the write), and plain
 * values back into model objects through their public fields and bean setters.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    /** Firebase's key order: keys that are whole numbers first, by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Whole numbers of up to ten digits count as numbers here, which is wider than
            // Firebase's 32-bit integer keys, so "-3000000000" sorts before "-2500000000" here but
            // after it in Firebase, which compares both as text.
            boolean aNumber = a.matches("-?(0|[1-9][0-9]{0,9})");
            boolean bNumber = b.matches("-?(0|[1-9][0-9]{0,9})");
            if (aNumber && bNumber) {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            }
            return aNumber ? -1 : bNumber ? 1 : a.compareTo(b);
        }
    };

    private Values() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                put(node, String.valueOf(i), list.get(i));
            }
        } else {
            try {
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        put(node, field.getName(), field.get(value));
                    }
                }
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    if (method.getParameterTypes().length == 0 && !Modifier.isStatic(method.getModifiers())
                            && name.matches("(get|is)[A-Z].*") && !name.equals("getClass")) {
                        String property = name.substring(name.startsWith("is") ? 2 : 3);
                        put(node, Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("cannot read " + value.getClass().getName(), e);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object plain = toPlain(value);
        if (plain != null) {
            node.put(key, plain);
        }
    }

    /** JSON objects and arrays as maps and lists, JSON null as null. */
    static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object plain, Class<T> type) {
        return (T) convert(plain, type);
    }

    private static Object convert(Object plain, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (plain == null || raw == Object.class) {
            return plain;
        }
        if (raw == String.class) {
            // Any plain value becomes its text here, so 42L gives "42"; Firebase throws a
            // DatabaseException for a value that is not a String.
            return String.valueOf(plain);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            // A value that is not a Boolean is parsed as text here, so "yes" gives false; Firebase
            // throws instead.
            return plain instanceof Boolean ? plain : Boolean.valueOf(String.valueOf(plain));
        }
        if (plain instanceof Number || raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            // Text is parsed as a number here, where Firebase throws. intValue also wraps without
            // warning, so 3000000000L gives -1294967296 as an int, while Firebase rejects values
            // outside the 32-bit range.
            Number number = plain instanceof Number ? (Number) plain : Double.valueOf(String.valueOf(plain));
            if (raw == Integer.class || raw == int.class) {
                return number.intValue();
            }
            if (raw == Long.class || raw == long.class) {
                return number.longValue();
            }
            if (raw == Float.class || raw == float.class) {
                return number.floatValue();
            }
            return number.doubleValue();
        }
        if (!(plain instanceof Map)) {
            throw new DatabaseException("cannot convert " + plain.getClass().getName() + " to " + raw.getName(), null);
        }
        Map<?, ?> map = (Map<?, ?>) plain;
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.put((String) entry.getKey(), convert(entry.getValue(), valueType));
            }
            return out;
        }
        // A List-typed field is not filled as a list here: an interface such as List has no
        // constructor and fails with a DatabaseException, where Firebase builds the List.
        try {
            Object object = raw.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = (String) entry.getKey();
                Field field = findField(raw, key);
                if (field != null) {
                    field.set(object, convert(entry.getValue(), field.getGenericType()));
                    continue;
                }
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : raw.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(object, convert(entry.getValue(), method.getGenericParameterTypes()[0]));
                        break;
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("cannot make a " + raw.getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
