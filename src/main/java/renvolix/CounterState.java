/*
 * Keeps a running total for an owning TaskConfig and notes whether any added value was positive,
 * beside two optional integers with presence flags.
 */
package renvolix;

public final class CounterState {
    public boolean hasSecondValue;
    public int secondValue;
    public boolean hasThirdValue;
    public int thirdValue;
    public boolean hasPositive;
    public int total;
    public TaskConfig owner;

    public CounterState(TaskConfig taskConfig) {
        this.owner = taskConfig;
    }

    public final void add(int value) {
        // Zero or negative values change the total but never set hasPositive.
        this.hasPositive |= value > 0;
        this.total += value;
    }
}
