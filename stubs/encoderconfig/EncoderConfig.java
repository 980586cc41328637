// Stand-in for firebase-encoders' EncoderConfig as the protobuf encoder copy names it (no member is
// called; the served one asks for encoder registration the copy does not have).
package encoderconfig;

public interface EncoderConfig<T extends EncoderConfig<T>> {
}
