/*
 * Holds fixed HTTP/2 pseudo-header and header entries for gRPC calls, built once in the static
 * initializer so every request can share the same Header instances.
 */
package http2.headers;

import io.grpc.internal.GrpcUtil;

import io.grpc.okhttp.internal.framed.Header;

// Prebuilt header entries used for gRPC requests
public class Http2Headers {
    public static final Header SCHEME_HTTPS;
    public static final Header SCHEME_HTTP;
    public static final Header METHOD_POST;
    public static final Header METHOD_GET;
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header TE_TRAILERS;

    static {
        SCHEME_HTTPS = new Header(Header.TARGET_SCHEME, "https");
        SCHEME_HTTP = new Header(Header.TARGET_SCHEME, "http");
        METHOD_POST = new Header(Header.TARGET_METHOD, "POST");
        METHOD_GET = new Header(Header.TARGET_METHOD, "GET");
        CONTENT_TYPE_GRPC = new Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
        // gRPC over HTTP/2 requires te with value trailers, which says the client accepts trailing
        // headers.
        TE_TRAILERS = new Header("te", "trailers");
    }
}
