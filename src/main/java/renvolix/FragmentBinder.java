/*
 * Single-method contract for binding something to a FragmentActivity.
 */
package renvolix;

import androidx.fragment.app.FragmentActivity;

interface FragmentBinder {
  void bind(FragmentActivity activity);
}
