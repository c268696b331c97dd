package renvolix;

public final class TriValue {

    public final Item first;

    public final Item second;

    public final double weight;

    public final Item third;

    public TriValue(Item item, Item item2, double d, Item item3) {
        this.first = item;
        this.second = item2;
        this.weight = d;
        this.third = item3;
    }
}
