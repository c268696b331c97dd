package com.meicam.sdk;

/**
 * Caption span of type weight that holds an int weight for its range. The two-argument constructor
 * leaves the weight at 0 until setWeight is called.
 */
public class NvsWeightSpan extends NvsCaptionSpan{

    private int weight;

    public NvsWeightSpan(int start, int end,int weight)
    {
        super(SPAN_TYPE_WEIGHT,start,end);
        this.weight = weight;
    }

    public NvsWeightSpan(int start, int end)
    {
        super(SPAN_TYPE_WEIGHT,start,end);
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsWeightSpan{");
        sb.append("weight=").append(weight);
        sb.append('}');
        return sb.toString();
    }
}
