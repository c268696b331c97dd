package renvolix;

import java.io.IOException;

public final class PrimitiveEncoder implements Encoder2 {
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Type 0 writes obj as a name, and any other type writes it as a Boolean value. obj2 must
        // be a JsonValueWriter.
        switch (type) {
            case 0: {
                String nm = (String) obj;
                JsonValueWriter ww = (JsonValueWriter) obj2;
                ww.name(nm);
                return;
            }
            default: {
                Boolean bo = (Boolean) obj;
                JsonValueWriter ww2 = (JsonValueWriter) obj2;
                ww2.value(bo);
                return;
            }
        }
    }

}
