package com.garrilia.story.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrilia.story.android.StringDecoder;

import renvolix.DateUtils2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.lang.ref.WeakReference;

public final class DiscountEntranceLayout extends FrameLayout {
    private View entrance_half_sub;
    private View entrance_discount;
    private Function0<Unit> clickMediaListener;

    public final Function0<Unit> getClickMediaListener() {
        return this.clickMediaListener;
    }

    public final View getEntrance_discount() {
        return this.entrance_discount;
    }

    public final View getEntrance_half_sub() {
        return this.entrance_half_sub;
    }

    public final void setClickMediaListener(Function0<Unit> listener) {
        this.clickMediaListener = listener;
    }

    public final void setEntrance_discount(View view) {
        this.entrance_discount = view;
    }

    public final void setEntrance_half_sub(View view) {
        this.entrance_half_sub = view;
    }

    protected DiscountEntranceLayout() {
        super(null);
    }

    public static final class CountdownTextTimer extends CountDownTimer {

        private WeakReference<TextView> textViewRef;
        private OnCountdownFinishListener onFinishListener;
        private String template;

        public CountdownTextTimer(WeakReference<TextView> textView,
                                  long millisInFuture, long countDownInterval, OnCountdownFinishListener onFinishListener, String template) {
            super(millisInFuture, countDownInterval);
            Intrinsics.checkNotNullParameter(textView, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(onFinishListener, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(template, StringDecoder.decode(""));
            this.textViewRef = textView;
            this.onFinishListener = onFinishListener;
            this.template = template;
        }

        @Override
        public void onFinish() {
            this.onFinishListener.onFinished();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (this.textViewRef.get() == null && millisUntilFinished > 0) {
                this.cancel();
                return;
            }
            TextView textView = this.textViewRef.get();
            if (textView != null) {
                textView.setText(Intrinsics.stringPlus(this.template, (Object) DateUtils2.Companion.formatDuration(millisUntilFinished * 1000)));
            }
        }
    }

    public interface OnCountdownFinishListener {
        void onFinished();
    }
}
