// Stand-in for firebase-encoders' ObjectEncoder in the form the protobuf encoder copy (codec/proto)
// calls it; the served one takes another context type.
package encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T obj, ObjectEncoderContext context) throws IOException;
}
