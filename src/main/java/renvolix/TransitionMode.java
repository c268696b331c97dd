package renvolix;

/**
 * The effect mode of {@link FramebufferTransition}; {@link EffectUniforms} hands its ordinal to the
 * shader. TransitionManager names only PRESET.
 */
public enum TransitionMode {
    PRESET
}
