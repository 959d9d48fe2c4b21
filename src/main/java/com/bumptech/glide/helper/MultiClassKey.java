package com.bumptech.glide.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Key made of two classes and an optional third one. */
public class MultiClassKey {
    /**
     * first and second are dereferenced by equals() and hashCode(). A key built with the no-arg
     * constructor must be filled through set() before it is used.
     */
    private Class<?> first;
    private Class<?> second;

    private Class<?> third;

    public MultiClassKey() {}

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
        set(first, second);
    }

    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        set(first, second, third);
    }

    public void set(@NonNull Class<?> first, @NonNull Class<?> second) {
        this.set(first, second, null);
    }

    /**
     * Fields can be replaced after construction. Changing a key that is already stored in a
     * hash-based collection changes its hash.
     */
    public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) {
            return false;
        }
        if (!second.equals(that.second)) {
            return false;
        }
        return com.bumptech.glide.util.Util.bothNullOrEqual(third, that.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third class adds 0, so (A, B) and (A, B, null) hash alike.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + first + ", second=" + second + '}';
    }
}
