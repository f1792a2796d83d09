/*
 * Keeps process-wide tables of instrumented objects keyed by the numeric part of their log id,
 * reached through the shared INSTANCE. One table is a skip-list map ordered by id and two are hash
 * maps; all three are concurrent, so they can be updated from several threads. putStream and
 * removeStream work on whichever table is passed to them. TlsInfo reads the cipher suite and the
 * first local and peer certificates of an SSL session.
 */
package app.rpc;

import io.grpc.InternalInstrumented;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class StreamRegistry {

    public static final Logger LOGGER = Logger.getLogger(StreamRegistry.class.getName());
    public static final StreamRegistry INSTANCE = new StreamRegistry();

    public final ConcurrentNavigableMap<Long, InternalInstrumented<Object>> sortedStreams =
        new ConcurrentSkipListMap<>();
    public final ConcurrentMap<Long, InternalInstrumented<Object>> clientStreams =
        new ConcurrentHashMap<>();
    public final ConcurrentMap<Long, InternalInstrumented<Object>> serverStreams =
        new ConcurrentHashMap<>();

    public StreamRegistry() {
        new ConcurrentSkipListMap<>();
        new ConcurrentHashMap<>();
    }

    public static <T extends InternalInstrumented<?>> void putStream(Map<Long, T> streams, T stream) {
        // An object with the same id replaces the earlier entry.
        final T previous = streams.put(stream.getLogId().getId(), stream);
    }

    public static <T extends InternalInstrumented<?>> void removeStream(Map<Long, T> streams, T stream) {
        final T previous = streams.remove(stream.getLogId().getId());
    }

    public static final class TlsInfo {
        public TlsInfo(SSLSession session) {
            final String cipherSuite = session.getCipherSuite();

            final Certificate[] localCerts =
                session.getLocalCertificates();

            final Certificate localCert = localCerts != null ?
                localCerts[0] : null;

            Certificate peerCert = null;
            try {
                final Certificate[] peerCerts =
                    session.getPeerCertificates();
                // Stays null when the peer is unverified; that case is logged at FINE and not
                // rethrown.
                peerCert = peerCerts != null ? peerCerts[0] : null;
            } catch (SSLPeerUnverifiedException e) {
                LOGGER.log(Level.FINE,
                    String.format("Peer cert not available for peerHost=%s",
                        session.getPeerHost()), e);
            }
        }
    }
}
