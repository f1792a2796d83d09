/*
 * Models an HTTP URL built from a UrlBuilder. The constructor resolves an unset port to the
 * scheme's default, percent-decodes the path segments and freezes the builder's rendered text as
 * url. That one string drives equals, hashCode and toString, so two instances match exactly when
 * their text matches.
 */
package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

public final class HttpUrl {

    /**
     * Host name or address.
     */
    public final String host;

    /**
     * Decoded path segments.
     */
    public final List<String> pathSegments;

    /**
     * Canonical URL.
     */
    public final String url;

    /**
     * Explicit port, or the scheme's default port.
     */
    public final int port;

    public HttpUrl(UrlBuilder builder) {
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);

        this.host = builder.host;
        int builderPort = builder.port;
        // -1 marks an unset port; for a scheme defaultPort does not know, the result is also -1.
        this.port = builderPort == -1 ? defaultPort(builder.scheme) : builderPort;
        // Segments are decoded with plusAsSpace false, so a '+' in a path stays a '+'.
        this.pathSegments = decodeAll(builder.pathSegments, false);

        // Rendered from the builder's raw segments rather than the decoded list, so escapes stay
        // in url.
        this.url = builder.toString();
    }

    public final List<String> decodeAll(List<String> stringList, boolean plusAsSpace) {
        ArrayList arrayList = new ArrayList(stringList.size());
        for (String str : stringList) {
            arrayList.add(str != null ? percentDecode(str, 0, str.length(), plusAsSpace) : null);
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Scans encoded from pos up to limit for '%' (or '+' when plusAsSpace); if neither appears the
     * substring is returned as is, otherwise the text before it is copied and the rest is rebuilt
     * byte by byte, then read back as UTF-8.
     */
    public static String percentDecode(String encoded, int pos, int limit, boolean plusAsSpace) {
        for (int i = pos; i < limit; i++) {
            char c = encoded.charAt(i);
            if (c == '%' || (c == '+' && plusAsSpace)) {
                Buffer out = new Buffer();
                out.writeUtf8(encoded, pos, i);
                for (int c2; i < limit; i += Character.charCount(c2)) {
                    c2 = encoded.codePointAt(i);
                    // An escape needs two characters after '%' before limit; a trailing '%' or one
                    // followed by non-hex characters, as in "%zz", falls through and is copied
                    // literally.
                    if (c2 == '%' && i + 2 < limit) {
                        int d1 = hexDigitToInt(encoded.charAt(i + 1));
                        int d2 = hexDigitToInt(encoded.charAt(i + 2));
                        if (d1 != -1 && d2 != -1) {
                            // High digit shifted four bits plus low digit: "%4F" gives 4*16+15 =
                            // 79.
                            out.writeByte((d1 << 4) + d2);
                            i += 2;
                            continue;
                        }
                    } else if (c2 == '+' && plusAsSpace) {
                        out.writeByte(' ');
                        continue;
                    }
                    out.writeUtf8CodePoint(c2);
                }
                return out.readUtf8();
            }
        }
        return encoded.substring(pos, limit);
    }

    public static int hexDigitToInt(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 'A') + 10;
    }

    /**
     * Only "http" (80) and "https" (443) are known; any other scheme gives -1, and a null scheme
     * throws.
     */
    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        }
        if (scheme.equals("https")) {
            return 443;
        }
        return -1;
    }

    @Override public boolean equals(Object o) {
        return o instanceof HttpUrl && ((HttpUrl) o).url.equals(url);
    }

    @Override public int hashCode() {
        return url.hashCode();
    }

    @Override public String toString() {
        return url;
    }

    public static final class UrlBuilder {
        public String scheme;
        public String host;
        public int port = -1;
        public final List<String> pathSegments = new ArrayList<>();

        public UrlBuilder() {
            pathSegments.add("");
        }

        @Override public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(scheme);
            result.append("://");

            // A host containing a colon is taken as IPv6 and bracketed, so "::1" renders as
            // "[::1]"; scheme and host must be non-null here.
            if (host.indexOf(':') != -1) {
                // Host is an IPv6 address.
                result.append('[');
                result.append(host);
                result.append(']');
            } else {
                result.append(host);
            }

            int effectivePort = port;
            if (effectivePort == -1) {
                effectivePort = defaultPort(scheme);
            }
            // The port is written only when it differs from the default, so https with 443 or -1
            // shows none, while http with 8080 shows ":8080".
            if (effectivePort != defaultPort(scheme)) {
                result.append(':');
                result.append(effectivePort);
            }

            List<String> pathSegments = this.pathSegments;
            for (int i = 0, size = pathSegments.size(); i < size; i++) {
                result.append('/');
                result.append(pathSegments.get(i));
            }

            return result.toString();
        }
    }
}
