package renvolix;

import java.util.UUID;

/**
 * Exposes request state, response and error, with callbacks attached and detached: a DRM
 * session's, whose error and event dispatcher are ExoPlayer's.
 */
public interface Request {

    boolean isFinished();

    Marker32 getResponse();

    int getState();

    com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getError();

    UUID getRequestId();

    void removeCallback(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher requestCallback);

    void addCallback(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher callback);

}
