/*
 * Encodes one plain object through ProtoEncoder with a hand-written ObjectEncoder registered for
 * its class, and checks the exact bytes written. Each FieldDescriptor carries a Protobuf
 * annotation holding its tag, which gives the field its number on the wire, and the lambda adds
 * the fields in the order the bytes must appear.
 */
package codec.proto;

import static org.junit.Assert.assertArrayEquals;

import com.google.firebase.encoders.proto.Protobuf;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtoEncoderTest {

    /**
     * Fixed field values keep the expected bytes constant from run to run.
     */
    static final class Quake {
        final String place = "hi";
        final int depth = 150;
        final long skipped = 0;
        final Map<String, Long> counts = Collections.singletonMap("a", 1L);
    }

    /**
     * Builds a descriptor whose only annotation is a Protobuf tag, keyed by the annotation class
     * so the encoder can look it up.
     */
    private static FieldDescriptor field(String name, int tag) {
        return new FieldDescriptor(Collections.singletonMap(Protobuf.class, new ProtobufTag(tag)), name);
    }

    @Test
    public void encodesAnAnnotatedObjectToProtobufBytes() throws Exception {
        FieldDescriptor place = field("place", 1), depth = field("depth", 2), counts = field("counts", 3);
        FieldDescriptor skipped = field("skipped", 4);
        HashMap<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        // The encoder chains the context's add calls, so the fields are written in exactly this
        // order.
        encoders.put(Quake.class, (ObjectEncoder<Quake>) (quake, context) ->
                context.add(place, quake.place).addInt32(depth, quake.depth).addLong(skipped, quake.skipped)
                        .add(counts, quake.counts));
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        // The encoder map is keyed by class, so the Quake instance finds the lambda above.
        new ProtoEncoder(encoders, new HashMap<>(), ProtoEncoder.ProtoDefaults.DEFAULT).encode(new Quake(), out);

        // "hi" as field 1, 150 as a varint in field 2, nothing for the zero field 4, and the map
        // entry as a nested message in field 3 (key 1, value 2)
        assertArrayEquals(new byte[] {0x0A, 2, 'h', 'i', 0x10, (byte) 0x96, 0x01, 0x1A, 5, 0x0A, 1, 'a', 0x10, 1},
                out.toByteArray());
    }
}
