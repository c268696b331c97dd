// KeyBackListener's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's KeyBackListener.java, with the lines that enclose them; the fields and constructors that
// they read are KeyBackListener's, which keeps its other roles. Left out of the build.
package renvolix;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyBackListenerLeftOut
        implements View.OnKeyListener
{
    @Override
    public final boolean onKey(View target, int i, KeyEvent event)
    {
        switch(type)
        {
            case 0:
                InputView edittext = (InputView)this.target;
                // A back release is always consumed here, even when the keyboard is already
                // hidden.
                if(i == 4 && event.getAction() == 1)
                {
                    if((Boolean)edittext.keyboardState.value)
                    {
                        edittext.keyboardState.getClass();
                        // inputMode 0 uses the view's own dismissal; other modes hide the soft
                        // keyboard through InputMethodManager.
                        if(DeviceConfig.inputMode == 0)
                            edittext.dismissInput();
                        else
                            ((InputMethodManager)edittext.getContext()
                                    .getSystemService("input_method"))
                                    .hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                    }
                }
                else
                    b = false;
                return b;
        }
    }
}
