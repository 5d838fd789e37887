/*
 * Reports the stages of each OkHttp call to TaskRegistry, keyed by the request URL. The factory
 * from get() builds a fresh listener for every Call, so each instance tracks one call. callStart
 * records the URL in the url field, and every later hook first runs the EventListener default and
 * then hands that stored URL to its own TaskRegistry method. The hooks therefore depend on
 * callStart having run first, which OkHttp raises as the opening event of a call. Connection
 * failure, acquisition and release go only to the superclass and never reach TaskRegistry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {

    /**
     * Per-call key shared by all hooks. It is null until callStart sets it, and it keeps the
     * original request's URL even when OkHttp follows a redirect, since call.request() does not
     * change.
     */
    private String url;

    /**
     * Each invocation returns a new anonymous factory. OkHttp calls create once per Call, so the
     * url field is never shared between concurrent calls.
     */
    public static Factory get() {
        long startMillis = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startMillis = System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1702444587650L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Successful end of the call. OkHttp raises either this or callFailed to finish a call, so
     * stopEntry and destroyEntry are the two closing notifications for a URL.
     */
    @Override
    public void callEnd(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callEnd(call);
        TaskRegistry.stopEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure end of the call; destroyEntry takes the place of the stopEntry that callEnd would
     * send.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TaskRegistry.destroyEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callStart(call);
        // Must run before the registry call, because flushEntry and every later hook read this
        // field.
        url = call.request().url().toString();
        TaskRegistry.flushEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires only when a new connection is set up. A call reusing a pooled connection skips
     * connectStart and connectEnd, so closeEntry and cancelEntry are not sent for it.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TaskRegistry.cancelEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the superclass runs here, so a failed route attempt sends nothing to TaskRegistry.
     * OkHttp may then try another route and fire connectStart again with the same url.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TaskRegistry.closeEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acquisition and release are left to the superclass; they fire for both new and pooled
     * connections.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the resolved addresses, but only the stored url is passed on.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TaskRegistry.restoreEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * DNS events occur only when a new connection needs a lookup, so finishEntry and restoreEntry
     * may be absent when a connection is reused.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long startMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TaskRegistry.finishEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * byteCount is not forwarded; the registry sees only the url.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TaskRegistry.reloadEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body events fire only for requests that send a body, such as POST. A GET goes from
     * requestHeadersEnd to the response hooks without resetEntry or reloadEntry.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        TaskRegistry.resetEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TaskRegistry.pauseEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Header hooks run for each request attempt, so a retry or redirect calls releaseEntry and
     * pauseEntry again with the same url.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TaskRegistry.releaseEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fires once the caller has fully read or closed the response body, so resumeEntry follows the
     * consumer rather than the network.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TaskRegistry.resumeEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        TaskRegistry.refreshEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the full Response but forwards only the url to suspendEntry.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TaskRegistry.suspendEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TaskRegistry.disposeEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TaskRegistry.unlockEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TLS hooks run only when a new HTTPS connection performs a handshake; plain HTTP calls and
     * pooled connections never reach clearEntry or unlockEntry.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        TaskRegistry.clearEntry(url);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1702444587650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
