/*
 * Lets Glide re-read a ByteBuffer from its start. The Factory wraps each buffer it is given in a
 * new rewinder, and rewindAndGet moves that same buffer's position back to zero before returning
 * it, so each read starts at the first byte.
 */
package app.fetch;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    @Override
    public void cleanup() {
        // Nothing to do here.
    }

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(@NonNull ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }
    }


    @NonNull
    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        // Only the position is reset and the limit stays, so a buffer that was read to its end can
        // be read again from 0 up to its old limit.
        buffer.position(0);
        return buffer;
    }

}
