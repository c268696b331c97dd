/*
 * Routes touch events for several screens through one listener, with kind choosing how target is
 * cast and handled. Kinds 1 and 4 report the touch as consumed only when the touched view has the
 * same id as the target view. Kinds 3, 5 and 6 clear the target's handler when a press starts and
 * send it message 0 on release or cancel. Kinds 7 and 8 hide the search keyboard; any other kind
 * does nothing and returns false.
 */
package renvolix;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.veltatix.myvideo.view.BottomContainer;
import com.garrilia.story.activity.SearchActivity;
import com.garrilia.story.dialog.OrderNoticeSubDialog;
import com.garrilia.story.fragment.SearchMainFragment;
import com.garrilia.story.fragment.SearchSuggestFragment;
import com.garrilia.story.fragment.subscription.OneDay9PriceSubFragment;
import com.garrilia.story.guide.GuideFirstSubFragment;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        boolean sameView = true;
        switch (i) {
            case 1:
                View container = (BottomContainer) obj;
                // Ids are compared, not view identity, so any other view with the container's id
                // also counts as consumed.
                if (view.getId() != container.getId()) {
                    sameView = false;
                }
                return sameView;
            case 3:
                GuideFirstSubFragment guideFragment = (GuideFirstSubFragment) obj;
                // Action 0 is ACTION_DOWN, which clears every pending callback and message on the
                // handler. Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, and they send empty
                // message 0. Other actions, such as moves, change nothing.
                if (motionEvent.getAction() == 0) {
                    Handler handler = guideFragment.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    Handler handler2 = guideFragment.handler;
                    if (handler2 != null) {
                        handler2.sendEmptyMessage(0);
                    }
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            case 4:
                View editView = (com.veltatix.myvideo.view.CaptionEditView) obj;
                if (view.getId() != editView.getId()) {
                    sameView = false;
                }
                return sameView;
            case 5:
                OneDay9PriceSubFragment priceFragment = (OneDay9PriceSubFragment) obj;
                if (motionEvent.getAction() == 0) {
                    Handler handler3 = priceFragment.timerHandler;
                    if (handler3 != null) {
                        handler3.removeCallbacksAndMessages(null);
                    }
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    Handler handler4 = priceFragment.timerHandler;
                    if (handler4 != null) {
                        handler4.sendEmptyMessage(0);
                    }
                }
                return false;
            case 6:
                OrderNoticeSubDialog noticeDialog = (OrderNoticeSubDialog) obj;
                if (motionEvent.getAction() == 0) {
                    Handler handler5 = noticeDialog.handler;
                    if (handler5 != null) {
                        handler5.removeCallbacksAndMessages(null);
                    }
                } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    Handler handler6 = noticeDialog.handler;
                    if (handler6 != null) {
                        handler6.sendEmptyMessage(0);
                    }
                }
                return false;
            case 7:
                // Kind 7 hides the keyboard on every action, while kind 8 does so only on
                // ACTION_UP. Both do nothing when the fragment's host or loader is null, and both
                // cast its held object to SearchActivity.
                AdEventHandler host = ((SearchMainFragment) obj).host;
                if (host != null) {
                    SearchActivity searchActivity = (SearchActivity) host.target;
                    searchActivity.hideKeyboard(searchActivity.getBinding().searchEtInput);
                }
                return false;
            case 8:
                DelegateHolder delegateHolder = ((SearchSuggestFragment) obj).extraLoader;
                if (delegateHolder != null) {
                    SearchActivity suggestActivity = (SearchActivity) delegateHolder.delegate;
                    if (motionEvent != null && motionEvent.getAction() == 1) {
                        suggestActivity.hideKeyboard(suggestActivity.getBinding().searchEtInput);
                    }
                }
                return false;
        }
        return false;
    }
}
