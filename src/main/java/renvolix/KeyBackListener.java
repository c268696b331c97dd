/*
 * Consumes the release of the back key by moving a page's WebView back through its history, for
 * one of two page types. When the web view cannot go back, or another key or action arrives, it
 * returns false so the event passes on.
 */
package renvolix;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.syvato.billing.share.web.WebShareAc;
import org.syvato.billing.ui.WebAc;

public final class KeyBackListener
        implements View.OnKeyListener
{
    public final int type;
    
    public final KeyEvent.Callback target;
    
    public KeyBackListener(KeyEvent.Callback target, int i)
    {
        type = i;
        this.target = target;
    }
    
    @Override
    public final boolean onKey(View target, int i, KeyEvent event)
    {
        boolean b = true;
        // type picks the target: 1 a WebAc, any other value a WebShareAc.
        switch(type)
        {
            default:
                WebShareAc page = (WebShareAc)this.target;
                // Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP, so only the
                // release of the back key is handled, never the press.
                if(i == 4 && event.getAction() == 1 && page.webView.canGoBack())
                    page.webView.goBack();
                else
                    b = false;
                return b;
            case 1:
                // The View parameter shadows the field, hence this.target to reach the page.
                WebAc page_1 = (WebAc)this.target;
                if(i == 4 && event.getAction() == 1 && page_1.webView.canGoBack())
                    page_1.webView.goBack();
                else
                    b = false;
                return b;
        }
    }
}
