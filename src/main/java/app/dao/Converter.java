/*
 * Holds conversion helpers on a single shared instance that is also reachable through the
 * interface's Companion field. A nullable epoch-millisecond Long becomes a Date, and a nullable
 * string becomes a UUID. Lists of strings go to and from JSON text through kotlinx.serialization's
 * default Json instance.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public interface Converter<T, DbT, NetT> {

  TypeConverters Companion = TypeConverters.INSTANCE;

  final class TypeConverters {

    public static final TypeConverters INSTANCE = new TypeConverters();

    /**
     * Null gives null; otherwise the value is read as milliseconds since the epoch, so 0 gives the
     * epoch instant.
     */
    public final Date toDate(Long timestamp) {
      if (timestamp == null) {
        return null;
      }

      long lng = timestamp;
      Date date = new Date(lng);

      return date;
    }

    public final UUID toUuid(String uuid) {
      if (uuid == null) {
        return null;
      }

      try {
        return UUID.fromString(uuid);
      } catch (IllegalArgumentException exception) {
        return null;
      }
    }

    public final String toJsonString(List<String> listOfStrings) {
      Intrinsics.checkNotNullParameter(listOfStrings, "listOfStrings");
      Json json = Json.Default;
      // Writes a JSON array of strings, e.g. the list a, b becomes ["a","b"]; fromJsonString reads
      // that text back.
      return json.encodeToString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), listOfStrings);
    }

    public final List<String> idsOrDefault(List<String> ids, String previous) {
      Intrinsics.checkNotNullParameter(ids, "ids");
      if (!ids.isEmpty()) {
        // A non-empty list is returned as it is, without a copy.
        return ids;
      }
      // An empty list becomes a one-element list holding previous, e.g. an empty list with "x"
      // gives ["x"].
      return CollectionsKt.listOf(previous);
    }

    public final List<String> fromJsonString(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      Json json = Json.Default;
      // Fails with an exception when the text is not a JSON array of strings.
      return json.decodeFromString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), string);
    }
  }
}
