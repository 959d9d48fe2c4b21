package com.bumptech.glide.helper.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether or not an object has been released, reused, or is otherwise invalid.
 */
public abstract class StateVerifier {
    /**
     * Always false, so newInstance() always returns the plain DefaultStateVerifier tracker.
     */
    private static final boolean DEBUG = false;

    /**
     * Returns a new {@link StateVerifier}.
     *
     * <p>The newly returned {@link StateVerifier} may be more expensive to use and check than usual if
     * debug is enabled.
     */
    @NonNull
    public static StateVerifier newInstance() {
        if (DEBUG) {
            return new DebugStateVerifier();
        } else {
            return new DefaultStateVerifier();
        }
    }

    /**
     * The private constructor keeps all subclasses inside this class.
     */
    private StateVerifier() { }

    /**
     * If the state associated with this {@link StateVerifier} is marked as recycled, throws an {@link
     * IllegalStateException}.
     *
     * @throws IllegalStateException if the state associated with this {@link StateVerifier} is marked
     *                               as recycled.
     */
    public abstract void throwIfRecycled();

    /**
     * Sets whether or not this object has been recycled.
     *
     * @param isRecycled If set, future calls to {@link #throwIfRecycled()} will throw an {@link
     *                   IllegalStateException}.
     */
    abstract void setRecycled(boolean isRecycled);

    /**
     * Records an exception when the object is released, so a later throwIfRecycled() failure carries the stack
     * of that release as its cause.
     */
    private static class DebugStateVerifier extends StateVerifier {
        /**
         * volatile so that a release on one thread is seen by throwIfRecycled() on another.
         */
        private volatile RuntimeException recycledAtStackTraceException;

        DebugStateVerifier() {
            super();
        }

        @Override
        void setRecycled(boolean isRecycled) {
            if (isRecycled) {
                recycledAtStackTraceException = new RuntimeException("Released");
            } else {
                recycledAtStackTraceException = null;
            }
        }

        @Override
        public void throwIfRecycled() {
            if (recycledAtStackTraceException != null) {
                throw new IllegalStateException("Already released", recycledAtStackTraceException);
            }
        }
    }

    private static class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile for the same cross-thread visibility as in DebugStateVerifier.
         */
        private volatile boolean isReleased;

        DefaultStateVerifier() {
            super();
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
