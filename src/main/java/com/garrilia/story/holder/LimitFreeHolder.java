package com.garrilia.story.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.adapter.SubsAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.base.util.TimeFormatter;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.purchase.AppConfig;
import com.garrilia.story.purchase.FreeItem;
import com.garrilia.story.config.AppInfo;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class LimitFreeHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView iconView;
    private TextView countTextView;
    private TextView descTextView;
    private TextView countdownTextView;

    // 处理定时任务
    private CountdownHandler countdownHandler;
    // 剩余秒数
    private long remainingSeconds;
    private final SubsAdapter adapter;

    public final SubsAdapter getAdapter() {
        return this.adapter;
    }

    public LimitFreeHolder(SubsAdapter adapter, final View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(adapter, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        this.adapter = adapter;
        this.context = view.getContext();
        this.iconView = view.findViewById(R.id.qy);
        this.countTextView = view.findViewById(R.id.a8u);
        this.descTextView = view.findViewById(R.id.a8v);
        this.countdownTextView = view.findViewById(R.id.a8t);
    }

    public final void setCountdownHandler(CountdownHandler countdownHandler) {
        Intrinsics.checkParameterIsNotNull(countdownHandler, StringDecoder.decode(""));
        this.countdownHandler = countdownHandler;
    }

    public final void bind(SkuDetails item, int position) {
        this.startCountdown();
        this.updateLimitTexts(item);
        this.setSelectedState(position, adapter.getSelectedPosition());
        this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                SubsAdapter adapter = LimitFreeHolder.this.getAdapter();
                Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
                adapter.onItemClick(view, position);
            }
        }));
    }

    // 仅在限时免费时更新其他文案
    private final void updateLimitTexts(SkuDetails item) {
        if (item instanceof FreeItem) {
            TextView textView = this.countTextView;
            if (textView != null) {
                textView.setText((CharSequence) this.itemView.getContext().getResources().getString(R.string.w3, AppInfo.INSTANCE.getFreeCount()));
            }
            textView = this.descTextView;
            if (textView != null) {
                textView.setText((CharSequence) this.itemView.getContext().getResources().getString(R.string.la, AppInfo.INSTANCE.getFreeCount()));
            }
        }
    }

    // 会员选中状态
    public final void setSelectedState(int position, int selected) {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        view.setSelected(position == selected);
    }

    // 更新剩余时间文案
    private final void updateCountdown() {
        if (this.remainingSeconds > 0L && this.countdownTextView != null) {
            if (this.countdownTextView != null) {
                this.countdownTextView.setText((CharSequence) TimeFormatter.formatSeconds(this.remainingSeconds));
            }
            --this.remainingSeconds;
            if (this.countdownHandler != null) {
                this.countdownHandler.sendEmptyMessageDelayed(1000, 1000L);
            }
        } else {
            if (this.countdownHandler != null) {
                this.countdownHandler.removeCallbacksAndMessages((Object) null);
            }

            if (this.countdownTextView != null) {
                this.countdownTextView.setVisibility(View.GONE);
            }
        }
    }

    // 开始更新【剩余时间】文案
    private final void startCountdown() {
        if (this.countdownHandler != null) {
            this.countdownHandler.removeCallbacksAndMessages(null);
        }
        long startTime = AppConfig.INSTANCE.getLimitFreeStartTime();
        long durationMillis = 24 * 60 * 60 * 1000L;
        long remainingMillis = durationMillis - (System.currentTimeMillis() - startTime);
        if (remainingMillis <= 0) {
             // 已超过24小时
            if (this.countdownTextView != null) {
                this.countdownTextView.setVisibility(View.GONE);
            }
        } else {
            // 转换为秒数
            this.remainingSeconds = remainingMillis / 1000;
            updateCountdown();
        }
    }

    // 倒计时消息处理
    public static final class CountdownHandler extends Handler {

        private final WeakReference<LimitFreeHolder> holderRef;

        public CountdownHandler(LimitFreeHolder holder) {
            super();
            Intrinsics.checkParameterIsNotNull(holder, StringDecoder.decode(""));
            this.holderRef = new WeakReference(holder);
        }

        public void handleMessage(Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, StringDecoder.decode(""));
            LimitFreeHolder holder = (LimitFreeHolder) this.holderRef.get();
            if (msg.what == 1000 && holder != null) {
                tickCountdown(holder);
            }
        }
    }

    public static final void tickCountdown(LimitFreeHolder holder) {
        holder.updateCountdown();
    }
}
