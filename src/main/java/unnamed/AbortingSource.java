package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheInterceptor;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Copies every byte read into the sink. A complete read closes the sink; a read error or an
 * undrained rest aborts the cache request.
 */
public class AbortingSource implements Source {

  public final BufferedSource source;
  public final BufferedSink sink;
  public final CacheRequest cacheRequest;

  public boolean closed;
  public final CacheInterceptor cacheInterceptor;

  public AbortingSource(CacheInterceptor cacheInterceptor, BufferedSource source, CacheRequest cacheRequest,
      BufferedSink sink) {
    this.cacheInterceptor = cacheInterceptor;
    this.source = source;
    this.cacheRequest = cacheRequest;
    this.sink = sink;
  }

  @Override
  public long read(Buffer buffer, long byteCount) {
    try {
      long bytesRead;
      try {
        bytesRead = source.read(buffer, byteCount);
      } catch (Exception e) {
        // The closed flag ensures that abort or sink close happens at most once.
        if (e instanceof IOException && !closed) {
          closed = true;
          cacheRequest.abort(); // Error while reading the response. Abort.
        }
        throw e;
      }

      if (bytesRead == -1) {
        if (!closed) {
          closed = true;
          sink.close(); // A complete response. Close successfully.
        }
        return -1;
      }

      // The new bytes are the last bytesRead bytes of buffer. A buffer of 10 bytes that gains 4 is
      // copied from offset 10.
      buffer.copyTo(sink.buffer(), buffer.size() - bytesRead, bytesRead);
      sink.emitCompleteSegments();
      return bytesRead;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void close() throws IOException {
    // Allows 100 ms to drain the remaining stream before aborting.
    if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
      // The rest of the stream could not be discarded in time. Abort.
      closed = true;
      cacheRequest.abort();
    }
    source.close();
  }

  @Override public Timeout timeout() {
    return source.timeout();
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
