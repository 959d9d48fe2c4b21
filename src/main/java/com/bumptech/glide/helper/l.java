package com.bumptech.glide.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.Arrays;

/**
 * Remembers the size a view reports once it has been measured and hands out copies of it.
 */
public class l<T> implements com.bumptech.glide.ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    /**
     * a stays null until onSizeReady() stores a size. b is the pending measuring object and is non-null only
     * until then.
     */
    private a_2 b;
    private int[] a;

    public l() {}

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // Hands out a copy so callers cannot alter the stored size. Returns null before a size is
        // known.
        return a != null ? Arrays.copyOf(a, a.length) : null;
    }

    /**
     * Constructs a new listener that will attempt to get the size of the given {@link View}.
     *
     * @param view The {@link View} to measure.
     */
    public l(@NonNull View view) {
        b = new a_2(view, this);
    }

    /**
     * Only starts measuring when there is no size yet and nothing is pending. Later calls are
     * ignored.
     */
    public void b(@NonNull View view) {
        if (a == null && b == null) {
            b = new a_2(view, this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        a = new int[] { width, height };
        // Once a size is stored, b is dropped, so b() will not start another measurement.
        b = null;
    }

    private static final class a_2 extends ViewTarget<View, Object> {
        a_2(@NonNull View view, @NonNull SizeReadyCallback callback) {
            super(view);
            getSize(callback);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Object> transition) {
            // Do nothing, we don't care what the resource is, just its dimensions.
        }
    }
}
