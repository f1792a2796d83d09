package http2.headers;

import v9.o0_2;

import y9.d_2;

// Prebuilt header entries used for gRPC requests
public class Http2Headers {
    public static final d_2 SCHEME_HTTPS;
    public static final d_2 SCHEME_HTTP;
    public static final d_2 METHOD_POST;
    public static final d_2 METHOD_GET;
    public static final d_2 CONTENT_TYPE_GRPC;
    public static final d_2 TE_TRAILERS;

    static {
        SCHEME_HTTPS = new d_2(d_2.g, "https");
        SCHEME_HTTP = new d_2(d_2.g, "http");
        METHOD_POST = new d_2(d_2.e, "POST");
        METHOD_GET = new d_2(d_2.e, "GET");
        CONTENT_TYPE_GRPC = new d_2(o0_2.g.a, "application/grpc");
        // gRPC over HTTP/2 requires "te: trailers". This entry uses a plain name string instead of
        // a shared name constant.
        TE_TRAILERS = new d_2("te", "trailers");
    }
}
