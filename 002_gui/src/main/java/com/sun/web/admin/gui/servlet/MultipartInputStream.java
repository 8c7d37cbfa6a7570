/*
 * Presents one part of a multipart request body as a stream that ends where the next boundary line
 * begins. fill reads whole lines from the servlet stream into a 64 KB buffer until the buffer is
 * nearly full or a line starts with the boundary. The read methods serve bytes from that buffer
 * but hold back its last two bytes, so the two bytes just before the boundary line are never
 * returned. close drains the rest of the part instead of closing the wrapped stream.
 */
package com.sun.web.admin.gui.servlet;

import java.io.FilterInputStream;
import java.io.IOException;

import javax.servlet.ServletInputStream;

class MultipartInputStream extends FilterInputStream {
    private String boundary;
    private byte[] buf = new byte[65536];
    /**
     * count marks the end of the valid bytes in buf and pos the next byte to hand out.
     */
    private int count, pos;
    /**
     * Set once a boundary line has been seen; after that fill returns at once, so the stream stays
     * at end.
     */
    private boolean eof;

    MultipartInputStream(ServletInputStream in, String boundary) throws IOException {
        super(in);
        this.boundary = boundary;
    }

    private void fill() throws IOException {
        if (eof) {
            return;
        }
        if (count > 0) {
            // fill expects exactly the two held-back bytes to remain, and moves them to the front
            // so the next lines are appended after them.
            if (count - pos != 2) {
                throw new IllegalStateException("should never happen");
            }
            System.arraycopy(buf, pos, buf, 0, count - pos);
            count -= pos;
            pos = 0;
        }
        int read = 0;
        // Stops early enough that the next line still has room for a full boundary to be compared;
        // with a 40-character boundary, lines are read until count reaches 65496.
        int stop = buf.length - boundary.length();
        while (count < stop) {
            int ln = ((ServletInputStream)in).readLine(buf, count,
                    buf.length - count);
            if (ln == -1) {
                throw new IOException("read is -1");
            }
            // Only a line at least as long as the boundary can match, and the boundary line itself
            // is not added to count, so it is dropped from the data.
            if (ln >= boundary.length()) {
                eof = true;
                for (int i = 0; i < boundary.length(); i++) {
                    if (boundary.charAt(i) != buf[count + i]) {
                        eof = false;
                        break;
                    }
                }
                if (eof) {
                    return;
                }
            }
            count += ln;
        }
    }

    public int read() throws IOException {
        // Two or fewer unread bytes count as empty, since those two are the held-back bytes.
        if (count - pos <= 2) {
            fill();
            if (count - pos <= 2) {
                return -1;
            }
        }
        return (int)buf[pos++] & 0xFF;
    }

    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte b[], int off, int len) throws IOException {
        if (len == 0) {
            // Even if stream at EOF, spec says return 0 and consume
            // and ignore reading any bytes
            return 0;
        }
        int avail = count - pos - 2;
        if (avail <= 0) {
            fill();
            avail = count - pos - 2;
            if (avail <= 0) {
                return -1;
            }
        }
        int cnt = (avail < len) ? avail : len;
        System.arraycopy(buf, pos, b, off, cnt);
        pos += cnt;
        int total = cnt;
        // Keeps refilling until len bytes are copied, returning a shorter count once the boundary
        // is reached.
        while (total < len) {
            fill();
            avail = count - pos - 2;
            if (avail <= 0) {
                return total;
            }
            cnt = (avail < len - total) ? avail : len - total;
            System.arraycopy(buf, pos, b, off + total, cnt);
            pos += cnt;
            total += cnt;
        }
        return total;
    }

    public int available() throws IOException {
        int avail = count - pos - 2 + in.available();
        return (avail < 0 ? 0 : avail);
    }

    public void close() throws IOException {
        // Reads and discards up to the boundary, leaving the wrapped stream open and positioned
        // after this part.
        if (!eof) {
            while (read(buf, 0, buf.length) != -1) {
            }
        }
    }
}
