package renvolix;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Sink;
import okio.Source;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface ExchangeCodec {

  Connection getConnection();

  Sink createRequestBody(HttpRequest2 request, long contentLength) throws ProtocolException;

  void writeRequestHeaders(HttpRequest2 request) throws IOException;

  void flushRequest() throws IOException;

  void finishRequest() throws IOException;

  ResponseBuilder readResponseHeaders(boolean b);

  long reportedContentLength(HttpResponse response);

  Source openResponseBody(HttpResponse response);

  void cancel();

}
