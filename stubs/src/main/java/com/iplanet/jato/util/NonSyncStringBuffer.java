// Stand-in for the J2EE MVC framework (com.iplanet.jato): an unsynchronized string buffer.
package com.iplanet.jato.util;

public class NonSyncStringBuffer {
    private final StringBuilder sb;

    public NonSyncStringBuffer() {
        sb = new StringBuilder();
    }

    public NonSyncStringBuffer(String s) {
        sb = new StringBuilder(s);
    }

    public NonSyncStringBuffer(String s, int capacity) {
        sb = new StringBuilder(Math.max(capacity, s == null ? 4 : s.length())).append(s);
    }

    public NonSyncStringBuffer append(String s) {
        sb.append(s);
        return this;
    }

    public NonSyncStringBuffer append(Object o) {
        sb.append(o);
        return this;
    }

    public String toString() {
        return sb.toString();
    }
}
