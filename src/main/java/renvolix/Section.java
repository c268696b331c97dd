/*
 * Holds the start and end positions of a segment, both starting at 0, and prints them in toString.
 */
package renvolix;

public final class Section {
    /**
     * 片段起始位置
     */
    public int startPos = 0;
    /**
     * 片段结束位置
     */
    public int endPos = 0;

    @Override
    public final String toString() {
        return "Section{" +
                "startPos=" + startPos +
                ", endPos=" + endPos +
                '}';
    }
}
