/*
 * Builds one SsaEventFormat with its start, end, style and text indexes and its field count all
 * set to -1, so none is a valid index until replaced.
 */
package renvolix;

public final class DefaultState {

    public final SsaEventFormat initialConfig;

    public DefaultState() {
        SsaEventFormat ssaEventFormat = new SsaEventFormat();
        ssaEventFormat.startIndex = -1;
        ssaEventFormat.endIndex = -1;
        ssaEventFormat.styleIndex = -1;
        ssaEventFormat.textIndex = -1;
        ssaEventFormat.fieldCount = -1;
        this.initialConfig = ssaEventFormat;
    }

    @Override
    public final String toString() {
        return "";
    }
}
