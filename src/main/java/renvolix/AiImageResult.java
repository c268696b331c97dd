package renvolix;

/** The AI cutout upload's answer that TaskDispatcher parses: the result image's URL and the body image's. */
public final class AiImageResult {
    public String url;
    public String badgeKey;
}
