/*
 * Holds a category name and its resource list in final fields, compared and hashed by both;
 * toString always reports classifyId=0 because the class has no id field.
 */
package renvolix;

import java.util.ArrayList;

public final class BaseInfoCategory {
    public final String classifyName;
    public final ArrayList resources;


    public BaseInfoCategory(String classifyName, ArrayList list) {
        this.classifyName = classifyName;
        this.resources = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseInfoCategory)) {
            return false;
        }
        BaseInfoCategory other = (BaseInfoCategory) obj;
        // The name comparison is null-safe, so two categories whose names are both null are equal
        // when their lists are equal; ArrayList equality depends on element order.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.classifyName, other.classifyName) && this.resources.equals(other.resources)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.resources.hashCode() + LogUtils.combineHash(Long.hashCode(0L) * 31, 31, this.classifyName);
    }

    public final String toString() {
        return "BaseInfoCategory(classifyId=0, classifyName=" + this.classifyName + ", resources=" + this.resources + ")";
    }
}
