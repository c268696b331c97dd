package renvolix;

public class SimpleNode extends SimpleFilterGroup {
    @Override
    public String getFragmentShader() {
        return EncodedStrings.getSecondaryPayload();
    }
}
