package com.garrilia.story.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.android.R;
import renvolix.AppFlags;
import com.garrilia.story.base.util.DisplayUtils;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.subs.SubsConfig;
import com.garrilia.story.subs.TextHelper;
import com.purchase.check.PackageChecker;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class SubsAdapter extends RecyclerView.Adapter {
    public static final Companion COMPANION = new Companion();
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG_ENABLED = AppFlags.debug;
    private final Context context;
    private final DecimalFormat durationFormat;
    private int expiryMillis;
    private final ArrayList<SkuDetails> items;
    private SelectionListener listener;
    private final DecimalFormat priceFormat;
    private boolean released;
    private int selectedPosition;
    private long startTime;

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return SubsAdapter.TAG;
        }

        public final boolean isDebugEnabled() {
            return SubsAdapter.DEBUG_ENABLED;
        }
    }

    public interface SelectionListener {
        void onSelected(SkuDetails item, int position);
    }

    public final class SubsHolder extends RecyclerView.ViewHolder {
        private final SubsAdapter adapter;
        private CountdownHandler countdownHandler;
        private ImageView icon;
        private LinearLayout rootRow;
        private LinearLayout priceRow;
        private LinearLayout actionRow;
        private LinearLayout badgeRow;
        private LinearLayout trialRow;
        private TextView titleView;
        private TextView trialLabel;
        private TextView priceView;
        private TextView periodView;
        private TextView discountView;
        private TextView hoursView;
        private TextView minutesView;
        private TextView secondsView;

        public SubsHolder(SubsAdapter subsAdapter, View view) {
            super(view);
            this.adapter = subsAdapter;
            this.countdownHandler = new CountdownHandler(this);
            this.rootRow = (LinearLayout) view.findViewById(R.id.gc);
            this.priceRow = (LinearLayout) view.findViewById(R.id.g7);
            this.actionRow = (LinearLayout) view.findViewById(R.id.g8);
            this.badgeRow = (LinearLayout) view.findViewById(R.id.ge);
            this.trialRow = (LinearLayout) view.findViewById(R.id.g6);
            this.icon = (ImageView) view.findViewById(R.id.fn);
            this.titleView = (TextView) view.findViewById(R.id.nb);
            this.trialLabel = (TextView) view.findViewById(R.id.n7);
            this.priceView = (TextView) view.findViewById(R.id.n3);
            this.periodView = (TextView) view.findViewById(R.id.n2);
            this.discountView = (TextView) view.findViewById(R.id.n0);
            this.hoursView = (TextView) view.findViewById(R.id.n5);
            this.minutesView = (TextView) view.findViewById(R.id.n6);
            this.secondsView = (TextView) view.findViewById(R.id.n_);
        }

        private final void updateSelection(int i, int i2) {
            LinearLayout linearLayout = this.rootRow;
            if (linearLayout != null) {
                linearLayout.setSelected(false);
            }
            ImageView imageView = this.icon;
            if (imageView != null) {
                imageView.setSelected(false);
            }
            LinearLayout linearLayout2 = this.trialRow;
            if (linearLayout2 != null) {
                linearLayout2.setSelected(false);
            }
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setSelected(false);
            }
            TextView textView2 = this.trialLabel;
            if (textView2 != null) {
                textView2.setSelected(false);
            }
            TextView textView3 = this.priceView;
            if (textView3 != null) {
                textView3.setSelected(false);
            }
            TextView textView4 = this.periodView;
            if (textView4 != null) {
                textView4.setSelected(false);
            }
            TextView textView5 = this.discountView;
            if (textView5 != null) {
                textView5.setSelected(false);
            }
            if (i == i2) {
                LinearLayout linearLayout3 = this.rootRow;
                if (linearLayout3 != null) {
                    linearLayout3.setSelected(true);
                }
                ImageView imageView2 = this.icon;
                if (imageView2 != null) {
                    imageView2.setSelected(true);
                }
                LinearLayout linearLayout4 = this.trialRow;
                if (linearLayout4 != null) {
                    linearLayout4.setSelected(true);
                }
                TextView textView6 = this.titleView;
                if (textView6 != null) {
                    textView6.setSelected(true);
                }
                TextView textView7 = this.trialLabel;
                if (textView7 != null) {
                    textView7.setSelected(true);
                }
                TextView textView8 = this.priceView;
                if (textView8 != null) {
                    textView8.setSelected(true);
                }
                TextView textView9 = this.periodView;
                if (textView9 != null) {
                    textView9.setSelected(true);
                }
                TextView textView10 = this.discountView;
                if (textView10 != null) {
                    textView10.setSelected(true);
                }
            }
        }

        private final void updateLayout(SkuDetails item) {
            if (item == null) {
                return;
            }
            Context context = SubsAdapter.this.getContext();
            if (TextUtils.equals(item.b(), StringDecoder.decode(""))) {
                LinearLayout linearLayout = this.actionRow;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                LinearLayout linearLayout2 = this.trialRow;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
                LinearLayout linearLayout3 = this.badgeRow;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.GONE);
                }
                TextView textView = this.trialLabel;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                ((FrameLayout.LayoutParams) this.rootRow.getLayoutParams()).topMargin = 0;
                LinearLayout linearLayout4 = this.priceRow;
                if (linearLayout4 != null) {
                    linearLayout4.setMinimumHeight((int) DisplayUtils.dpToPx(64.0f, context));
                }
                return;
            }
            if (TextUtils.equals(item.a(), StringDecoder.decode(""))) {
                LinearLayout linearLayout = this.trialRow;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                LinearLayout linearLayout2 = this.badgeRow;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
                ((FrameLayout.LayoutParams) this.rootRow.getLayoutParams()).topMargin = 0;
                LinearLayout linearLayout3 = this.priceRow;
                if (linearLayout3 != null) {
                    linearLayout3.setMinimumHeight((int) DisplayUtils.dpToPx(64.0f, context));
                }
                boolean showOffer = item.h() > 0 && !PackageChecker.hasPurchased(context, item.a());
                LinearLayout linearLayout4 = this.actionRow;
                if (linearLayout4 != null) {
                    linearLayout4.setVisibility(showOffer ? View.VISIBLE : View.GONE);
                }
                TextView textView = this.trialLabel;
                if (textView != null) {
                    textView.setVisibility(showOffer ? View.GONE : View.VISIBLE);
                }
                return;
            }
            LinearLayout linearLayout = this.actionRow;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            TextView textView = this.trialLabel;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (item.h() > 0 && !PackageChecker.hasPurchased(context, item.a())) {
                LinearLayout linearLayout2 = this.trialRow;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                LinearLayout linearLayout3 = this.badgeRow;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.VISIBLE);
                }
                if (isExpired()) {
                    // The offer countdown is over, so the badge is hidden again
                    ((FrameLayout.LayoutParams) this.rootRow.getLayoutParams()).topMargin = 0;
                    LinearLayout linearLayout4 = this.priceRow;
                    if (linearLayout4 != null) {
                        linearLayout4.setMinimumHeight((int) DisplayUtils.dpToPx(64.0f, context));
                    }
                    LinearLayout linearLayout5 = this.badgeRow;
                    if (linearLayout5 != null) {
                        linearLayout5.setVisibility(View.GONE);
                    }
                    return;
                }
                ((FrameLayout.LayoutParams) this.rootRow.getLayoutParams()).topMargin = (int) DisplayUtils.dpToPx(13.0f, context);
                LinearLayout linearLayout4 = this.priceRow;
                if (linearLayout4 != null) {
                    linearLayout4.setMinimumHeight((int) DisplayUtils.dpToPx(80.0f, context));
                }
                return;
            }
            LinearLayout linearLayout2 = this.trialRow;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.GONE);
            }
            LinearLayout linearLayout3 = this.badgeRow;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.GONE);
            }
            ((FrameLayout.LayoutParams) this.rootRow.getLayoutParams()).topMargin = 0;
            LinearLayout linearLayout4 = this.priceRow;
            if (linearLayout4 != null) {
                linearLayout4.setMinimumHeight((int) DisplayUtils.dpToPx(64.0f, context));
            }
        }

        private final void observeWidths() {
            LinearLayout linearLayout = this.priceRow;
            if (linearLayout == null) {
                return;
            }
            ViewTreeObserver viewTreeObserver = linearLayout.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LinearLayout row = SubsHolder.this.priceRow;
                        if (row != null) {
                            ViewTreeObserver observer = row.getViewTreeObserver();
                            if (observer != null) {
                                observer.removeOnGlobalLayoutListener(this);
                            }
                        }
                        if (SubsAdapter.COMPANION.isDebugEnabled()) {
                            LinearLayout priceLayout = SubsHolder.this.priceRow;
                            Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("")
                                    + (priceLayout != null ? Integer.valueOf(priceLayout.getWidth()) : null));
                            LinearLayout actionLayout = SubsHolder.this.actionRow;
                            Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("")
                                    + (actionLayout != null ? Integer.valueOf(actionLayout.getWidth()) : null));
                            TextView labelView = SubsHolder.this.trialLabel;
                            Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("")
                                    + (labelView != null ? Integer.valueOf(labelView.getWidth()) : null));
                        }
                        int titleWidth = SubsHolder.this.titleView.getWidth();
                        float ratio = (float) titleWidth / SubsHolder.this.priceRow.getWidth();
                        if (SubsAdapter.COMPANION.isDebugEnabled()) {
                            Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("") + ratio);
                        }
                        // A title wider than half the row is cut to 70% and the rest goes to the other texts
                        int extraWidth = 0;
                        if (ratio > 0.5) {
                            double width = titleWidth;
                            double maxTitleWidth = 0.7 * width;
                            extraWidth = (int) (width - maxTitleWidth);
                            TextHelper.INSTANCE.setViewWidth(SubsHolder.this.titleView, (int) maxTitleWidth);
                        }
                        LinearLayout access$getActionRow2 = SubsHolder.this.actionRow;
                        if (access$getActionRow2 != null && access$getActionRow2.getVisibility() == 0) {
                            int i = SubsHolder.this.actionRow.getWidth() + extraWidth;
                            TextHelper.INSTANCE.setViewWidth(SubsHolder.this.priceView, i);
                            TextHelper.INSTANCE.setViewWidth(SubsHolder.this.periodView, i);
                        }
                        TextView access$getTrialLabel2 = SubsHolder.this.trialLabel;
                        if (access$getTrialLabel2 != null && access$getTrialLabel2.getVisibility() == 0) {
                            int i = SubsHolder.this.trialLabel.getWidth() + extraWidth;
                            TextHelper.INSTANCE.setViewWidth(SubsHolder.this.trialLabel, i);
                        }
                        TextHelper instance = TextHelper.INSTANCE;
                        TextView access$getDiscountView = SubsHolder.this.discountView;
                        instance.setViewWidth(access$getDiscountView, SubsHolder.this.discountView.getWidth());
                    }
                });
            }
        }

        private final boolean isExpired() {
            return SubsAdapter.this.expiryMillis - (System.currentTimeMillis() - SubsAdapter.this.startTime) <= 0;
        }

        public final void updateCountdown() {
            if (this.adapter.released) {
                if (SubsAdapter.COMPANION.isDebugEnabled()) {
                    Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode(""));
                }
                return;
            }
            if (SubsAdapter.COMPANION.isDebugEnabled()) {
                CountdownHandler handler = this.countdownHandler;
                Log.d(SubsAdapter.COMPANION.getTag(), StringDecoder.decode("") + (handler != null ? handler.hashCode() : 0));
            }
            long currentTimeMillis = SubsAdapter.this.expiryMillis - (System.currentTimeMillis() - SubsAdapter.this.startTime);
            if (currentTimeMillis > 0 && !isExpired()) {
                int i = (int) (currentTimeMillis / 1000);
                int i2 = i % 60;
                int i3 = i / 60;
                int i4 = i3 % 60;
                int i5 = i3 / 60;
                TextView textView4 = this.hoursView;
                if (textView4 != null) {
                    textView4.setText(SubsAdapter.this.durationFormat.format(Integer.valueOf(i5 % 60)));
                }
                TextView textView5 = this.minutesView;
                if (textView5 != null) {
                    textView5.setText(SubsAdapter.this.durationFormat.format(Integer.valueOf(i4)));
                }
                TextView textView6 = this.secondsView;
                if (textView6 != null) {
                    textView6.setText(SubsAdapter.this.durationFormat.format(Integer.valueOf(i2)));
                }
                CountdownHandler countdownHandler = this.countdownHandler;
                if (countdownHandler != null) {
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }

        public final void bind(SkuDetails item, final int position) {
            updateLayout(item);
            if (item != null) {
                TextView textView = this.titleView;
                if (textView != null) {
                    TextHelper instance = TextHelper.INSTANCE;
                    String f = item.f();
                    textView.setText(instance.formatTitle(f));
                }
                if (TextUtils.equals(item.b(), StringDecoder.decode(""))) {
                    TextView textView1 = this.trialLabel;
                    if (textView1 != null) {
                        textView1.setText(item.c());
                    }
                } else {
                    boolean isSku = TextUtils.equals(item.a(), StringDecoder.decode(""));
                    long h = item.h();
                    if (isSku) {
                        if (h <= 0 || PackageChecker.hasPurchased(SubsAdapter.this.getContext(), item.a())) {
                            TextView textView2 = this.trialLabel;
                            if (textView2 != null) {
                                textView2.setText(SubsAdapter.this.getContext().getString(R.string.f_, item.c()));
                            }
                        } else {
                            String string = SubsAdapter.this.getContext().getString(R.string.f9, item.g());
                            int length = item.g().length();
                            int length2 = string.length();
                            TextView textView3 = this.priceView;
                            if (textView3 != null) {
                                textView3.setText(TextHelper.INSTANCE.resizeRange(string, length, length2, DisplayUtils.spToPx(13.0f, SubsAdapter.this.getContext())));
                            }
                            TextView textView4 = this.periodView;
                            if (textView4 != null) {
                                TextHelper instance2 = TextHelper.INSTANCE;
                                String string2 = SubsAdapter.this.getContext().getString(R.string.f_, item.c());
                                textView4.setText(instance2.decoratePrice(string2));
                            }
                        }
                    } else if (h <= 0 || PackageChecker.hasPurchased(SubsAdapter.this.getContext(), item.a())) {
                        TextView textView5 = this.priceView;
                        if (textView5 != null) {
                            textView5.setText(item.c());
                        }
                        String str = item.e() + SubsAdapter.this.priceFormat.format(Float.valueOf(item.d() / 1E06F / 12));
                        TextView textView6 = this.periodView;
                        if (textView6 != null) {
                            textView6.setText(SubsAdapter.this.getContext().getString(R.string.f_, str));
                        }
                    } else {
                        TextView textView7 = this.priceView;
                        if (textView7 != null) {
                            textView7.setText(item.g());
                        }
                        String monthlyPrice = item.e() + SubsAdapter.this.priceFormat.format(Float.valueOf(item.h() / 1E06F / 12));
                        TextView textView8 = this.periodView;
                        if (textView8 != null) {
                            textView8.setText(SubsAdapter.this.getContext().getString(R.string.fe, monthlyPrice));
                        }
                        String str2 = String.valueOf((int) ((float) item.h() / item.d() * 100)) + StringDecoder.decode("");
                        TextView textView9 = this.discountView;
                        if (textView9 != null) {
                            textView9.setText(SubsAdapter.this.getContext().getString(R.string.fd, str2, item.c()));
                        }
                        CountdownHandler countdownHandler = this.countdownHandler;
                        if (countdownHandler != null) {
                            countdownHandler.removeCallbacksAndMessages(null);
                        }
                        updateCountdown();
                    }
                }
            }
            updateSelection(position, this.adapter.selectedPosition);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SubsHolder.this.getAdapter().onItemClick(view, position);
                }
            });
            observeWidths();
        }

        public final SubsAdapter getAdapter() {
            return this.adapter;
        }
    }

    public final class CountdownHandler extends Handler {
        private SoftReference<SubsHolder> holderRef;

        public CountdownHandler(SubsHolder subsHolder) {
            super();
            this.holderRef = new SoftReference<>(subsHolder);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            SoftReference<SubsHolder> softReference = this.holderRef;
            SubsHolder subsHolder = softReference == null ? null : softReference.get();
            if (subsHolder != null) {
                subsHolder.updateCountdown();
            }
        }
    }

    public SubsAdapter(Context context) {
        super();
        this.context = context;
        this.priceFormat = new DecimalFormat(StringDecoder.decode(""));
        this.durationFormat = new DecimalFormat(StringDecoder.decode(""));
        this.startTime = System.currentTimeMillis();
        this.expiryMillis = 36000000;
        this.startTime = TextHelper.INSTANCE.getCountdownStartTime();
        this.expiryMillis = SubsConfig.COMPANION.getInstance().getCountdownHours() * 60 * 60 * 1000;
        this.items = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final SkuDetails getSelectedItem() {
        if (this.items.isEmpty()) {
            return null;
        }
        return this.items.get(this.selectedPosition);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindHolder((SubsHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public SubsHolder createHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg, viewGroup, false);
        return new SubsHolder(this, inflate);
    }

    public void bindHolder(SubsHolder subsHolder, int i) {
        subsHolder.bind(this.items.get(i), i);
    }

    public final void setSelectionListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public final void setItems(List<? extends SkuDetails> list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(TextHelper.INSTANCE.prepareItems(list));
            this.selectedPosition = TextHelper.INSTANCE.findDefaultPosition(this.items);
            notifyDataSetChanged();
            if (!this.items.isEmpty()) {
                SelectionListener selectionListener = this.listener;
                if (selectionListener != null) {
                    selectionListener.onSelected(this.items.get(this.selectedPosition), this.selectedPosition);
                }
            }
        }
    }

    public final void onItemClick(View view, int i) {
        this.selectedPosition = i;
        SelectionListener selectionListener = this.listener;
        if (selectionListener != null) {
            selectionListener.onSelected(this.items.get(i), i);
        }
        notifyDataSetChanged();
    }

    public final void release() {
        this.released = true;
    }
}
