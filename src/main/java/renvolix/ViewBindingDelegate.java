/*
 * Property delegate that builds a fragment's ViewBinding on first read, by passing the fragment's
 * root view to bindingFactory, and returns the cached binding afterwards. Each time a binding is
 * built, a BindingLifecycleObserver for this delegate is added to the view lifecycle. A later read
 * builds again only if binding has been set back to null.
 */
package renvolix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ViewBindingDelegate<T extends ViewBinding> implements PropertyValueProvider {

    public ViewBinding binding;
    public final Fragment fragment;
    public final Function1 bindingFactory;

    public ViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> bindingFactory) {
        this.fragment = fragment;
        this.bindingFactory = bindingFactory;
    }

    // Creates the binding from the fragment's view on first access and caches it.
    @Override
    public Object getValue(Object obj, FragmentField property) {
        Fragment thisRef = (Fragment) obj;
        ViewBinding current = this.binding;
        if (current != null ) {
            return current;
        } else {
            Fragment fragment = this.fragment;
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view
            // yet, so that case fails here, before the state check.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
            // INITIALIZED is the lowest state above DESTROYED, so only a destroyed view lifecycle
            // reaches the throw below.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycle.addObserver(new BindingLifecycleObserver(this,0));
                return this.binding = (ViewBinding)this.bindingFactory.invoke(fragment.requireView());

            } else {
                throw new IllegalStateException("Attempt to access the view binding before the fragment view is created");
            }
        }
    }

    // Kotlin's `by` delegation calls this form; it gives the same cached binding.
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        // The property argument is dropped. thisRef must still be a Fragment, or the cast in the
        // other overload throws ClassCastException.
        return (T) getValue(thisRef, (FragmentField) null);
    }
}
