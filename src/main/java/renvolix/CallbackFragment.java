/*
 * Abstract fragment base holding an insertion-ordered, duplicate-free set of callbacks.
 */
package renvolix;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class CallbackFragment extends Fragment {

    public final LinkedHashSet callbacks = new LinkedHashSet<>();
}
