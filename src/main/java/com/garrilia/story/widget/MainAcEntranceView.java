package com.garrilia.story.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilia.story.adapter.SubPagerAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.dialog.RandomVipDiscountDialog;
import com.garrilia.story.helper.EntranceManager;
import com.garrilia.story.helper.LottieHelper;
import com.garrilia.story.utils.ActionRecorder;
import com.garrilia.story.utils.SocialLauncher;

import renvolix.KeyValueStore;
import renvolix.ScreenUtils;
import renvolix.UtilityHub;
import renvolix.cch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.base.activity.BaseActivity;
import defPackage.SubscribeLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import com.garrilia.story.android.StringDecoder;

public final class MainAcEntranceView extends FrameLayout {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    private View entrance_half_sub;
    private View entrance_discount;
    private Function0<Unit> clickMediaListener;
    private HalfTimeCountdown countdownTimer;

    public static final class HalfTimeCountdown extends CountDownTimer {
        private WeakReference<TextView> textRef;
        private OnFinishListener finishListener;
        private String format;

        public HalfTimeCountdown(WeakReference<TextView> weakReference, long j, long j2, OnFinishListener onFinishListener, String str) {
            super(j, j2);
            this.textRef = weakReference;
            this.finishListener = onFinishListener;
            this.format = str;
        }

        // Bit 16 of the mask selects the empty default prefix.
        public HalfTimeCountdown(WeakReference weakReference, long j, long j2, OnFinishListener onFinishListener, String str, int i, DefaultConstructorMarker dapVar) {
            this(weakReference, j, j2, onFinishListener, (i & 16) != 0 ? "" : str);
        }

        public void onFinish() {
            this.finishListener.onFinish2();
        }

        public void onTick(long j) {
            if (this.textRef.get() == null && j > 0) {
                cancel();
                return;
            }
            TextView textView = this.textRef.get();
            if (textView != null) {
                textView.setText(Intrinsics.stringPlus(this.format, UtilityHub.formatDuration(j * 1000)));
            }
        }
    }

    public interface OnFinishListener {
        void onFinish2();
    }

    public static final class FinishListenerRef implements OnFinishListener {
        private final MainAcEntranceView view;
        private final WeakReference<MainAcEntranceView> viewRef;

        public FinishListenerRef(MainAcEntranceView mainAcEntranceView) {
            Intrinsics.checkNotNullParameter(mainAcEntranceView, com.garrilia.story.android.StringDecoder.decode(""));
            this.view = mainAcEntranceView;
            this.viewRef = new WeakReference<>(this.view);
        }

        public void onFinish2() {
            MainAcEntranceView mainAcEntranceView = this.viewRef.get();
            if (mainAcEntranceView != null) {
                mainAcEntranceView.refresh();
            }
        }
    }

