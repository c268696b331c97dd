package com.applovin.mediation;

import com.garrilia.story.android.StringDecoder;

public class MaxReward {
    public static final int DEFAULT_AMOUNT = 0;
    public static final String DEFAULT_LABEL = null;
    private final int amount;
    private final String label;

    private MaxReward(int amount, String label) {
        if (amount < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            this.label = label;
            this.amount = amount;
        }
    }

    public static MaxReward create(int amount, String label) {
        return new MaxReward(amount, label);
    }

    public static MaxReward createDefault() {
        return create(DEFAULT_AMOUNT, "");
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.amount + "" + StringDecoder.decode("") + this.label + "";
    }
}
