/*
 * Serializes a java.util.Date for kotlinx.serialization as one long holding its epoch
 * milliseconds. encodeLong writes the value and decodeLong reads it back, so a round trip keeps
 * millisecond precision.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DateSerializer implements KSerializer<Date> {

  public static final DateSerializer INSTANCE = new DateSerializer();

  /**
   * Declares the value as a primitive LONG, so formats such as JSON write it as a plain number.
   */
  public static final SerialDescriptor descriptor =
      kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("DateSerializer", kotlinx.serialization.descriptors.PrimitiveKind.LONG.INSTANCE);

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Date value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    // The epoch itself is written as 0, and one second after it as 1000.
    encoder.encodeLong(value.getTime());
  }

  @Override
  public Date deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    return new Date(decoder.decodeLong());
  }
}
