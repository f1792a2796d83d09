package app.dao;

import j1.w_2;

import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a Date as its getTime milliseconds and reads a Date back from them, so round trips keep
 * millisecond precision.
 */
public final class DateSerializer implements KSerializer<Date> {

  public static final DateSerializer INSTANCE = new DateSerializer();

  public static final SerialDescriptor descriptor =
      kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Date value) {
    w_2.g(encoder, "encoder");
    // Null dates are refused rather than encoded.
    w_2.g(value, "value");
    encoder.encodeLong(value.getTime());
  }

  @Override
  public Date deserialize(Decoder decoder) {
    w_2.g(decoder, "decoder");
    return new Date(decoder.decodeLong());
  }
}
