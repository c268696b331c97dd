package renvolix;

public final class TriValue {

    public final Vector22 first;

    public final Vector22 second;

    public final double weight;

    public final Vector22 third;

    public TriValue(Vector22 item, Vector22 item2, double d, Vector22 item3) {
        this.first = item;
        this.second = item2;
        this.weight = d;
        this.third = item3;
    }
}
