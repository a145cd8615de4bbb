/*
 * SSLSocketFactory wrapper that passes every socket creation and cipher-suite query to another
 * factory. It then limits each resulting SSLSocket to the protocols in ENABLED_PROTOCOLS, which
 * holds only TLSv1.2. Every createSocket overload goes through applyProtocols, so any new overload
 * must do the same.
 */
package com.bytedance.common.wschannel.channel.client.task;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * This shared array is passed to setEnabledProtocols, so changing its contents changes every
     * socket created afterwards.
     */
    public static final String[] ENABLED_PROTOCOLS = {"TLSv1.2"};
    public final SSLSocketFactory delegate;

    public final Socket applyProtocols(Socket socket) {
        // Sockets from the delegate that are not SSL pass through unchanged. setEnabledProtocols
        // throws IllegalArgumentException if the platform does not support a listed protocol.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return applyProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyProtocols(this.delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return applyProtocols(this.delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return applyProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an existing socket, and the protocol limit applies to the
        // layered socket that is returned.
        return applyProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }
}
