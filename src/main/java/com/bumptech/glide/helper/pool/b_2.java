package com.bumptech.glide.helper.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether or not an object has been released, reused, or is otherwise invalid.
 */
public abstract class b_2 {
    /**
     * Always false, so a() always returns the plain c_2 tracker.
     */
    private static final boolean a = false;

    /**
     * Returns a new {@link b_2}.
     *
     * <p>The newly returned {@link b_2} may be more expensive to use and check than usual if
     * debug is enabled.
     */
    @NonNull
    public static b_2 a() {
        if (a) {
            return new b_3();
        } else {
            return new c_2();
        }
    }

    /**
     * The private constructor keeps all subclasses inside this class.
     */
    private b_2() { }

    /**
     * If the state associated with this {@link b_2} is marked as recycled, throws an {@link
     * IllegalStateException}.
     *
     * @throws IllegalStateException if the state associated with this {@link b_2} is marked
     *                               as recycled.
     */
    public abstract void c();

    /**
     * Sets whether or not this object has been recycled.
     *
     * @param isRecycled If set, future calls to {@link #c()} will throw an {@link
     *                   IllegalStateException}.
     */
    abstract void b(boolean isRecycled);

    /**
     * Records an exception when the object is released, so a later c() failure carries the stack
     * of that release as its cause.
     */
    private static class b_3 extends b_2 {
        /**
         * volatile so that a release on one thread is seen by c() on another.
         */
        private volatile RuntimeException b;

        b_3() {
            super();
        }

        @Override
        void b(boolean isRecycled) {
            if (isRecycled) {
                b = new RuntimeException("Released");
            } else {
                b = null;
            }
        }

        @Override
        public void c() {
            if (b != null) {
                throw new IllegalStateException("Already released", b);
            }
        }
    }

    private static class c_2 extends b_2 {
        /**
         * volatile for the same cross-thread visibility as in b_3.
         */
        private volatile boolean b;

        c_2() {
            super();
        }

        @Override
        public void b(boolean isRecycled) {
            this.b = isRecycled;
        }

        @Override
        public void c() {
            if (b) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
