package com.bumptech.glide.helper.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**对象缓存 */
public final class FactoryPools {

    private static final String a = "FactoryPools";
    /**
     * Default maximum size for the list pool made by f().
     */
    private static final int b = 20;

    private FactoryPools() {}

    /** Implemented to create new instances of classes that use {@link b_2} to track reuse. */
    public interface f_2 {
        /**
         * Returns the {@link b_2} associated with this object. The same {@link b_2}
         * should always be returned.
         */
        @NonNull
        b_2 g();
    }

    /**
     * Called to create new objects of a given type when the pool is empty.
     *
     * @param <T> The type of object that will factory will create.
     */
    public interface d_2<T> {
        T a();
    }

    /**
     * Called whenever an object is returned to the pool to reset any state saved in the object.
     *
     * <p>For example, implementations might clear a List, but on a recycled instance.
     *
     * @param <T> The type of object being reset.
     */
    public interface g_2<T> {
        void a(@NonNull T object);
    }

    @NonNull
    private static <T extends f_2> Pools.Pool<T> a(
            @NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory) {
        // Pools of f_2 objects get the shared resetter, which leaves objects untouched.
        return b(pool, factory, FactoryPools.<T>c());
    }

    @NonNull
    private static <T> Pools.Pool<T> b(
            @NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g_2<T> resetter) {
        return new e_2<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> g_2<T> c() {
        // The unchecked cast holds for any T because the shared resetter never uses its argument.
        return (g_2<T>) c;
    }

    /**
     * @param size Create a non-thread-safe pool with the given maximum size.
     * @param factory Create a factory to use to instantiate new instances of the given type when the
     *                pool is empty.
     * @param <T> The type of object that will be stored in the pool.
     * @return A new non-thread-safe pool satisfying the passed in parameters.
     */
    @NonNull
    public static <T extends f_2> Pools.Pool<T> d(int size, @NonNull d_2<T> factory) {
        // Uses Pools.SimplePool, so it must only be used from one thread.
        return a(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * @param size Create a thread-safe pool with the given maximum size.
     * @param factory Create a factory to use to instantiate new instances of the given type when the
     *                pool is empty.
     * @param <T> The type of object that will be stored in the pool.
     * @return A new thread-safe pool satisfying the passed in parameters.
     */
    @NonNull
    public static <T extends f_2> Pools.Pool<T> e(
            int size, @NonNull d_2<T> factory) {
        return a(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> f() {
        return g(b);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> g(int size) {
        // Released lists are cleared, so an acquired list is always empty. Uses a
        // SynchronizedPool, so it may be shared across threads.
        return b(
                new Pools.SynchronizedPool<List<T>>(size),
                new d_2<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> a() {
                        return new ArrayList<>();
                    }
                },
                new g_2<List<T>>() {
                    @Override
                    public void a(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    private static final g_2<Object> c =
            new g_2<Object>() {
                @Override
                public void a(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Wraps a Pools.Pool and never returns null from acquire(). It creates from the factory when
     * the pool is empty, and marks f_2 objects as recycled or live.
     */
    private static final class e_2<T> implements Pools.Pool<T> {
        private final d_2<T> a;
        private final g_2<T> b;
        private final Pools.Pool<T> c;

        e_2(@NonNull Pools.Pool<T> pool, @NonNull d_2<T> factory, @NonNull g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // The wrapped pool returns null when it is empty.
            T result = c.acquire();
            if (result == null) {
                //为null时再new创建
                result = a.a();
                if (Log.isLoggable(FactoryPools.a, Log.VERBOSE)) {
                    // The message is built but not logged.
                    String message = "Created new " + result.getClass();
                }
            }
            // Clears the recycled flag for both new and reused objects.
            if (result instanceof f_2) {
                ((f_2) result).g().b(/*isRecycled=*/ false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof f_2) {
                ((f_2) instance).g().b(/*isRecycled=*/ true);
            }
            b.a(instance);
            return c.release(instance);
        }
    }
}
