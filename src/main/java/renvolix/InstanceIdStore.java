package renvolix;

/**
 * One object standing for several listeners and holders; kind picks the role. Built with a kind
 * alone it carries a target or a config that its owner sets.
 */
public final class InstanceIdStore {
    public final int kind;
    public Object target;
    public Object holder;
    public Object config;

    public InstanceIdStore(int kind, boolean unused) {
        this.kind = kind;
    }

    public InstanceIdStore(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = holder;
    }

    /**
     * Makes the held shader program (target) current, for a pass that sets no uniforms of its own.
     */
    public final void useProgram() {
        android.opengl.GLES20.glUseProgram(((TransitionShaderProgram) this.target).program);
    }
}
