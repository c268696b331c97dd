package renvolix;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class CutoutResult {
    private final CutoutMaterial material;
    private final CodeTextPair error;

    public CutoutResult(CutoutMaterial material2, CodeTextPair codeTextPair) {
        this.material = material2;
        this.error = codeTextPair;
    }

    public final CutoutMaterial getMaterial() {
        return this.material;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CutoutResult)) {
            return false;
        }
        CutoutResult cutoutResult = (CutoutResult) obj;
        if (!Intrinsics.areEqual((Object) this.material, (Object) cutoutResult.material) || !Intrinsics.areEqual((Object) this.error, (Object) cutoutResult.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CutoutMaterial material2 = this.material;
        int hashCode = (material2 == null ? 0 : material2.hashCode()) * 31;
        CodeTextPair codeTextPair = this.error;
        int i = 0;
        if (codeTextPair != null) {
            i = codeTextPair.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.material);
        sb.append(StringDecoder.decode(""));
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
