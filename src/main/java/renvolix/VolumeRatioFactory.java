package renvolix;

public class VolumeRatioFactory {

    public VolumeRatio createRatio() {
        return new VolumeRatio();
    }
}
