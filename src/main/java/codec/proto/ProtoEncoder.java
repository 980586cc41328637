/*
 * Serializes an object to protobuf bytes by running the ObjectEncoder registered for its class
 * against a new ProtoWriter over the output stream. The writer gets the same encoder maps and
 * fallback, so nested fields resolve the same way as the top-level object. A null object writes
 * nothing.
 */
package codec.proto;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;

import encoderconfig.EncoderConfig;
import encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * ProtoEncoder encodes a given encodable payload to protobuf format.
 */
public final class ProtoEncoder {
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtoEncoder(
      HashMap<Class<?>, ObjectEncoder<?>> objectEncoders,
      HashMap<Class<?>, ValueEncoder<?>> valueEncoders,
      DefaultFallbackEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Encoder configuration holding the default fallback encoder.
   */
  public static final class ProtoDefaults implements EncoderConfig<ProtoDefaults> {
    /**
     * One shared fallback instance serves as the default for every encoder configured this way.
     */
    public static final DefaultFallbackEncoder DEFAULT =
        new DefaultFallbackEncoder();
  }

  public final void encode(Object obj, ByteArrayOutputStream output) throws IOException {
    // A new writer is made per call, so no stream or context state carries over between encodings.
    ProtoWriter writer = new ProtoWriter(
        output, objectEncoders, valueEncoders, fallbackEncoder);
    if (obj != null) {
      // The lookup uses the exact runtime class, so a subclass of a registered type is not matched
      // and raises EncodingException.
      ObjectEncoder<Object> encoder =
          (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
      if (encoder == null) {
        throw new EncodingException("No encoder for " + obj.getClass());
      }
      encoder.encode(obj, writer);
    }
  }
}
