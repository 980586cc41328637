/*
 * Writes protobuf wire format to a stream for object encoders, which call add, addInt32, addLong
 * and addBoolean per field. Field numbers come from the Protobuf entry in each FieldDescriptor's
 * properties, read as ProtobufTag. encodeValue dispatches on type: strings and bytes become
 * length-delimited, doubles and floats fixed little-endian, other numbers varints, collections and
 * maps repeated records, other objects nested or value-encoded. A nested message is encoded twice,
 * first into a counting stream to learn its length, so out is mutable state that encodeNested
 * swaps and restores.
 */
package codec.proto;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ProtoWriter implements ObjectEncoderContext {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  /**
   * A single context serves every ValueEncoder call; encodeValue resets its fields before each
   * use.
   */
  public final ValueEncoderContext entryContext = new ValueEncoderContext(this);

  public OutputStream out;

  public ProtoWriter(
      ByteArrayOutputStream output,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.out = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
    return encodeValue(field, obj, true);
  }

  @Override
  public final ObjectEncoderContext addInt32(FieldDescriptor field, int value) throws IOException {
    encodeIntField(field, value, true);
    return this;
  }

  @Override
  public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
    // A zero long writes nothing at all, matching the protobuf default.
    if (value != 0) {
      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      int fieldNumber = ((ProtobufTag) protobuf).tag;

      // The key is the field number shifted left by 3 with wire type 0; field 3 gives key 24
      // (0x18).
      writeVarInt32(fieldNumber << 3);  // wire type is always 0 for varint
      writeVarInt64(value);
    }
    return this;
  }

  @Override
  public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
    encodeIntField(field, value ? 1 : 0, true);
    return this;
  }

  public final void encodeIntField(
      FieldDescriptor field, int value, boolean skipDefaults) throws IOException {
    // Example: addBoolean(false) passes 0 with skipDefaults true, so no bytes are written.
    if (skipDefaults && value == 0) {
      return;
    }
    Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    int fieldNumber = ((ProtobufTag) protobuf).tag;
    writeVarInt32(fieldNumber << 3);  // wire type is always 0 for varint
    // writeVarInt32 treats the int as unsigned, so -1 is written as five bytes.
    writeVarInt32(value);
  }

  /**
   * Write the given value into the stream, except if it is null.
   */
  public final ProtoWriter encodeValue(
      FieldDescriptor field, Object obj, boolean skipDefaults) throws IOException {
    if (obj == null) {
      return this;
    }
    // Collection elements are encoded one at a time, with `skipDefaults` forced to false.
    if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (skipDefaults && charSequence.length() == 0) {
        return this;
      }
      String s = charSequence.toString();
      // The length prefix counts UTF-8 bytes, not characters; "é" has length 2 here.
      byte[] byteArray = s.getBytes(UTF_8);

      // Wire type 2 marks a length-delimited record; field 1 with "hi" gives 0x0A 0x02 'h' 'i'.
      writeVarInt32((getFieldNumber(field) << 3) | 2);

      writeVarInt32(byteArray.length);
      out.write(byteArray);
    } else if (obj instanceof Collection) {
      for (Object el : (Collection<?>) obj) {
        // Each element becomes its own record under the same field number, so an empty string
        // element still writes a key and a zero length.
        encodeValue(field, el, false);
      }
    } else if (obj instanceof Map) {
      for (Map.Entry<?, ?> el : ((Map<?,?>) obj).entrySet()) {
        // Each map entry goes through MAP_ENTRY_ENCODER as a nested record, and empty entries are
        // not dropped.
        encodeNested(MAP_ENTRY_ENCODER, field, el, false);
      }
    } else if (obj instanceof Double) {
      double d = ((Double) obj).doubleValue();
      // Because -0.0 == 0.0, negative zero is also skipped.
      if (skipDefaults && d == 0.0) {
        return this;
      }
      // Wire type 1 is fixed 64-bit: the key is followed by eight little-endian bytes.
      writeVarInt32((getFieldNumber(field) << 3) | 1);
      out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    } else if (obj instanceof Float) {
      float f = ((Float) obj).floatValue();
      if (skipDefaults && f == 0.0f) {
        return this;
      }
      // Wire type 5 is fixed 32-bit: the key is followed by four little-endian bytes.
      writeVarInt32((getFieldNumber(field) << 3) | 5);
      out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
    } else if (obj instanceof Number) {
      // Other Number types are widened with longValue, so Integer -1 becomes a ten-byte varint.
      long l = ((Number) obj).longValue();
      if (skipDefaults && l == 0) {
        return this;
      }
      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      int fieldNumber = ((ProtobufTag) protobuf).tag;
      writeVarInt32(fieldNumber << 3);  // wire type is always 0 for varint
      writeVarInt64(l);
    } else if (obj instanceof Boolean) {
      boolean b = ((Boolean) obj).booleanValue();
      // Unlike enums below, booleans honour skipDefaults, so false inside a collection writes a
      // zero.
      encodeIntField(field, b ? 1 : 0, skipDefaults);
    } else if (obj instanceof byte[]) {
      byte[] byteArray = (byte[]) obj;
      if (skipDefaults && byteArray.length == 0) {
        return this;
      }
      writeVarInt32((getFieldNumber(field) << 3) | 2);

      writeVarInt32(byteArray.length);
      out.write(byteArray);
    } else {
      // Resolution order for other objects: exact-class object encoder, then value encoder,
      // ProtoEnum, Enum, and finally the fallback.
      ObjectEncoder encoder =
          objectEncoders.get(obj.getClass());
      if (encoder != null) {
        encodeNested(encoder, field, obj, skipDefaults);
      } else {
        ValueEncoder valueEncoder =
            valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          entryContext.encoded = false; // reset
          entryContext.field = field;
          entryContext.skipDefault = skipDefaults;
          valueEncoder.encode(obj, entryContext);
        } else if (obj instanceof ProtoEnum) {
          // skipDefaults is forced to true, so an enum whose number is 0 is dropped even inside a
          // collection.
          encodeIntField(field, ((ProtoEnum)obj).getNumber(), true);
        } else if (obj instanceof Enum) {
          // A plain enum is written as its ordinal, so reordering its constants changes the
          // encoded values.
          encodeIntField(field, ((Enum<?>)obj).ordinal(), true);
        } else {
          encodeNested(fallbackEncoder, field, obj, skipDefaults);
        }
      }
    }
    return this;
  }

  /**
   * Writes the object as a length-delimited nested message, measuring its size first.
   */
  public final void encodeNested(
      ObjectEncoder encoder,
      FieldDescriptor field, Object obj, boolean skipDefaults) throws IOException {
    long payloadLength;
    // First pass: out is pointed at a counter so the payload size is known before the length
    // prefix is written.
    try (CountingOutputStream counter = new CountingOutputStream()) {
      OutputStream old = out;
      out = counter;
      try {
        encoder.encode(obj, this);
      } finally {
        // Restoring in finally keeps later writes on the real stream even if the encoder throws.
        out = old;
      }
      payloadLength = counter.count;
    }
    // An empty nested message is omitted only when skipping defaults; inside collections a key and
    // a zero length are still written.
    if (skipDefaults && payloadLength == 0) {
      return;
    }
    writeVarInt32((getFieldNumber(field) << 3) | 2);
    writeVarInt64(payloadLength);
    // The encoder runs a second time for real output, so it must produce as many bytes as in the
    // counting pass or the length prefix will be wrong.
    encoder.encode(obj, this);
  }

  /**
   * Writes an unsigned varint.
   */
  public final void writeVarInt32(int value) throws IOException {
    while (true) {
      // Example: 300 writes (300 & 0x7F) | 0x80 = 0xAC, then 300 >>> 7 = 2 fits in seven bits and
      // writes 0x02.
      if ((value & ~0x7F) == 0) {
        out.write(value);
        return;
      } else {
        int b = (value & 0x7F) | 0x80;
        out.write(b);
        // The unsigned shift makes negative values terminate after at most five bytes.
        value >>>= 7;
      }
    }
  }

  public final void writeVarInt64(long value) throws IOException {
    while (true) {
      // Same scheme for 64 bits: at most ten bytes, and any negative value takes all ten.
      if ((value & ~0x7FL) == 0) {
        out.write((int) value);
        return;
      } else {
        // Casting to int keeps the low bits, of which only the lowest seven are sent per byte.
        int b = ((int) value & 0x7F) | 0x80;
        out.write(b);
        value >>>= 7;
      }
    }
  }

  /**
   * Throws EncodingException for a field without a Protobuf entry; the tag is read through the
   * ProtobufTag cast.
   */
  public static int getFieldNumber(FieldDescriptor field) {
    Protobuf protobuf =
        (Protobuf) field.properties.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufTag) protobuf).tag;
  }

  /**
   * Fixed descriptors for map entry records, with the key tagged 1 and the value tagged 2.
   */
  public static final FieldDescriptor KEY_FIELD =
      new FieldDescriptor(Collections.singletonMap(Protobuf.class, new ProtobufTag(1)), "key");

  public static final FieldDescriptor VALUE_FIELD =
      new FieldDescriptor(Collections.singletonMap(Protobuf.class, new ProtobufTag(2)), "value");

  /**
   * Used to encode map entries.
   */
  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder();
}
