/*
 * Keeps one lazily built instance per class in a static map, created through the class's
 * no-argument constructor, even a private one, on first request; remove and clear drop entries so
 * the next request builds a fresh instance.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体缓存类
 */
public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        Object instance = instances.get(clazz);
        if (instance != null) {
            return (T) instance;
        } else {
            synchronized (clazz) {
                // Checked again under the lock because another thread may have created and stored
                // the instance while this one waited, which would otherwise produce a second
                // instance.
                instance = instances.get(clazz);

                if (instance != null) {
                    return (T) instance;
                } else {
                    try {
                        Constructor<T> constructor = clazz.getDeclaredConstructor();
                        constructor.setAccessible(true);
                        instance = constructor.newInstance();
                        instances.put(clazz, instance);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + clazz.getName(), e);
                    }
                }
                return (T) instance;
            }
        }
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }

}
