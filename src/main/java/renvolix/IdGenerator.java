/*
 * Produces a sequence of string ids. Each generateNewId advances currentId and rebuilds
 * generatedId from prefix and that number. checkGenerated fails until generateNewId has run, since
 * Integer.MIN_VALUE in currentId means nothing has been generated yet.
 */
package renvolix;

public final class IdGenerator {

    public void generateNewId() {
        int idVal = this.currentId;
        // The first call yields start and later calls add step; start 10 and step 5 give 10, 15,
        // 20.
        idVal = idVal == Integer.MIN_VALUE ? this.start : idVal + this.step;
        this.currentId = idVal;
        String text = this.prefix;
        text = TextHelper.appendNumber(CommonUtils6.builderFor(11, text), idVal, text);
        this.generatedId = text;
    }

    public void checkGenerated() {
        int i = this.currentId;
        boolean b = false;
        if (i != Integer.MIN_VALUE) {
            b = true;
        }

        if (!b) {
            Checks.fail("generateNewId() must be called before retrieving ids.");
        }
    }

    public IdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }

    public IdGenerator(int prefixNumber, int start, int step) {
        String prefixText;
        // A prefixNumber of 3 gives the prefix "3/"; the sentinel gives an empty prefix.
        if (prefixNumber != Integer.MIN_VALUE) {
            prefixText = prefixNumber + "/";
        } else {
            prefixText = "";
        }

        this.prefix = prefixText;
        this.start = start;
        this.step = step;
        this.currentId = Integer.MIN_VALUE;
        this.generatedId = "";
    }

    /**
     * Leaves currentId at 0, not the sentinel, so checkGenerated passes without any generateNewId
     * call.
     */
    public IdGenerator() {}

    public String prefix;
    public String generatedId;
    public int currentId;
    public int step;
    public int start;
}
