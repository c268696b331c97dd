/*
 * Immutable pair binding an input index to an output index; toString prints, for example,
 * "BindPair binding input 2 to output 0".
 */
package renvolix;

public final class InputOutputPair 
{
	public final long inputIndex;
	public final long outputIndex;

	public InputOutputPair(long inputIndex2, long outputIndex2)
	{
		this.inputIndex = inputIndex2;
		this.outputIndex = outputIndex2;
	}

	@Override
	public final String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("BindPair binding input ");
	    sb.append(this.inputIndex);
	    sb.append(" to output ");
	    sb.append(this.outputIndex);
	    return sb.toString();
	}
}
