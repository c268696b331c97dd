package renvolix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingDelegate implements PropertyValueProvider {

    public ViewBinding binding;
    public final Fragment fragment;
    public final ParamFunction bindingFactory;

    public ViewBindingDelegate(Fragment fragment, ParamFunction bindingFactory) {
        this.fragment = fragment;
        this.bindingFactory = bindingFactory;
    }

    // Creates the binding from the fragment's view on first access and caches it.
    @Override
    public Object getValue(Object obj, FragmentField property) {
        // obj must be a Fragment, or the cast throws.
        Fragment thisRef = (Fragment) obj;
        ViewBinding current = this.binding;
        if (current != null ) {
            return current;
        } else {
            Fragment fragment = this.fragment;
            // getViewLifecycleOwner throws while the fragment has no view.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            // Every state except DESTROYED is at least INITIALIZED, so only a destroyed view
            // lifecycle reaches the error branch.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                // The observer is registered before the binding is created and cached.
                lifecycle.addObserver(new BindingLifecycleObserver(this,0));
                return this.binding = (ViewBinding)this.bindingFactory.invoke(fragment.requireView());

            } else {
                throw new IllegalStateException("Attempt to access the view binding before the fragment view is created");
            }
        }
    }

}
