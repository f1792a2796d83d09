package app.dao;

import j1.w_2;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public interface Converter<T, DbT, NetT> {

  TypeConverters Companion = TypeConverters.INSTANCE;

  final class TypeConverters {

    public static final TypeConverters INSTANCE = new TypeConverters();

    /**
     * Null maps to null. Otherwise the value is epoch milliseconds, so 0 gives the epoch start.
     */
    public final Date toDate(Long timestamp) {
      if (timestamp == null) {
        return null;
      }

      long lng = timestamp;
      Date date = new Date(lng);

      return date;
    }

    /**
     * Text that is not a valid UUID also yields null instead of throwing.
     */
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

    /**
     * Stores the list as JSON text, and fromJsonString turns it back.
     */
    public final String toJsonString(List<String> listOfStrings) {
      w_2.g(listOfStrings, "listOfStrings");
      eb.a_2 json = eb.a_2.d;
      fa.w_2.G(oa.r_2.a);
      return json.b(fa.w_2.a(db.a1_2.a), listOfStrings);
    }

    /**
     * A non-empty list is returned as is. Only an empty one falls back to a list built from
     * previous.
     */
    public final List<String> idsOrDefault(List<String> ids, String previous) {
      w_2.g(ids, "ids");
      if (!ids.isEmpty()) {
        return ids;
      }
      return h5.k_2.q(previous);
    }

    public final List<String> fromJsonString(String string) {
      w_2.g(string, "string");
      eb.a_2 json = eb.a_2.d;
      fa.w_2.G(oa.r_2.a);
      return json.a(fa.w_2.a(db.a1_2.a), string);
    }
  }
}
