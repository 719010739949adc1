/*
 * Forwards writes, flushes and closes to a wrapped okio Sink until the first IOException. After
 * that it sets failed and hands the error to handleError, and from then on writes discard their
 * bytes while flush and close return without touching the delegate.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class SilentForwardingSink extends ForwardingSink {
    /**
     * Once failed is true it never resets, so one failure cuts off the delegate for the rest of
     * this sink's life.
     */
    public boolean failed;

    public SilentForwardingSink(Sink sink) {
        super(sink);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (this.failed) {
            // Skipping still consumes byteCount bytes from the source, as a successful write
            // would, so the caller's buffer does not keep growing.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            // failed is set before handleError so that later calls take the early-return path even
            // if handleError throws.
            this.failed = true;
            handleError(e);
        }
    }

    @Override
    public void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            handleError(e);
        }
    }

    @Override
    public void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            handleError(e);
        }
    }

    public void handleError(IOException e) {
        throw null;
    }
}
