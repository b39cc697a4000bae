/*
 * Encodes a Glide bitmap resource into a byte-array resource. The only constructor fixes the
 * format at JPEG and the quality at 100.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

/**
 * Transcodes a {@link Bitmap} to a byte array using {@link
 * Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public final class BitmapToBytesTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    public final int quality;

    public BitmapToBytesTranscoder() {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        // The options argument plays no part in the encoding.
        bitmap.compress(compressFormat, quality, os);
        // The source resource is recycled as soon as its pixels are encoded, so the caller must
        // not use it after this call.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
