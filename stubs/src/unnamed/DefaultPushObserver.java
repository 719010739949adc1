// Stand-in for the HTTP/2 client's default push observer, PushObserver.DEFAULT (no served library
// provides it under this name). It refuses every pushed stream.
package unnamed;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okio.BufferedSource;

public class DefaultPushObserver implements PushObserver {
    @Override
    public boolean onHeaders(int streamId, List<Header> responseHeaders) {
        return true;
    }

    @Override
    public boolean onHeadersEnd(int streamId, List<Header> response, boolean inFinished) {
        return true;
    }

    @Override
    public boolean onData(int streamId, BufferedSource getBytes, int byteCount,
            boolean inFinished) {
        // Unlike OkHttp's cancelling observer, the pushed bytes are not skipped from the source.
        return true;
    }

    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
    }
}
