/*
 * One-argument function whose selector picks a static call: 0 and 1 pass a JSONObject to one of
 * two helpers, and every other value passes a Runnable; the wrong argument type throws
 * ClassCastException.
 */
package renvolix;

import org.json.JSONObject;

public final class ParamMapper implements ParamFunction {
    public final int $registry;

    public ParamMapper(int i2) {
        $registry = i2;
    }

    @Override
    public final Object invoke(Object obj) {

        int i2 = $registry;
        switch (i2) {
            case 0:
                return com.ironsource.t.d((JSONObject) obj);
            case 1:
                return com.ironsource.t.c((JSONObject) obj);
            default:
                return com.ironsource.x1.d((Runnable) obj);
        }
    }
}
