/*
 * Holds a non-null byte array as a Glide Resource: the array is checked once in the constructor
 * and handed back as is by get. Its size is the array length, and recycle frees nothing.
 */
package app.fetch;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A {@link Resource} wrapping a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
