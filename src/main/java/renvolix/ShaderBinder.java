package renvolix;

/**
 * A transition pass's shader binding, as AccountConfig implements it: useProgram makes the held
 * shader program current.
 */
public interface ShaderBinder {
    void useProgram();
}
