package renvolix;

/**
 * A filter node that takes a texture drawn by the node linked before it.
 */
public interface NodeLink {
    void onInput(int textureId, FramebufferRenderer source, boolean dirty);
}
