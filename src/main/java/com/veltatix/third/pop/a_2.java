package com.veltatix.third.pop;

import android.content.Context;

/** Pop-ups: a_3 sets how one closes, then shows it. */
public final class a_2 {

    private a_2() {
    }

    public static class a_3 {
        private boolean dismissOnBackPressed = true;
        private Boolean dismissOnTouchOutside = true;

        public a_3(Context context) {
        }

        /** Whether the back key closes the pop-up. */
        public a_3 b(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Whether a touch outside closes the pop-up. */
        public a_3 a(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** The pop-up to show, with these settings. */
        public BasePopupView a(BasePopupView popup) {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside == null || dismissOnTouchOutside;
            return popup;
        }
    }
}
