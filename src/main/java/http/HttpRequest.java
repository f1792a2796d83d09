/*
 * Performs a blocking HTTPS GET and packs the status code and text body into a FooterBinding.
 * buildUrl joins the params map onto the base URL. execute then applies the headers map, connects,
 * reads the whole response, and releases the stream and connection in every case. The constructor
 * starts headers empty, so callers must add entries before execute for them to be sent.
 */
package http;

import android.util.Log;

import core.FooterBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest
{
    public final String url;
    public final Map<String, String> headers;
    public final Map<String, String> params;

    // Appends the parameters as a query string; null values become empty
    public final String buildUrl(final String url, final Map<String, String> params)
    {
        final StringBuilder query = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // An empty params map returns the URL unchanged; params itself must be non-null.
        if (!iterator.hasNext()) {
            return url;
        }
        Map.Entry<String, String> entry = iterator.next();
        query.append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "");
        while (iterator.hasNext()) {
            entry = iterator.next();
            query.append("&").append(entry.getKey()).append("=").append(entry.getValue() != null ? entry.getValue() : "");
        }
        final String queryString = query.toString();
        if (queryString.isEmpty()) {
            return url;
        }
        // For example, "a?x=1" gives "a?x=1&b=2", "a?x=1&" gives "a?x=1&b=2", and "a" gives
        // "a?b=2". Keys and values are appended exactly as given.
        if (url.contains("?")) {
            return url + (!url.endsWith("&") ? "&" + queryString : queryString);
        }
        return url + "?" + queryString;
    }
    
    public FooterBinding execute() throws IOException
    {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        String body = null;
        try {
            final String requestUrl = buildUrl(this.url, this.params);
            final String message = "GET Request URL: " + requestUrl;
            // Level 2 is Log.VERBOSE, so the URL is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Both timeouts are in milliseconds, 10 seconds each.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            // Request properties must be set before connect(), which is why the headers are
            // applied here.
            for (final Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            final int responseCode = httpsURLConnection.getResponseCode();
            // For error status codes HttpURLConnection's getInputStream throws, so the exception
            // propagates and no FooterBinding is returned.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                final char[] cbuf = new char[8192];
                final StringBuilder sb = new StringBuilder();
                // Reads in 8192-char chunks until read returns -1, appending only the chars
                // actually read.
                while (true) {
                    final int read = bufferedReader.read(cbuf);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cbuf, 0, read);
                }
                body = sb.toString();
            }
            return new FooterBinding(responseCode, body, 1);
        }
        finally {
            // Runs on success and on exception alike.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
    
    public HttpRequest(final String url, final Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<String, String>();
    }
}
