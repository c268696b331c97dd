package renvolix;

public class VolumeCalculatorFactory {

    public VolumeCalculator create() {
        return new VolumeCalculator();
    }

}
