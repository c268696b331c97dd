package renvolix;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Makes an activity's view binding on first use (kind 26, FragmentExtensionsKt.lazyViewModel): the
 * binding function is applied to the content view that the activity has set.
 */
public final class LazyViewModelInitializer implements ZeroArgFunction {
    public final int kind;
    public final Activity activity;
    public final ParamFunction bindingFunction;

    public LazyViewModelInitializer(int kind, Activity activity, ParamFunction bindingFunction) {
        this.kind = kind;
        this.activity = activity;
        this.bindingFunction = bindingFunction;
    }

    @Override
    public Object invoke() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindingFunction.invoke(content.getChildAt(0));
    }
}
