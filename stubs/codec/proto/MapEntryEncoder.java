// Stand-in for firebase-encoders-proto's map entry encoder: key as field 1, value as field 2.
package codec.proto;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder<Map.Entry<?, ?>> {
    @Override
    public void encode(Map.Entry<?, ?> entry, ObjectEncoderContext context) throws IOException {
        context.add(ProtoWriter.KEY_FIELD, entry.getKey());
        context.add(ProtoWriter.VALUE_FIELD, entry.getValue());
    }
}
