package renvolix;

/**
 * What ShareAppMoreDialog shares: a video, an audio file or a text. Its share path is chosen by
 * ordinal, so the order stays video, audio, text.
 */
public enum ShareType {
    VIDEO,
    AUDIO,
    TEXT
}
