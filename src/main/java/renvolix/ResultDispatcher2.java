/*
 * One-argument function whose behavior is picked by kind. Kinds 0 to 2 pass the owner and the
 * argument, cast to the type each target takes, to one of three static methods on other classes.
 * Any other kind appends the argument as text to the StringBuilder held in owner.value.
 */
package renvolix;

import androidx.room.AmbiguousColumnResolver;

import com.ironsource.Ae;
import com.ironsource.Ne;

import java.util.List;

public final class ResultDispatcher2 implements ParamFunction {
    public final ObjectHolder owner;
    public final int kind;

    public ResultDispatcher2(ObjectHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                return AmbiguousColumnResolver.c(owner, (List) o);
            }
            case 1: {
                return Ne.b(owner, (com.ironsource.ye) o);
            }
            case 2: {
                return Ne.h(owner, (Ae) o);
            }
            default: {
                String newText = (String) o;
                StringBuilder builder = (StringBuilder) owner.value;
                // If there is no builder the text is dropped; VoidResult.INSTANCE is returned
                // either way.
                if (builder != null) {
                    builder.append(newText);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
