package renvolix;

/**
 * How a transition binds a texture's wrap parameters: REPEAT and MIRRORED_REPEAT set GL_TEXTURE_WRAP_S/T,
 * DEFAULT leaves them as they are.
 */
public enum WrapMode {
    DEFAULT,
    REPEAT,
    MIRRORED_REPEAT
}
