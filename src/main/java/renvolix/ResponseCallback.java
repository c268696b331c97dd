package renvolix;

import java.io.IOException;

/**
 * Hooks for each stage of a request's life. Every call identifies the request by its index and
 * slot.
 */
public interface ResponseCallback {

  void onRequestStarted(int index, Slot slot, HeaderMap headers, RequestData data);

  void onRequestSucceeded(int index, Slot slot, HeaderMap headers, RequestData data);

  void onRetry(int index, Slot slot, RequestData data);

  void onCancel(int index, Slot slot, RequestData data);

  /**
   * error carries the IOException that ended the request.
   */
  void onRequestFailed(int index, Slot slot, HeaderMap headers, RequestData data, IOException error, boolean flag);

  void onResponseCompleted(int index, Slot slot, HeaderMap headers, RequestData data);
}
