package com.bumptech.glide.helper;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} so that, after {@link #mark(int)}, reads and skips are limited to
 * the read limit given to the mark.
 *
 * <p>The remaining limit is kept as an int, so the data read after a mark is assumed to stay
 * under {@link Integer#MAX_VALUE}.
 */
public class MarkEnforcingInputStream extends FilterInputStream {
    /**
     * Marker for "no mark set". While availableBytes holds it, reads, skips and available() are not limited.
     */
    private static final int UNSET = Integer.MIN_VALUE;
    /**
     * Value returned for "nothing left", matching the end-of-stream result of InputStream.read().
     */
    private static final int END_OF_STREAM = -1;

    private int availableBytes = UNSET;

    public MarkEnforcingInputStream(@NonNull InputStream in) {
        super(in);
    }

    /**
     * Clamps a request to the remaining limit, e.g. limit 5 and request 8 give 5. Returns -1 once
     * the limit is used up. With no mark, the request passes through unchanged.
     */
    private long getBytesToRead(long byteCount) {
        int localLimit = availableBytes;
        // A limit of zero means nothing may be read any more.
        if (localLimit == 0) {
            return END_OF_STREAM;
        }
        return localLimit == UNSET || byteCount <= localLimit ? byteCount : localLimit;
    }

    /**
     * Takes the bytes actually consumed off the limit. A -1 result (end of stream) is skipped so
     * that it does not raise the limit by one.
     */
    private void updateAvailableBytesAfterRead(long count) {
        if (availableBytes != UNSET && count != END_OF_STREAM) {
            availableBytes -= (int) count;
        }
    }

    /** Implemented to return 0 if there is no bytes remaining under the limit to be read. */
    @Override
    public int available() throws IOException {
        return availableBytes == UNSET ? super.available() : Math.min(availableBytes, super.available());
    }

    /** Updates the limit of bytes that can be read to readLimit and implements {@link #mark(int)}. */
    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Set after super.mark(), so the limit counts from the marked position.
        this.availableBytes = readLimit;
    }

    /** Implemented to return -1 if there is no bytes remaining under the limit to be read. */
    @Override
    public int read() throws IOException {
        int byteCount = (int) getBytesToRead(1);
        if (byteCount == END_OF_STREAM) {
            return END_OF_STREAM;
        }
        int read = super.read();
        updateAvailableBytesAfterRead(1);
        return read;
    }

    /** Implemented to reset the current limit. */
    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // After reset the stream is unlimited again until the next mark.
        availableBytes = UNSET;
    }

    /** Implemented to skip only the remaining available data under the limit. */
    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = getBytesToRead(byteCount);
        if (byteCount == END_OF_STREAM) {
            // skip() reports a count of bytes, so a spent limit gives 0 rather than -1.
            return 0;
        }
        long skipped = super.skip(byteCount);
        updateAvailableBytesAfterRead(skipped);
        return skipped;
    }

    /**
     * Implemented to return -1 if there is no bytes remaining under the limit before reading any
     * bytes. If after clamping count to the limit bytes remain, the reads as many of them as it can
     * and then updates the limit.
     */
    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) getBytesToRead(byteCount);
        if (byteCount == END_OF_STREAM) {
            return END_OF_STREAM;
        }
        int read = super.read(buffer, byteOffset, byteCount);
        updateAvailableBytesAfterRead(read);
        return read;
    }
}
