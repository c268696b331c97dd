package renvolix;

/** When a RenderThread draws: on every pass of its loop, or only when a frame is asked for. */
public enum RenderMode {
    RENDER_CONTINUOUSLY,
    RENDER_WHEN_DIRTY
}
