/*
 * Stands in for the in-band stream support of the JMX connector the administration code was
 * written against: a stream that travels with the next JMX request a thread sends (client side)
 * or with the reply to the request it is serving (server side).
 *
 * In one process the caller's connection hands the stream over (takeOutputStream and
 * setInputStream). Over the JDK's RMI connector, wrap() on the client's connection and
 * newForwarder() on the connector server carry its bytes: the client adds them to invoke() as
 * one more argument, and the server returns the reply's bytes beside the result.
 */
package com.sun.enterprise.admin.jmx.remote.streams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.remote.MBeanServerForwarder;

public final class JMXInbandStream {

    /** The signature entry that marks the added argument: no class has this name. */
    private static final String MARK = "jmx.inband.stream";

    private static final ThreadLocal<InputStream> outgoing = new ThreadLocal<InputStream>();
    private static final ThreadLocal<Long> outgoingLength = new ThreadLocal<Long>();
    private static final ThreadLocal<InputStream> incoming = new ThreadLocal<InputStream>();

    private JMXInbandStream() {
    }

    /** Attaches length bytes of in (all of it when length is negative) to the next message. */
    public static void setOutputStream(InputStream in, long length) {
        outgoing.set(in);
        outgoingLength.set(Long.valueOf(length));
    }

    /** The stream that came with the request being served, or with the last reply; or null. */
    public static InputStream getInputStream() {
        return incoming.get();
    }

    /** Removes the stream attached to the next message and returns it (null when none). */
    public static InputStream takeOutputStream() {
        InputStream in = outgoing.get();
        outgoing.remove();
        return in;
    }

    /** Sets the stream that getInputStream gives, as a connection does on receiving one. */
    public static void setInputStream(InputStream in) {
        incoming.set(in);
    }

    /** A client connection that carries the streams of its calls to invoke(). */
    public static MBeanServerConnection wrap(final MBeanServerConnection conn) {
        return (MBeanServerConnection) Proxy.newProxyInstance(
            JMXInbandStream.class.getClassLoader(), new Class[] {MBeanServerConnection.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
                    if (!m.getName().equals("invoke")) {
                        return call(m, conn, a);
                    }
                    Object[] params = append((Object[]) a[2], takeBytes());
                    String[] sig = (String[]) append((String[]) a[3], MARK);
                    setInputStream(null);
                    Object[] reply = (Object[]) call(m, conn,
                        new Object[] {a[0], a[1], params, sig});
                    byte[] bytes = (byte[]) reply[1];
                    setInputStream(bytes == null ? null : new ByteArrayInputStream(bytes));
                    return reply[0];
                }
            });
    }

    /**
     * The connector server's side: an invoke() that carries a stream gets it as the incoming
     * stream of the operation, and returns the result with the bytes of the reply's stream.
     */
    public static MBeanServerForwarder newForwarder() {
        final MBeanServer[] next = new MBeanServer[1];
        return (MBeanServerForwarder) Proxy.newProxyInstance(
            JMXInbandStream.class.getClassLoader(), new Class[] {MBeanServerForwarder.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] a) throws Throwable {
                    if (m.getName().equals("getMBeanServer")) {
                        return next[0];
                    }
                    if (m.getName().equals("setMBeanServer")) {
                        next[0] = (MBeanServer) a[0];
                        return null;
                    }
                    String[] sig = m.getName().equals("invoke") ? (String[]) a[3] : null;
                    if (sig == null || sig.length == 0 || !MARK.equals(sig[sig.length - 1])) {
                        return call(m, next[0], a);
                    }
                    Object[] params = (Object[]) a[2];
                    byte[] bytes = (byte[]) params[params.length - 1];
                    Object[] p = new Object[params.length - 1];
                    String[] s = new String[sig.length - 1];
                    System.arraycopy(params, 0, p, 0, p.length);
                    System.arraycopy(sig, 0, s, 0, s.length);
                    outgoing.remove();
                    setInputStream(bytes == null ? null : new ByteArrayInputStream(bytes));
                    try {
                        Object result = call(m, next[0], new Object[] {a[0], a[1], p, s});
                        return new Object[] {result, takeBytes()};
                    } finally {
                        setInputStream(null);
                        outgoing.remove();
                    }
                }
            });
    }

    private static Object call(Method m, Object target, Object[] a) throws Throwable {
        try {
            return m.invoke(target, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object[] append(Object[] a, Object last) {
        int n = (a == null) ? 0 : a.length;
        Object[] r = (Object[]) java.lang.reflect.Array.newInstance(
            last instanceof String ? String.class : Object.class, n + 1);
        if (n > 0) {
            System.arraycopy(a, 0, r, 0, n);
        }
        r[n] = last;
        return r;
    }

    /** The bytes of the stream attached to the next message, which is closed; null when none. */
    private static byte[] takeBytes() throws IOException {
        long length = outgoingLength.get() == null ? -1 : outgoingLength.get().longValue();
        InputStream in = takeOutputStream();
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((length < 0 || out.size() < length) && (n = in.read(buf, 0,
                length < 0 ? buf.length : (int) Math.min(buf.length, length - out.size()))) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
