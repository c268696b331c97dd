package renvolix;

public class CutoutMaterial {
    public String resultPath;
    public String maskUrl;
    public String sourceUrl;
    public String previewUrl;
    public String cutoutUrl;
    public String thumbnailUrl;
}
