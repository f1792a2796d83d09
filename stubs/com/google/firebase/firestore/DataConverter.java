// Part of the stand-in for the firebase-firestore library, written for this project (not a public
// class of that library). Turns what callers pass to set/update into stored values, turns stored
// maps back into objects for DocumentSnapshot.toObject, and compares stored values for queries.
//
// Stored values are only: null, String, Boolean, Long, Double, Timestamp, DocumentReference,
// List (of stored values) and Map<String, Object> (of stored values), plus the server-timestamp
// sentinel until a write is applied. Encoding rules:
//   Integer/Short/Byte/Long -> Long, Float/Double -> Double, Date -> Timestamp,
//   enum -> its name(), UUID -> its string, Collection/array -> List,
//   any other object -> Map of its instance fields (field name -> value; a null field marked
//   @ServerTimestamp becomes the server-timestamp sentinel).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

final class DataConverter {
    private static final int MAX_DEPTH = 500;

    private DataConverter() {
    }

    // ---------------------------------------------------------------- encoding (caller -> store)

    /** A whole document: a Map with String keys, or an object whose fields become the keys. */
    static Map<String, Object> encodeDocument(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Object encoded = encode(data, "", 0);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException(
                    "Invalid data. Data must be a Map<String, Object> or a suitable object, but it was of type: "
                            + data.getClass().getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) encoded;
        return map;
    }

    /** A single value, for update(...) fields and for query filter values. */
    static Object encodeValue(Object value) {
        return encode(value, "", 0);
    }

