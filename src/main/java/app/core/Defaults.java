/*
 * Adapters between java.io streams and the segment-buffer stream interfaces. InputStreamSource
 * copies from an InputStream into the writable segment of a SegmentBuffer. OutputStreamSink drains
 * segments from a SegmentBuffer into an OutputStream and recycles each segment it empties. Both
 * call j() on their timeout before each transfer, and they rethrow checked IOExceptions unchecked
 * through sneakyThrow.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public final class Defaults {

    public static final int FLAGS_NONE = 0;

    public static final class InputStreamSource implements ReadableStream {

        public final InputStream stream;
        public final androidx.activity.t_2 timeout;

        public InputStreamSource(final androidx.activity.t_2 timeout, final ByteArrayInputStream stream) {
            this.timeout = timeout;
            this.stream = stream;
        }

        @Override
        public long read(final SegmentBuffer sink, final long byteCount) throws InterruptedIOException {
            try {
                timeout.j();
                final BufferSegment s = sink.writableSegment(1);
                // Caps the read at the room left in an 8192-byte segment. For example, a segment
                // whose limit is 5000 takes at most 3192 bytes.
                final int maxToCopy = (int) Math.min(8192L, 8192L - s.limit);
                final int bytesRead = stream.read(s.data, s.limit, maxToCopy);
                // -1 reports end of stream, leaving the segment limit and sink size unchanged.
                if (bytesRead == -1) {
                    return -1L;
                }
                // limit and sink.size advance together so the buffer total matches its segments.
                s.limit += bytesRead;
                sink.size += bytesRead;
                return bytesRead;
            } catch (final AssertionError e) {
                // An AssertionError about getsockname is reported as an IOException
                if (!(
                        (e.getCause() != null) &&
                        (e.getMessage() != null) &&
                        e.getMessage().contains("getsockname failed")
                    )
                ) {
                    // Any other AssertionError propagates unchanged.
                    throw e;
                }
                throw sneakyThrow(new IOException(e));
            } catch (final IOException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void close() throws IOException {
            stream.close();
        }

        @Override
        public String toString() {
            return "source(" + stream + ")";
        }

    }

    public static final class OutputStreamSink implements WritableStream {

        public final OutputStream stream;
        public final androidx.activity.t_2 timeout;

        public OutputStreamSink(final androidx.activity.t_2 timeout, final ByteArrayOutputStream stream) {
            this.timeout = timeout;
            this.stream = stream;
        }

        @Override
        public void flush() throws IOException {
            stream.flush();
        }

        @Override
        public void close() {
            try {
                stream.close();
            } catch (final IOException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public void write(final SegmentBuffer source, long byteCount) {
            try {
                // Checks byteCount against source.size before any bytes are written.
                ByteChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                while (byteCount > 0L) {
                    timeout.j();
                    final BufferSegment head = source.head;
                    // Copies at most the readable part of the head segment on each pass, so a
                    // large byteCount spans several segments.
                    final int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                    stream.write(head.data, head.pos, toCopy);
                    head.pos += toCopy;
                    byteCount -= toCopy;
                    source.size -= toCopy;
                    // A fully consumed head is unlinked and handed to recycle.
                    if (head.pos == head.limit) {
                        source.head = head.next();
                        RecordResponseListTypeC.recycle(head);
                    }
                }
            } catch (final IOException e) {
                throw sneakyThrow(e);
            }
        }

        @Override
        public String toString() {
            return "sink(" + stream + ")";
        }

    }

    static {
        final Logger logger = Logger.getLogger(Defaults.class.getName());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast does nothing at runtime because T is erased, so the original throwable is
        // thrown. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
