/*
 * Android TLS platform for OkHttp. At construction it builds a list of socket adapters in a fixed
 * order: the platform's own adapter (API 29 and up), then standard, Conscrypt and BouncyCastle
 * adapters wrapped in delegating adapters. Only the adapters that report themselves supported are
 * kept. configureTlsSocket and getSelectedProtocol both use the first kept adapter whose
 * matchesSocket accepts the socket, so list order sets the priority. Cleartext checks go to
 * NetworkSecurityPolicy. Chain cleaning uses X509TrustManagerExtensions when the trust manager
 * accepts it, and otherwise a cleaner built from trust roots.
 */
package app.network.tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import app.network.adapter.AndroidCertificateChainCleaner;
import app.alpn.AndroidSocketAdapter;
import app.alpn.BouncyCastleSocketAdapter;
import app.alpn.ConscryptSocketAdapter;
import app.network.adapter.DelegatingSocketAdapter;
import app.alpn.SocketAdapter;
import app.network.adapter.StandardAdapterFactory;
import app.network.adapter.StandardSocketAdapter;
import app.network.certs.ChainCleaner;
import app.network.certs.TrustRootChainCleaner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
    public static final Companion companion = new Companion(null);
    /**
     * Computed once at class load: true only on Android with SDK 29 or higher.
     */
    public static final boolean supportsModernTls;
    /**
     * Filled only by the constructor, in the order of the candidates array.
     */
    public final ArrayList<SocketAdapter> providers;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Platform.companion.getClass();
        supportsModernTls = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public AndroidPlatform() {
        SocketAdapter[] candidates = new SocketAdapter[4];
        AndroidSocketAdapter.companion.getClass();
        Platform.companion.getClass();
        // On non-Android runtimes, or below SDK 29, this slot holds null instead of an adapter.
        candidates[0] = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new AndroidSocketAdapter() : null;
        StandardSocketAdapter.companion.getClass();
        StandardAdapterFactory standardFactory = StandardSocketAdapter.factory;
        candidates[1] = new DelegatingSocketAdapter(standardFactory);
        ConscryptSocketAdapter.companion.getClass();
        DelegatingSocketAdapter.Factory conscryptFactory = ConscryptSocketAdapter.factory;
        candidates[2] = new DelegatingSocketAdapter(conscryptFactory);
        BouncyCastleSocketAdapter.companion.getClass();
        DelegatingSocketAdapter.Factory bouncyCastleFactory = BouncyCastleSocketAdapter.factory;
        candidates[3] = new DelegatingSocketAdapter(bouncyCastleFactory);
        ArrayList list = nd.i_2.g(candidates);
        // Keep only the adapters that are available at runtime.
        ArrayList<SocketAdapter> supported = new ArrayList<>();
        for (Object candidate : list) {
            if (((SocketAdapter) candidate).isSupported()) {
                supported.add((SocketAdapter) candidate);
            }
        }
        // The list may end up empty; configureTlsSocket then changes nothing, and
        // getSelectedProtocol returns null.
        this.providers = supported;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // NetworkSecurityPolicy.isCleartextTrafficPermitted(String) needs API 24, which is why the
        // NewApi lint check is suppressed.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void configureTlsSocket(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator<SocketAdapter> it = this.providers.iterator();
        SocketAdapter match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SocketAdapter next = it.next();
            // The scan stops at the first match, so later adapters are not consulted even if they
            // would also match.
            if (next.matchesSocket(sslSocket)) {
                match = next;
                break;
            }
        }
        SocketAdapter socketAdapter = match;
        // When no adapter matches, the socket is left as it is and nothing is reported.
        if (socketAdapter != null) {
            socketAdapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Iterator<SocketAdapter> it = this.providers.iterator();
        SocketAdapter match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SocketAdapter next = it.next();
            if (next.matchesSocket(sslSocket)) {
                match = next;
                break;
            }
        }
        SocketAdapter socketAdapter = match;
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        // Null is returned when no adapter claims this socket.
        return null;
    }

    @Override
    public final ChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        AndroidCertificateChainCleaner.companion.getClass();
        ChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            // Unsupported trust manager; the fallback cleaner is used below.
        }
        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }
        // The fallback builds a cleaner from the trust roots that Platform.buildTrustRoots
        // extracts from the same trust manager.
        return cleaner == null ? new TrustRootChainCleaner(buildTrustRoots(trustManager)) : cleaner;
    }
}
