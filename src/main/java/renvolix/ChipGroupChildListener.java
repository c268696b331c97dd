package renvolix;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * A listener for changes in children of ChipGroup.
 *
 * <p>We use this to observe when {@link Chip} children are added, so that a listener can be set to
 * observe when any of them are checked or unchecked.
 */
public final class ChipGroupChildListener implements ViewGroup.OnHierarchyChangeListener {

  public final ChipGroup chipGroup;

  public ViewGroup.OnHierarchyChangeListener delegate;

  public ChipGroupChildListener(ChipGroup chipGroup) {
    this.chipGroup = chipGroup;
  }

  @Override
  public final void onChildViewAdded(View parent, View child) {
    // Only direct Chip children of this group are wired. Every view is still passed on to the
    // delegate.
    if (parent == chipGroup && child instanceof Chip) {
      // A chip without an id gets a generated one, because its id is what is passed to the group
      // below.
      if (child.getId() == View.NO_ID) {
        child.setId(ViewCompat.generateViewId());
      }

      final Chip chip = (Chip) child;

      if (chip.isChecked()) {
        ((ChipGroup) parent).b(chip.getId());
      }

      // Every added chip gets chipGroup.j as its internal checked-change listener, replacing any
      // earlier one.
      chip.setOnCheckedChangeListenerInternal(chipGroup.j);
    }

    if (delegate != null) {
      delegate.onChildViewAdded(parent, child);
    }
  }

  @Override
  public final void onChildViewRemoved(View parent, View child) {
    // Clears the chip's internal listener when it leaves this group.
    if (parent == chipGroup && child instanceof Chip) {
      ((Chip) child).setOnCheckedChangeListenerInternal(null);
    }

    if (delegate != null) {
      delegate.onChildViewRemoved(parent, child);
    }
  }
}
