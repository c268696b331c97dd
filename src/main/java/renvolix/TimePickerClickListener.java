/*
 * Click listener for a MaterialTimePicker whose behaviour is fixed by mode at construction. Modes
 * 0 and 1 run every click listener in one of the picker's two collections, b or c, then dismiss
 * the picker. Any other mode flips the picker's p value and passes o to C0.
 */
package renvolix;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

/**
 * Handles clicks on a {@link MaterialTimePicker}'s buttons: notifies a listener set and dismisses,
 * or toggles the input mode.
 */
public final class TimePickerClickListener implements View.OnClickListener
{
    public final MaterialTimePicker picker;
    public final int mode;


    public TimePickerClickListener( MaterialTimePicker picker, int mode )
    {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick( View v )
    {
        switch ( mode )
        {
            case 0:
                Iterator iterator = ( ( MaterialTimePicker )picker ).b.iterator();
                while ( iterator.hasNext() )
                {
                    // Each element is cast to View.OnClickListener and given the same clicked
                    // view, and all of them run before dismiss.
                    View.OnClickListener l = ( View.OnClickListener )iterator.next();
                    l.onClick( v );
                }
                ( ( MaterialTimePicker )picker ).dismiss();
                break;
            case 1:
                iterator = ( ( MaterialTimePicker )picker ).c.iterator();
                while ( iterator.hasNext() )
                {
                    View.OnClickListener l = ( View.OnClickListener )iterator.next();
                    l.onClick( v );
                }
                ( ( MaterialTimePicker )picker ).dismiss();
                break;
            default:
                // p becomes 1 when it is 0 and becomes 0 for any other value.
                int newInputMode = ( ( MaterialTimePicker )picker ).p == 0 ? 1 : 0;
                ( ( MaterialTimePicker )picker ).p = newInputMode;
                ( ( MaterialTimePicker )picker ).C0( ( ( MaterialTimePicker )picker ).o );
                break;
        }
    }
}
