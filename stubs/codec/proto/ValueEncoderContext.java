// Stand-in for firebase-encoders-proto's value encoder context: a value encoder writes one value
// into the field ProtoWriter set, through ProtoWriter.
package codec.proto;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    /**
     * These fields are never reset in this stub, so the caller sets field and clears encoded
     * before each value. The library's context does this in its own reset step.
     */
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;
    private final ProtoWriter writer;

    public ValueEncoderContext(ProtoWriter writer) {
        this.writer = writer;
    }

    private ValueEncoderContext write(Object value) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        return write(value);
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        return write(value);
    }
}
