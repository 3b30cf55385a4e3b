/*
 * A thin wrapper that passes both directions to ReflectionDumper and lets any failure through as a
 * checked Exception.
 */
package com.sdk.app.json;

import cn.network.http.util.ReflectionDumper;

/** JSON of the JsonField fields of a bean, and back. */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object bean) throws Exception {
        // bean must not be null, because getClass is called on it first.
        return ReflectionDumper.dump(bean, bean.getClass());
    }

    public static <T> T fromJson(String json, Class<T> clazz) throws Exception {
        return ReflectionDumper.parse(json, clazz);
    }
}
