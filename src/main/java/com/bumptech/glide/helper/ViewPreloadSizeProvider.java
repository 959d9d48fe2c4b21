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
public class ViewPreloadSizeProvider<T> implements com.bumptech.glide.ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {

    /**
     * size stays null until onSizeReady() stores a size. viewTarget is the pending measuring object and is non-null only
     * until then.
     */
    private SizeViewTarget viewTarget;
    private int[] size;

    public ViewPreloadSizeProvider() {}

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T item, int width, int height) {
        // Hands out a copy so callers cannot alter the stored size. Returns null before a size is
        // known.
        return size != null ? Arrays.copyOf(size, size.length) : null;
    }

    /**
     * Constructs a new listener that will attempt to get the size of the given {@link View}.
     *
     * @param view The {@link View} to measure.
     */
    public ViewPreloadSizeProvider(@NonNull View view) {
        viewTarget = new SizeViewTarget(view, this);
    }

    /**
     * Only starts measuring when there is no size yet and nothing is pending. Later calls are
     * ignored.
     */
    public void setView(@NonNull View view) {
        if (size == null && viewTarget == null) {
            viewTarget = new SizeViewTarget(view, this);
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        size = new int[] { width, height };
        // Once a size is stored, viewTarget is dropped, so setView() will not start another measurement.
        viewTarget = null;
    }

    private static final class SizeViewTarget extends ViewTarget<View, Object> {
        SizeViewTarget(@NonNull View view, @NonNull SizeReadyCallback callback) {
            super(view);
            getSize(callback);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Object> transition) {
            // Do nothing, we don't care what the resource is, just its dimensions.
        }
    }
}