    public View getCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view != null) {
            findViewById = view;
        } else {
            View findViewById2 = findViewById(i);
            if (findViewById2 == null) {
                findViewById2 = null;
            } else {
                map.put(i, findViewById2);
            }
            findViewById = findViewById2;
        }
        return findViewById;
    }

    public MainAcEntranceView(Context context,
                              AttributeSet attributeSet,
                              int i,
                              int i2,
                              DefaultConstructorMarker dapVar) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private static final void onMediaClick(MainAcEntranceView mainAcEntranceView, View view) {
        Intrinsics.checkNotNullParameter(mainAcEntranceView, com.garrilia.story.android.StringDecoder.decode(""));
        String event;
        int type = EntranceManager.INSTANCE.getEntranceType();
        // 1 = TikTok, 3 = Instagram, anything else = Facebook
        if (type == 1) {
            SocialLauncher launcher = SocialLauncher.INSTANCE;
            Context context = mainAcEntranceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, com.garrilia.story.android.StringDecoder.decode(""));
            launcher.openTikTok(context, null);
            KeyValueStore.INSTANCE.putValue(com.garrilia.story.android.StringDecoder.decode(""),
                    Boolean.valueOf(true));
            event = com.garrilia.story.android.StringDecoder.decode("");
        } else if (type == 3) {
            SocialLauncher launcher2 = SocialLauncher.INSTANCE;
            Context context2 = mainAcEntranceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, com.garrilia.story.android.StringDecoder.decode(""));
            launcher2.openInstagram(context2, (cch) null);
            KeyValueStore.INSTANCE.putValue(com.garrilia.story.android.StringDecoder.decode(""),
                    Boolean.valueOf(true));
            event = com.garrilia.story.android.StringDecoder.decode("");
        } else {
            SocialLauncher launcher3 = SocialLauncher.INSTANCE;
            Context context3 = mainAcEntranceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, com.garrilia.story.android.StringDecoder.decode(""));
            launcher3.openFacebook(context3, null);
            KeyValueStore.INSTANCE.putValue(com.garrilia.story.android.StringDecoder.decode(""),
                    Boolean.valueOf(true));
            event = com.garrilia.story.android.StringDecoder.decode("");
        }
        EntranceManager.INSTANCE.getState().update();
        com.garrilia.story.statistics.CommonStatistickKt.logClick(com.garrilia.story.android.StringDecoder.decode(""), event);
        Function0<Unit> clickMediaListener = mainAcEntranceView.getClickMediaListener();
        if (clickMediaListener != null) {
            clickMediaListener.invoke();
        }
    }

    public MainAcEntranceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, com.garrilia.story.android.StringDecoder.decode(""));
        LayoutInflater.from(context).inflate(R.layout.layout_activity_entrance, this);
        initListeners();
    }

    private static final void onHalfSubClick(MainAcEntranceView mainAcEntranceView, View view) {
        String str;
        Intrinsics.checkNotNullParameter(mainAcEntranceView, com.garrilia.story.android.StringDecoder.decode(""));
        try {
            Object tag = view.getTag();
            if (tag == null) {
                throw new NullPointerException(com.garrilia.story.android.StringDecoder.decode(""));
            } else if (((Integer) tag).intValue() == 0) {
                str = com.garrilia.story.android.StringDecoder.decode("");
            } else {
                str = com.garrilia.story.android.StringDecoder.decode("");
            }
        } catch (Exception e) {
            str = com.garrilia.story.android.StringDecoder.decode("");
        }
        SubscribeLauncher.Companion companion = SubscribeLauncher.Companion;
        Context context = mainAcEntranceView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, com.garrilia.story.android.StringDecoder.decode(""));
        SubscribeLauncher.Companion.start$default(companion, context, str, null, null, 12, null);
        ActionRecorder recorder = ActionRecorder.Companion.getInstance();
        if (recorder != null) {
            recorder.record(com.garrilia.story.android.StringDecoder.decode(""));
        }
    }

    private final void initListeners() {
        View entranceMedia = getCachedView(R.id.entrance_media);
        ((ImageView) entranceMedia.findViewById(R.id.iv_follow)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MainAcEntranceView.onMediaClick(MainAcEntranceView.this, view);
            }
        });
    }

    private static final void onDiscountClick(MainAcEntranceView mainAcEntranceView, View view) {
        Intrinsics.checkNotNullParameter(mainAcEntranceView, com.garrilia.story.android.StringDecoder.decode(""));
        com.garrilia.story.statistics.CommonStatistickKt.logClick(com.garrilia.story.android.StringDecoder.decode(""));
        RandomVipDiscountDialog dialog = RandomVipDiscountDialog.Companion.newInstance(com.garrilia.story.android.StringDecoder.decode(""));
        dialog.setSourceId((Integer) 0);
        Context context = mainAcEntranceView.getContext();
        if (context != null) {
            FragmentManager supportFragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager,
                    com.garrilia.story.android.StringDecoder.decode(""));
            dialog.show(supportFragmentManager, RandomVipDiscountDialog.class.getName());
            ActionRecorder recorder = ActionRecorder.Companion.getInstance();
            if (recorder != null) {
                recorder.record(com.garrilia.story.android.StringDecoder.decode(""));
                return;
            }
            return;
        }
        throw new NullPointerException(com.garrilia.story.android.StringDecoder.decode(""));
    }

    private final void setupPager() {
        View view = this.entrance_half_sub;
        if (view == null) {
            this.entrance_half_sub = LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_entrance_half_sub, null);
            View view2 = this.entrance_half_sub;
            if (view2 != null) {
                view2.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        MainAcEntranceView.onHalfSubClick(MainAcEntranceView.this, view);
                    }
                });
            }
        }
        if (this.entrance_discount == null) {
            this.entrance_discount = LayoutInflater.from(getContext()).inflate(R.layout.layout_entrance_random_discount, null);
            View view3 = this.entrance_discount;
            if (view3 != null) {
                view3.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        MainAcEntranceView.onDiscountClick(MainAcEntranceView.this, view);
                    }
                });
            }
        }
        ArrayList arrayList = new ArrayList();
        // 4 = half-price subscription entrance, 5 = random discount entrance
        if (EntranceManager.INSTANCE.getEntranceType() == 4) {
            arrayList.add(this.entrance_half_sub);
        } else if (EntranceManager.INSTANCE.getEntranceType() == 5 && EntranceManager.INSTANCE.getState().shouldShowDiscount()) {
            View discountPage = null;
            View view4 = this.entrance_discount;
            if (view4 != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) view4.findViewById(R.id.lottie_discount);
                if (lottieAnimationView != null) {
                    LottieHelper.playAnimation$default(lottieAnimationView,
                            com.garrilia.story.android.StringDecoder.decode(""),
                            null, null, 12, null);
                }
                discountPage = view4;
            }
            arrayList.add(discountPage);
        }
        AutoPlayViewPager pager = (AutoPlayViewPager) getCachedView(R.id.viewpager);
        if (pager != null) {
            pager.setAdapter(new SubPagerAdapter(arrayList));
        }
        AutoPlayViewPager pager2 = (AutoPlayViewPager) getCachedView(R.id.viewpager);
        if (pager2 != null) {
            pager2.setOnSelected(new PageSelectListener(arrayList, this));
        }
    }

    private final void startCountdown() {
        // Time left of the 24-hour window that starts at the stored timestamp.
        long remainingMillis = 86400000 - (System.currentTimeMillis() - KeyValueStore.INSTANCE.getLong(com.garrilia.story.android.StringDecoder.decode(""), System.currentTimeMillis()));
        if (remainingMillis <= 0) {
            refresh();
            return;
        }
        View view = this.entrance_half_sub;
        TextView textView = null;
        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.tv_half_time) : null;
        if (textView2 != null) {
            textView2.setText(UtilityHub.formatDuration(remainingMillis * ((long) 1000)));
        }
        View view2 = this.entrance_half_sub;
        if (view2 != null) {
            textView = (TextView) view2.findViewById(R.id.tv_half_time);
        }
        this.countdownTimer = new HalfTimeCountdown(new WeakReference(textView), remainingMillis, 1000, new FinishListenerRef(this), null, 16, null);
        HalfTimeCountdown halfTimeCountdown = this.countdownTimer;
        if (halfTimeCountdown != null) {
            halfTimeCountdown.start();
        }
    }

    public final void refresh() {
        EntranceManager.INSTANCE.getState().update();
        setupPager();
        if (EntranceManager.INSTANCE.getEntranceType() == 4) {
            getCachedView(R.id.entrance_media).setVisibility(8);
            ((AutoPlayViewPager) getCachedView(R.id.viewpager)).setVisibility(0);
            View view = this.entrance_half_sub;
            if (view != null) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.iv_half_ring);
                if (lottieAnimationView != null) {
                    String str;
                    ViewGroup.LayoutParams layoutParams = null;
                    // Randomly picks one of two looks for the half-price entrance.
                    if (new Random().nextInt(2) == 0) {
                        TextView titleView;
                        TextView desView;
                        View bgView;
                        LottieAnimationView ringView;
                        View entrance_half_sub2 = getEntrance_half_sub();
                        if (entrance_half_sub2 != null) {
                            entrance_half_sub2.setTag(0);
                        }
                        View entrance_half_sub3 = getEntrance_half_sub();
                        if (!(entrance_half_sub3 == null || (titleView = (TextView) entrance_half_sub3.findViewById(R.id.tv_half_title)) == null)) {
                            titleView.setTextColor(-16777216);
                        }
                        View entrance_half_sub4 = getEntrance_half_sub();
                        if (!(entrance_half_sub4 == null || (desView = (TextView) entrance_half_sub4.findViewById(R.id.tv_half_sub_des)) == null)) {
                            desView.setTextColor(-16777216);
                        }
                        View entrance_half_sub5 = getEntrance_half_sub();
                        if (!(entrance_half_sub5 == null || (bgView = entrance_half_sub5.findViewById(R.id.view_half_sub)) == null)) {
                            bgView.setBackgroundResource(R.drawable.shape_half_sub_bg1);
                        }
                        View entrance_half_sub6 = getEntrance_half_sub();
                        if (!(entrance_half_sub6 == null || (ringView = (LottieAnimationView) entrance_half_sub6.findViewById(R.id.iv_half_ring)) == null)) {
                            layoutParams = ringView.getLayoutParams();
                        }
                        if (layoutParams != null) {
                            layoutParams.width = ScreenUtils.dpToPx(66.0f);
                        }
                        if (layoutParams != null) {
                            layoutParams.height = ScreenUtils.dpToPx(70.0f);
                        }
                        str = com.garrilia.story.android.StringDecoder.decode("");
                    } else {
                        TextView titleView;
                        TextView desView;
                        View bgView;
                        LottieAnimationView ringView;
                        View entrance_half_sub7 = getEntrance_half_sub();
                        if (entrance_half_sub7 != null) {
                            entrance_half_sub7.setTag(1);
                        }
                        View entrance_half_sub8 = getEntrance_half_sub();
                        if (!(entrance_half_sub8 == null || (titleView = (TextView) entrance_half_sub8.findViewById(R.id.tv_half_title)) == null)) {
                            titleView.setTextColor(-1);
                        }
                        View entrance_half_sub9 = getEntrance_half_sub();
                        if (!(entrance_half_sub9 == null || (desView = (TextView) entrance_half_sub9.findViewById(R.id.tv_half_sub_des)) == null)) {
                            desView.setTextColor(-1);
                        }
                        View entrance_half_sub10 = getEntrance_half_sub();
                        if (!(entrance_half_sub10 == null || (bgView = entrance_half_sub10.findViewById(R.id.view_half_sub)) == null)) {
                            bgView.setBackgroundResource(R.drawable.shape_half_sub_bg2);
                        }
                        View entrance_half_sub11 = getEntrance_half_sub();
                        if (!(entrance_half_sub11 == null || (ringView = (LottieAnimationView) entrance_half_sub11.findViewById(R.id.iv_half_ring)) == null)) {
                            layoutParams = ringView.getLayoutParams();
                        }
                        if (layoutParams != null) {
                            layoutParams.width = ScreenUtils.dpToPx(60.0f);
                        }
                        if (layoutParams != null) {
                            layoutParams.height = ScreenUtils.dpToPx(62.0f);
                        }
                        str = com.garrilia.story.android.StringDecoder.decode("");
                    }
                    LottieHelper.playAnimation$default(lottieAnimationView, str, null, null, 12, null);
                }
            }
            startCountdown();
            return;
        }
        if (EntranceManager.INSTANCE.getEntranceType() == 5) {
            getCachedView(R.id.entrance_media).setVisibility(8);
            ((AutoPlayViewPager) getCachedView(R.id.viewpager)).setVisibility(0);
        } else {
            int type = EntranceManager.INSTANCE.getEntranceType();
            if (1 <= type && type < 4) {
                com.garrilia.story.statistics.CommonStatistickKt.logShow(com.garrilia.story.android.StringDecoder.decode(""));
                getCachedView(R.id.entrance_media).setVisibility(0);
                ((AutoPlayViewPager) getCachedView(R.id.viewpager)).setVisibility(8);
                int followType = EntranceManager.INSTANCE.getEntranceType();
                if (followType == 1) {
                    ((ImageView) getCachedView(R.id.entrance_media).findViewById(R.id.iv_follow)).setImageResource(R.drawable.ic_main_tt);
                } else if (followType == 3) {
                    ((ImageView) getCachedView(R.id.entrance_media).findViewById(R.id.iv_follow)).setImageResource(R.drawable.ic_main_ins);
                } else {
                    ((ImageView) getCachedView(R.id.entrance_media).findViewById(R.id.iv_follow)).setImageResource(R.drawable.ic_main_fb);
                }
            } else {
                getCachedView(R.id.entrance_media).setVisibility(8);
                ((AutoPlayViewPager) getCachedView(R.id.viewpager)).setVisibility(8);
            }
        }
    }

    public final void release() {
        HalfTimeCountdown halfTimeCountdown = this.countdownTimer;
        if (halfTimeCountdown != null) {
            halfTimeCountdown.cancel();
        }
        View discountView = this.entrance_discount;
        if (discountView != null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) discountView.findViewById(R.id.lottie_discount);
            if (lottieAnimationView != null) {
                lottieAnimationView.cancelAnimation();
            }
        }
        View view = this.entrance_half_sub;
        if (view != null) {
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) view.findViewById(R.id.iv_half_ring);
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.cancelAnimation();
            }
        }
    }

    public final Function0<Unit> getClickMediaListener() {
        return this.clickMediaListener;
    }

    public final View getEntrance_discount() {
        return this.entrance_discount;
    }

    public final View getEntrance_half_sub() {
        return this.entrance_half_sub;
    }

    public MainAcEntranceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final void setClickMediaListener(Function0<Unit> Function0) {
        this.clickMediaListener = Function0;
    }

    public final void setEntrance_discount(View view) {
        this.entrance_discount = view;
    }

    public final void setEntrance_half_sub(View view) {
        this.entrance_half_sub = view;
    }
}
