package renvolix;

public class RatioCalculatorFactory
{
    public RatioCalculator createCalculator() {
        return new RatioCalculator();
    }
}
