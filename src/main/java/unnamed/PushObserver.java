/*
 * Declares callbacks for HTTP/2 stream events keyed by stream id: headers, end of headers and data
 * each return a boolean, resets carry an ErrorCode, and DEFAULT gives a ready instance.
 */
package unnamed;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

public interface PushObserver {

  PushObserver DEFAULT = new DefaultPushObserver();

  boolean onHeaders(int streamId, List<Header> responseHeaders);

  boolean onHeadersEnd(int streamId, List<Header> response, boolean inFinished);

  boolean onData(int streamId, BufferedSource getBytes, int byteCount, boolean inFinished);

  void onReset(int streamId, ErrorCode errorCode);
}
