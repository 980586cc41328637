package codec.proto;

import java.io.OutputStream;

/**
 * Discards every byte and only tallies how many would have been written, so a payload can be
 * measured before it is emitted.
 */
public final class CountingOutputStream extends OutputStream {
    public long count = 0;

    @Override
    public final void write(int i) {
        count += 1;
    }

    /**
     * Ignores the input entirely and just increments the byte count.
     */
    @Override
    public final void write(byte[] bytes) {
        count += bytes.length;
    }

    /**
     * Ignores the input entirely and just increments the byte count.
     */
    @Override
    public final void write(byte[] bytes, int offset, int length) {
        // This will still raise for invalid inputs.
        if (offset < 0 || offset > bytes.length
          || length < 0 || (offset + length) > bytes.length
          || ((offset + length) < 0)) {
            throw new IndexOutOfBoundsException();
        }

        this.count += length;
    }
}
