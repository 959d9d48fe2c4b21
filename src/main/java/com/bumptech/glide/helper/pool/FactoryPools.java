package com.bumptech.glide.helper.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**对象缓存 */
public final class FactoryPools {

    private static final String TAG = "FactoryPools";
    /**
     * Default maximum size for the list pool made by threadSafeList().
     */
    private static final int DEFAULT_POOL_SIZE = 20;

    private FactoryPools() {}

    /** Implemented to create new instances of classes that use {@link StateVerifier} to track reuse. */
    public interface Poolable {
        /**
         * Returns the {@link StateVerifier} associated with this object. The same {@link StateVerifier}
         * should always be returned.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * Called to create new objects of a given type when the pool is empty.
     *
     * @param <T> The type of object that will factory will create.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Called whenever an object is returned to the pool to reset any state saved in the object.
     *
     * <p>For example, implementations might clear a List, but on a recycled instance.
     *
     * @param <T> The type of object being reset.
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> build(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Pools of Poolable objects get the shared resetter, which leaves objects untouched.
        return build(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> build(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> Resetter<T> getNoOpResetter() {
        // The unchecked cast holds for any T because the shared resetter never uses its argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    /**
     * @param size Create a non-thread-safe pool with the given maximum size.
     * @param factory Create a factory to use to instantiate new instances of the given type when the
     *                pool is empty.
     * @param <T> The type of object that will be stored in the pool.
     * @return A new non-thread-safe pool satisfying the passed in parameters.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simple(int size, @NonNull Factory<T> factory) {
        // Uses Pools.SimplePool, so it must only be used from one thread.
        return build(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * @param size Create a thread-safe pool with the given maximum size.
     * @param factory Create a factory to use to instantiate new instances of the given type when the
     *                pool is empty.
     * @param <T> The type of object that will be stored in the pool.
     * @return A new thread-safe pool satisfying the passed in parameters.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> threadSafe(
            int size, @NonNull Factory<T> factory) {
        return build(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> threadSafeList() {
        return threadSafeList(DEFAULT_POOL_SIZE);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
        // Released lists are cleared, so an acquired list is always empty. Uses a
        // SynchronizedPool, so it may be shared across threads.
        return build(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    private static final Resetter<Object> EMPTY_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    /**
     * Wraps a Pools.Pool and never returns null from acquire(). It creates from the factory when
     * the pool is empty, and marks Poolable objects as recycled or live.
     */
    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;

        FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // The wrapped pool returns null when it is empty.
            T result = pool.acquire();
            if (result == null) {
                //为null时再new创建
                result = factory.create();
                if (Log.isLoggable(FactoryPools.TAG, Log.VERBOSE)) {
                    // The message is built but not logged.
                    String message = "Created new " + result.getClass();
                }
            }
            // Clears the recycled flag for both new and reused objects.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(/*isRecycled=*/ false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(/*isRecycled=*/ true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
