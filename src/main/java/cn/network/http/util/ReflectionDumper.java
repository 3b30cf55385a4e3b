/*
 * Maps between beans and org.json values through the fields marked with JsonField. toJson and
 * fromJson walk from the given class up to Object, so inherited marked fields are included; keyOf
 * drops static and unmarked fields and picks each key. Values recurse. Numbers, strings and
 * booleans are written as they are, Lists become arrays, and other objects become nested JSON
 * objects. Reading goes the other way, guided by each field's declared type.
 */
package cn.network.http.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.netlib.core.annotation.JsonField;

/**
 * Turns the JsonField fields of a bean into JSON and back.
 */
public final class ReflectionDumper {

	private ReflectionDumper() {
	}

	/** JSON text of the JsonField fields of obj, looked up from clazz and its superclasses. */
	public static String dump(Object obj, Class<?> clazz) throws Exception {
		return toJson(obj, clazz).toString();
	}

	/** A T filled from the JSON object text. */
	public static <T> T parse(String json, Class<T> clazz) throws Exception {
		return fromJson(new JSONObject(json), clazz);
	}

	/** A list of T filled from the JSON array text. */
	public static <T> List<T> parseList(String json, Class<T> clazz) throws Exception {
		return fromArray(new JSONArray(json), clazz);
	}

	static JSONObject toJson(Object obj, Class<?> clazz) throws Exception {
		JSONObject json = new JSONObject();
		// Subclass fields are visited first, so when a superclass field uses the same key, the
		// json.has check keeps the subclass value.
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				String key = keyOf(field);
				if (key == null || json.has(key)) {
					continue;
				}
				// Needed because marked fields may be private or declared in another package.
				field.setAccessible(true);
				json.put(key, toJsonValue(field.get(obj)));
			}
		}
		return json;
	}

	private static Object toJsonValue(Object value) throws Exception {
		if (value == null) {
			// Writes an explicit JSON null, so the key is still present in the output.
			return JSONObject.NULL;
		}
		if (value instanceof Number || value instanceof String || value instanceof Boolean) {
			return value;
		}
		if (value instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) value) {
				array.put(toJsonValue(item));
			}
			return array;
		}
		// Any other value becomes a nested object built from the JsonField fields of its runtime
		// class.
		return toJson(value, value.getClass());
	}

	static <T> T fromJson(JSONObject json, Class<T> clazz) throws Exception {
		// Requires a no-argument constructor that can be reached from here; otherwise the
		// reflection exception propagates to parse or parseList.
		T bean = clazz.getDeclaredConstructor().newInstance();
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				String key = keyOf(field);
				// Missing keys and JSON nulls leave the field at whatever value the constructor
				// gave it.
				if (key == null || !json.has(key) || json.isNull(key)) {
					continue;
				}
				field.setAccessible(true);
				// field.getType chooses the conversion. The generic type is passed along so that
				// List fields can find their item class.
				field.set(bean, fromJsonValue(json.get(key), field.getType(), field.getGenericType()));
			}
		}
		return bean;
	}

	private static <T> List<T> fromArray(JSONArray array, Class<T> itemClass) throws Exception {
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			// Each item is converted according to itemClass and then cast to it; a mismatch throws
			// ClassCastException and ends the parse.
			list.add(itemClass.cast(fromJsonValue(array.get(i), itemClass, itemClass)));
		}
		return list;
	}

	private static Object fromJsonValue(Object value, Class<?> type, Type genericType) throws Exception {
		if (type == int.class || type == Integer.class) {
			// Numbers are narrowed with intValue, so 3.9 gives 3. Other values are parsed from
			// their text, so "42" gives 42 and "x" throws NumberFormatException.
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
		}
		if (type == long.class || type == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
		}
		if (type == float.class || type == Float.class) {
			return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString());
		}
		// Any JSON value becomes its text; for example, the number 5 gives "5".
		if (type == String.class) {
			return value.toString();
		}
		// The item class is the field's first type argument, so List<Tag> gives Tag. A value that
		// is not a JSONArray fails the cast.
		if (List.class.isAssignableFrom(type)) {
			Type itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
			return fromArray((JSONArray) value, (Class<?>) itemType);
		}
		if (value instanceof JSONObject) {
			return fromJson((JSONObject) value, type);
		}
		// Any other target type, booleans and doubles included, ends here unless the value is a
		// JSON object, and the exception aborts the whole parse.
		throw new JSONException("cannot read " + value + " as " + type.getName());
	}

	private static String keyOf(Field field) {
		// Static fields are never written or read, even when they are marked.
		if (Modifier.isStatic(field.getModifiers())) {
			return null;
		}
		JsonField annotation = field.getAnnotation(JsonField.class);
		if (annotation == null) {
			return null;
		}
		// name takes precedence; value is used only when name is empty.
		return annotation.name().length() > 0 ? annotation.name() : annotation.value();
	}
}
