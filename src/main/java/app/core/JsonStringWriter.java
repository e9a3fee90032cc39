/*
 * Writes JSON into an in-memory StringWriter through a JsonWriterCore and exposes small typed
 * write methods. Every method turns an IOException into a call to androidx.biometric.l0_2.r
 * followed by throw null. toString and writeTo flush the core writer's output before reading the
 * buffer, so all text written so far is included.
 */
package app.core;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class JsonStringWriter implements JsonWritable {

    /**
     * Uses a fresh writer for each call, so concurrent calls share no buffer.
     */
    public static String toJson(final Object value) {
        final JsonStringWriter w = new JsonStringWriter();
        try {
            w.writer.writeObject(value);
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            // Only reached if r() returns
            throw null;
        }
        return w.toString();
    }

    public final StringWriter buffer;
    public final JsonWriterCore writer;

    public JsonStringWriter() {
        this.buffer = new StringWriter();
        this.writer = new JsonWriterCore(buffer);
    }

    @Override
    public final void writeTo(final Writer writer) {
        try {
            // Flushes first, since text may still sit in writer.out rather than in the
            // StringWriter.
            this.writer.out.flush();
            writer.write(buffer.toString());
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    @Override
    public final String toString() {
        try {
            writer.out.flush();
            return buffer.toString();
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void beginObject() {
        try {
            // The object scope is pushed before "{" is written, so endObject's closeScope finds an
            // object scope to close.
            writer.beforeValue(true);
            writer.stack.add(WriterScope.EMPTY_OBJECT);
            writer.out.write("{");
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void endObject() {
        try {
            writer.closeScope(WriterScope.EMPTY_OBJECT, WriterScope.NONEMPTY_OBJECT, "}");
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void writeName(final String name) {
        try {
            writer.name(name);
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void writeString(final String value) {
        try {
            // A null string is written as a JSON null through nullValue, not as an empty string.
            if (value == null) {
                writer.nullValue();
            } else {
                writer.beforeValue(false);
                writer.string(value);
            }
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void writeNumber(final Number value) {
        try {
            writer.value(value);
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

    public final void writeLong(final long value) {
        try {
            // Writes the digits directly after beforeValue instead of going through value(Number)
            // as writeNumber does.
            writer.beforeValue(false);
            writer.out.write(Long.toString(value));
        } catch (final IOException e) {
            androidx.biometric.l0_2.r(e);
            throw null;
        }
    }

}