    private static Object encode(Object value, String path, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH
                    + ", which likely indicates there's an object cycle (found in field '" + path + "')");
        }
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Timestamp || value instanceof DocumentReference
                || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short
                || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            throw new IllegalArgumentException("Numbers of type " + value.getClass().getSimpleName()
                    + " are not supported (found in field '" + path + "')");
        }
        if (value instanceof Character) {
            throw new IllegalArgumentException("Characters are not supported, use Strings (found in field '" + path + "')");
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof UUID) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported (found in field '"
                            + path + "')");
                }
                String key = (String) e.getKey();
                out.put(key, encode(e.getValue(), child(path, key), depth + 1));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Object item : (Collection<?>) value) {
                out.add(encode(item, path + "[" + (i++) + "]", depth + 1));
            }
            return out;
        }
        // Here an array is encoded as a List, element by element. The Firestore SDK refuses to
        // serialize arrays and asks for Lists instead.
        if (value.getClass().isArray()) {
            int n = Array.getLength(value);
            List<Object> out = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                out.add(encode(Array.get(value, i), path + "[" + i + "]", depth + 1));
            }
            return out;
        }
        return encodeObject(value, path, depth);
    }

    private static Map<String, Object> encodeObject(Object obj, String path, int depth) {
        Map<String, Object> out = new LinkedHashMap<>();
        // This stub turns every non-static, non-transient instance field into a key, private ones
        // included, and it ignores getters and the @Exclude and @PropertyName annotations. The
        // Firestore SDK instead maps public getters and public fields and honors those
        // annotations, so the stored keys can differ from what the real SDK would write for the
        // same class.
        for (Field field : instanceFields(obj.getClass())) {
            Object fieldValue;
            try {
                field.setAccessible(true);
                fieldValue = field.get(obj);
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IllegalArgumentException("Could not read field '" + field.getName() + "' of "
                        + obj.getClass().getName(), e);
            }
            if (fieldValue == null && field.isAnnotationPresent(ServerTimestamp.class)) {
                out.put(field.getName(), FieldValue.serverTimestamp());
            } else {
                out.put(field.getName(), encode(fieldValue, child(path, field.getName()), depth + 1));
            }
        }
        return out;
    }

    /** Instance fields of the class and its superclasses, skipping synthetic and '$' fields. */
    private static List<Field> instanceFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().contains("$")) {
                    continue;
                }
                // A subclass field hides a superclass field of the same name.
                if (seen.add(f.getName())) {
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String child(String path, String key) {
        return path.isEmpty() ? key : path + "." + key;
    }

    /** Copy of a stored value with every server-timestamp sentinel replaced by now. */
    static Object resolve(Object value, Timestamp now) {
        if (value instanceof FieldValue) {
            return now;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), resolve(e.getValue(), now));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(resolve(item, now));
            }
            return out;
        }
        return value;
    }

    /** Deep copy of stored maps and lists; the other stored values are immutable. */
    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put((String) e.getKey(), deepCopy(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                out.add(deepCopy(item));
            }
            return out;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyDocument(Map<String, Object> data) {
        return (Map<String, Object>) deepCopy(data);
    }

    // ---------------------------------------------------------------- document edits

    /** Merges source into target: nested maps are merged key by key, anything else replaces. */
    @SuppressWarnings("unchecked")
    static void deepMerge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object existing = target.get(e.getKey());
            Object incoming = e.getValue();
            if (existing instanceof Map && incoming instanceof Map) {
                Map<String, Object> merged = new LinkedHashMap<>((Map<String, Object>) existing);
                deepMerge(merged, (Map<String, Object>) incoming);
                target.put(e.getKey(), merged);
            } else {
                target.put(e.getKey(), incoming);
            }
        }
    }

    /** Sets a dotted field path ("a.b.c"), creating or replacing intermediate maps as needed. */
    @SuppressWarnings("unchecked")
    static void setField(Map<String, Object> target, String fieldPath, Object value) {
        String[] parts = splitPath(fieldPath);
        Map<String, Object> current = target;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            Map<String, Object> nextMap = next instanceof Map
                    ? new LinkedHashMap<>((Map<String, Object>) next)
                    : new LinkedHashMap<>();
            current.put(parts[i], nextMap);
            current = nextMap;
        }
        current.put(parts[parts.length - 1], value);
    }

    /** Marker for "no such field", as distinct from a field holding null. */
    static final Object MISSING = new Object();

    /** The value at a dotted field path, or MISSING. */
    static Object getField(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : splitPath(fieldPath)) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return MISSING;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    static String[] splitPath(String fieldPath) {
        if (fieldPath == null || fieldPath.isEmpty() || fieldPath.startsWith(".")
                || fieldPath.endsWith(".") || fieldPath.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + fieldPath
                    + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return fieldPath.split("\\.");
    }

    // ---------------------------------------------------------------- decoding (store -> caller)

    static <T> T toObject(Map<String, Object> data, Class<T> valueType, String docPath) {
        return decodeObject(data, valueType, docPath);
    }

    private static <T> T decodeObject(Map<?, ?> data, Class<T> cls, String path) {
        if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
            throw failure(path, "Class " + cls.getName() + " is abstract or an interface and cannot be created");
        }
        T obj;
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            obj = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw failure(path, "Class " + cls.getName() + " does not define a no-argument constructor");
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new RuntimeException(prefix(path) + "Could not create an instance of " + cls.getName(), e);
        }
        // Keys are matched to setters and fields by their literal name only, because this stub
        // reads no @PropertyName annotation. The Firestore SDK would use that annotation to map a
        // stored key to a differently named property.
        for (Map.Entry<?, ?> e : data.entrySet()) {
            String name = String.valueOf(e.getKey());
            Object stored = e.getValue();
            String fieldPathHere = child(path, name);
            Method setter = findSetter(cls, name);
            try {
                if (setter != null) {
                    Type type = setter.getGenericParameterTypes()[0];
                    Object decoded = decode(stored, type, fieldPathHere);
                    if (decoded == null && setter.getParameterTypes()[0].isPrimitive()) continue;
                    setter.setAccessible(true);
                    setter.invoke(obj, decoded);
                    continue;
                }
                Field field = findField(cls, name);
                if (field == null) {
                    continue; // no property of that name on the class: the value is ignored
                }
                Object decoded = decode(stored, field.getGenericType(), fieldPathHere);
                if (decoded == null && field.getType().isPrimitive()) continue;
                field.setAccessible(true);
                field.set(obj, decoded);
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException(prefix(fieldPathHere) + "Could not set property '" + name
                        + "' on " + cls.getName(), ex);
            }
        }
        return obj;
    }

    private static Method findSetter(Class<?> cls, String name) {
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(setterName) && m.getParameterCount() == 1
                    && !Modifier.isStatic(m.getModifiers())) {
                return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> cls, String name) {
        for (Field f : instanceFields(cls)) {
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    private static Object decode(Object value, Type type, String path) {
        if (value == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw.isPrimitive()) {
            raw = box(raw);
        }
        if (raw == Object.class) {
            return deepCopy(value);
        }
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(path, value, raw);
        }
        if (raw == Boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(path, value, raw);
        }
        if (raw == Long.class || raw == Integer.class || raw == Short.class || raw == Byte.class) {
            if (!(value instanceof Long || value instanceof Integer || value instanceof Short
                    || value instanceof Byte)) {
                throw mismatch(path, value, raw);
            }
            long v = ((Number) value).longValue();
            if (raw == Long.class) return v;
            if (raw == Integer.class && v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) return (int) v;
            if (raw == Short.class && v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) return (short) v;
            if (raw == Byte.class && v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) return (byte) v;
            throw failure(path, "Numeric value out of range of " + raw.getSimpleName() + ": " + v);
        }
        if (raw == Double.class) {
            if (value instanceof Number) return ((Number) value).doubleValue();
            throw mismatch(path, value, raw);
        }
        if (raw == Float.class) {
            if (value instanceof Number) return ((Number) value).floatValue();
            throw mismatch(path, value, raw);
        }
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            if (value instanceof Date) return new Date(((Date) value).getTime());
            throw mismatch(path, value, raw);
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            if (value instanceof Date) return new Timestamp((Date) value);
            throw mismatch(path, value, raw);
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(value)) return constant;
                }
                throw failure(path, "Could not find enum value of " + raw.getName() + " for value \"" + value + "\"");
            }
            throw mismatch(path, value, raw);
        }
        if (raw == UUID.class) {
            if (value instanceof String) {
                try {
                    return UUID.fromString((String) value);
                } catch (IllegalArgumentException e) {
                    throw failure(path, "Not a UUID: \"" + value + "\"");
                }
            }
            throw mismatch(path, value, raw);
        }
        if (raw == DocumentReference.class) {
            if (value instanceof DocumentReference) return value;
            throw mismatch(path, value, raw);
        }
        if (Collection.class.isAssignableFrom(raw) || raw == Iterable.class) {
            if (!(value instanceof List)) throw mismatch(path, value, raw);
            Type elementType = typeArgument(type, 0);
            Collection<Object> out;
            if (SortedSet.class.isAssignableFrom(raw)) {
                out = new TreeSet<>();
            } else if (Set.class.isAssignableFrom(raw)) {
                out = new LinkedHashSet<>();
            } else {
                out = new ArrayList<>();
            }
            int i = 0;
            for (Object item : (List<?>) value) {
                out.add(decode(item, elementType, path + "[" + (i++) + "]"));
            }
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(path, value, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                out.put(key, decode(e.getValue(), valueType, child(path, key)));
            }
            return out;
        }
        if (raw.isArray()) {
            throw failure(path, "Arrays are not supported, use Lists instead");
        }
        if (value instanceof Map) {
            return decodeObject((Map<?, ?>) value, raw, path);
        }
        throw mismatch(path, value, raw);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return upper.length == 0 ? Object.class : rawClass(upper[0]);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length == 0 ? Object.class : rawClass(bounds[0]);
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return upper.length == 0 ? Object.class : typeArgument(upper[0], index);
        }
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
            if (args.length > 0) return args[args.length - 1];
        }
        return Object.class;
    }

    private static Class<?> box(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        if (primitive == char.class) return Character.class;
        return primitive;
    }

    private static String prefix(String path) {
        return path.isEmpty() ? "" : "Could not deserialize object at '" + path + "'. ";
    }

    private static RuntimeException failure(String path, String message) {
        return new RuntimeException(prefix(path) + message);
    }

    private static RuntimeException mismatch(String path, Object value, Class<?> target) {
        return failure(path, "Failed to convert value of type " + value.getClass().getName()
                + " to " + target.getName());
    }

    // ---------------------------------------------------------------- comparison (queries)

    /** Values of different kinds never compare; the order within a kind is the natural one. */
    private static int kind(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof DocumentReference) return 5;
        if (v instanceof List) return 6;
        if (v instanceof Map) return 7;
        return 8;
    }

    static boolean sameKind(Object a, Object b) {
        return kind(a) == kind(b);
    }

    /** Compares two stored values of the same kind (see sameKind). */
    static int compare(Object a, Object b) {
        switch (kind(a)) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Double || b instanceof Double || a instanceof Float || b instanceof Float) {
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                }
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 6: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    Object x = la.get(i);
                    Object y = lb.get(i);
                    int c = sameKind(x, y) ? compare(x, y) : Integer.compare(kind(x), kind(y));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            default:
                // Maps, and any value of kind 8, fall to this branch, which orders unequal values
                // by hash code. Their order therefore depends on hashing, not on content.
                // Firestore orders maps by their entries, so range filters and sorting on map
                // fields can give other results in this stub.
                return valuesEqual(a, b) ? 0 : Integer.compare(a.hashCode(), b.hashCode());
        }
    }

    static boolean valuesEqual(Object a, Object b) {
        if (!sameKind(a, b)) return false;
        if (a == null) return true;
        if (a instanceof Number) return compare(a, b) == 0;
        if (a instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            if (la.size() != lb.size()) return false;
            for (int i = 0; i < la.size(); i++) {
                if (!valuesEqual(la.get(i), lb.get(i))) return false;
            }
            return true;
        }
        if (a instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            if (!ma.keySet().equals(mb.keySet())) return false;
            for (Map.Entry<?, ?> e : ma.entrySet()) {
                if (!valuesEqual(e.getValue(), mb.get(e.getKey()))) return false;
            }
            return true;
        }
        return a.equals(b);
    }
}
