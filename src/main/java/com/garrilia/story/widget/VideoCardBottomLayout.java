/*
 * Bottom strip of a story card. bind() picks one of three layouts for a Story, attaches click
 * handlers to its views, and fills in the author, duration and fragment range. It then calls
 * updatePriceAndCountdown(), which sets the use button and, for the layout_video_card_bottom_3
 * case, runs a free-time countdown in the gradient title. The layout choice depends on two
 * experiment values read once in the constructor, a stored guide flag, the subscription state and
 * the story's pay fields. isInLimitFreeTime() both reports whether the story's free window is
 * still open and stores the milliseconds left in remainingFreeTime, which the countdown then
 * reads. View fields are looked up again on every bind() and are null when the chosen layout lacks
 * that id, so every use is null-checked.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutVideoCardBottom3Binding;
import com.garrilia.story.bean.Author;
import com.garrilia.story.bean.Story;

import renvolix.Logger2;
import renvolix.ExperimentConfig;
import renvolix.MmkvStore;
import renvolix.RewardTemplateHelper;
import renvolix.SubHelper;
import renvolix.ThrowHelper;
import renvolix.TypedHolder;
import renvolix.StoryHelper2;
import renvolix.VideoCardClickListener;
import renvolix.VideoCardStoryClickListener;
import renvolix.ZeroArgFunction;

import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class VideoCardBottomLayout extends ConstraintLayout {

    public static final int DEFAULT_ZERO = 0;

    public final boolean enableNewUserGuide;

    public final boolean enableLimitFree;

    /**
     * Holds the result of the inflate call in bind(). Because this view is passed as root, inflate
     * attaches the layout and returns this view, so lookups through contentView search the whole
     * card.
     */
    public View contentView;

    public View durationLayout;

    public TextIconView useIconView;

    public TextView authorNameView;

    public TextView durationView;

    public TextView fragmentView;

    public TextView subView;

    public Story story;

    /**
     * Non-null only after the bind() branch that inflates layout_video_card_bottom_3 has found all
     * of its required children. updatePriceAndCountdown() and the cardItem click handler depend on
     * it.
     */
    public LayoutVideoCardBottom3Binding binding;

    /**
     * Milliseconds until story.getLimitFreeTime(), written by each isInLimitFreeTime() call. It is
     * negative once the window has passed and 0 when there is no story.
     */
    public long remainingFreeTime;

    /**
     * Chosen per layout in bind() and passed to setUseBtnStyle(): true gives a bold size-16 label,
     * false a regular size-14 one.
     */
    public boolean useBtnStyleFlag;

    public ZeroArgFunction itemUseClickListener;
    public VideoCardBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        SystemClock.elapsedRealtime();
        // With a default of 1, the guide stays off unless the experiment returns 0.
        enableNewUserGuide = ExperimentConfig.getInt("XGsjN6a", 1) == 0;
        SystemClock.elapsedRealtime();
        // With a default of 0, this is false unless the experiment returns exactly 1.
        enableLimitFree = ExperimentConfig.getInt("qHoygyH", 0) == 1;
    }

    /**
     * Each branch sets both the typeface and the size, so a rebind with another layout does not
     * keep half of the earlier style.
     */
    private final void setUseBtnStyle(boolean b) {
        if (b) {
            TextIconView textIconView = this.useIconView;
            if (textIconView != null) {
                textIconView.setTextStyle(Typeface.DEFAULT_BOLD);
            }
            TextIconView sizeView = this.useIconView;
            if (sizeView != null) {
                sizeView.setTextSize(16f);
            }
        } else {
            TextIconView textIconView = this.useIconView;
            if (textIconView != null) {
                textIconView.setTextStyle(Typeface.DEFAULT);
            }
            TextIconView sizeView = this.useIconView;
            if (sizeView != null) {
                sizeView.setTextSize(14f);
            }
        }
    }

    /**
     * story must be non-null. The layout checks below guard against null, but story.getAut() and
     * the later getters dereference it without a check.
     */
    public final void bind(final Story story) {
        this.story = story;
        // Cleared first so that a binding from an earlier layout_video_card_bottom_3 bind cannot
        // survive a switch to another layout.
        binding = null;
        // The layout of an earlier bind() goes, so the lookups below find only the new one's views.
        removeAllViews();

        // New-user guide layout. It needs the guide experiment on, the stored guide flag set, a
        // user who is neither VIP nor holding the yearly template subscription, and an unpaid
        // story (isPayed() == 0). Its use label gets the regular style.
        if (this.enableNewUserGuide && MmkvStore.getBoolean("new_user_to_remake_guide", false) && !SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_template") && this.story != null && this.story.isPayed() == 0) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_card_bottom_2, this);
            useBtnStyleFlag = false;
        } else if (this.story != null && this.story.getPayType() == 5 && isInLimitFreeTime() && MmkvStore.getBoolean("new_user_to_remake_guide", false)) {
            // Reached for pay type 5 stories that are still inside their free window, once the
            // guide flag is stored. The isInLimitFreeTime() call in the condition has also just
            // refreshed remainingFreeTime. This layout carries the gradient title and the
            // countdown.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_card_bottom_3, this);
            View rootView = this.contentView;
            if (rootView == null) {
                Logger2.throwIllegalState("Required value was null.");
                return;
            }
            // Each required child is looked up in turn, and id is moved to the one being tried.
            // When a lookup fails, id therefore names the missing view for the error message
            // below.
            int id = R.id.ll_duration;
            LinearLayout durationChild = ViewBindings.findChildViewById(rootView, id);
            if (durationChild != null) {
                id = R.id.tex_icon_use;
                TextIconView useIconChild = ViewBindings.findChildViewById(rootView, id);
                if (useIconChild != null) {
                    id = R.id.tex_use;
                    ConstraintLayout useLayout = ViewBindings.findChildViewById(rootView, id);
                    if (useLayout != null) {
                        id = R.id.tv_1;
                        TextView firstText = ViewBindings.findChildViewById(rootView, id);
                        if (firstText != null) {
                            id = R.id.tv_2;
                            TextView secondText = ViewBindings.findChildViewById(rootView, id);
                            if (secondText != null) {
                                id = R.id.tv_author_name;
                                TextView authorChild = ViewBindings.findChildViewById(rootView, id);
                                if (authorChild != null) {
                                    id = R.id.tv_duration;
                                    TextView durationTextChild = ViewBindings.findChildViewById(rootView, id);
                                    if (durationTextChild != null) {
                                        id = R.id.tv_min_max_fragments;
                                        TextView fragmentsChild = ViewBindings.findChildViewById(rootView, id);
                                        if (fragmentsChild != null) {
                                            // Built only when all eight lookups succeed. The
                                            // duration, icon, author and fragment views checked
                                            // here are looked up again by id after the branch.
                                            this.binding = new LayoutVideoCardBottom3Binding((ConstraintLayout) rootView, useLayout, secondText);
                                            // 渐变色数组
                                            int[] gradientColors = {Color.parseColor("#65FDCD"), Color.parseColor("#A4E2FF"), Color.parseColor("#F34FFF")};
                                            // 渐变色位置数组
                                            float[] gradientStops = {0f, 0.2f, 1f};
                                            // Estimates the text width as text size times
                                            // character count. For example, 14 px text of 10
                                            // characters gives 140, so the gradient runs 160 px
                                            // from the left edge, and REPEAT starts the colors
                                            // over past that point.
                                            float len = secondText.getPaint().getTextSize() * secondText.getText().length();
                                            // 创建渐变效果
                                            Shader gradientShader = new LinearGradient(0, 0, 20 + len, 0, gradientColors, gradientStops, Shader.TileMode.REPEAT);
                                            // 设置TextView的画笔渐变色
                                            Paint paint = secondText.getPaint();
                                            if (paint != null) {

                                                paint.setShader(gradientShader);
                                            }
                                            // 刷新TextView
                                            secondText.invalidate();
                                            // This layout shows the use label in the bold style.
                                            useBtnStyleFlag = true;
                                        } else {
                                            id = R.id.tv_min_max_fragments;
                                        }
                                    } else {
                                        id = R.id.tv_duration;
                                    }
                                } else {
                                    id = R.id.tv_author_name;
                                }
                            } else {
                                id = R.id.tv_2;
                            }
                        } else {
                            id = R.id.tv_1;
                        }
                    } else {
                        id = R.id.tex_use;
                    }
                } else {
                    id = R.id.tex_icon_use;
                }
            }else{
                id = R.id.ll_duration;
            }
            // the binding stays null when a required child view is missing
            if (this.binding == null) {
                // getResourceName turns the id left by the lookup chain into its resource name for
                // the message.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                return;
            }
        } else {
            // Default layout for every case not matched above, with the bold use label.
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_card_bottom_1, this);
            useBtnStyleFlag = true;
        }

        // findViewById returns null when the inflated layout has no view with that id, so each of
        // these fields may be null.
        this.durationLayout = contentView == null ? null : contentView.findViewById(R.id.ll_duration);
        this.useIconView = contentView == null ? null : (TextIconView) contentView.findViewById(R.id.tex_icon_use);
        this.authorNameView = contentView == null ? null : (TextView) contentView.findViewById(R.id.tv_author_name);
        this.durationView = contentView == null ? null : (TextView) contentView.findViewById(R.id.tv_duration);
        this.fragmentView = contentView == null ? null : (TextView) contentView.findViewById(R.id.tv_min_max_fragments);
        this.subView = contentView == null ? null : (TextView) contentView.findViewById(R.id.tv_sub);

        // All four handlers share one listener class and are told apart by the number passed with
        // the card: 1 for the use icon, 2 for cardItem, 3 for the sub view and 0 for the author
        // name.
        TextIconView useIcon = this.useIconView;
        if (useIcon != null) {
            useIcon.setOnClickListener(new VideoCardClickListener(this, 1));
        }
        // Only the layout_video_card_bottom_3 branch sets binding, so only that layout gets a
        // handler on binding.cardItem.
        LayoutVideoCardBottom3Binding layoutVideoCardBottom3Binding = this.binding;
        if (layoutVideoCardBottom3Binding != null) {
            layoutVideoCardBottom3Binding.cardItem.setOnClickListener(new VideoCardClickListener(this, 2));
        }

        View subView = this.subView;
        if (subView != null) {

            subView.setOnClickListener(new VideoCardClickListener(this, 3));
        }

        // Applied after the lookups because it styles the useIconView of the newly inflated
        // layout.
        setUseBtnStyle(this.useBtnStyleFlag);
        Author aut = story.getAut();
        // A missing author or an empty author id uses INVISIBLE rather than GONE, so the name
        // keeps its space in the layout.
        if (aut == null || aut.getId().length() == 0) {
            View authorNameView = this.authorNameView;
            if (authorNameView != null) {
                authorNameView.setVisibility(View.INVISIBLE);
            }
        } else {
            View authorNameView = this.authorNameView;
            if (authorNameView != null) {
                authorNameView.setVisibility(View.VISIBLE);
            }

            TextView textView = this.authorNameView;
            if (textView != null) {
                // For example, a name of "studio" shows as "@studio".
                textView.setText("@" + aut.getNm());
            }

        }

        View authorNameView = this.authorNameView;
        if (authorNameView != null) {
            authorNameView.setOnClickListener(new VideoCardClickListener(this, 0));
        }

        // getDuration() is in milliseconds, and integer division drops the remainder. 2500 shows
        // "2s", while anything under 1000 gives 0 and hides the view.
        long seconds = (story.getDuration()) / 1000;
        if (seconds == 0) {
            View durationView = this.durationView;
            if (durationView != null) {
                durationView.setVisibility(View.GONE);
            }
        } else {

            View durationView = this.durationView;
            if (durationView != null) {
                durationView.setVisibility(View.VISIBLE);
            }

            TextView textView = this.durationView;
            if (textView != null) {
                String s = seconds + "s";
                textView.setText(s);
            }
        }

        // Both bounds must be non-zero for the range to show. Equal bounds print one number, so 3
        // and 3 give "3", while 2 and 5 give "2-5".
        if (story.getFragmentMin() != 0 && story.getFragmentMax() != 0) {
            View fragmentView = this.fragmentView;
            if (fragmentView != null) {
                fragmentView.setVisibility(View.VISIBLE);
            }

            if (story.getFragmentMin() == story.getFragmentMax()) {
                TextView min = this.fragmentView;
                if (min != null) {
                    min.setText(String.valueOf(story.getFragmentMin()));
                }
            } else {
                TextView textView = this.fragmentView;
                if (textView != null) {
                    String fragmentMin = story.getFragmentMin() + "-" + story.getFragmentMax();
                    textView.setText(fragmentMin);
                }
            }
        } else {
            View fragmentView = this.fragmentView;
            if (fragmentView != null) {
                fragmentView.setVisibility(View.GONE);
            }
        }
        // Unlike the handlers above, these two also capture the story passed to this call.
        View fragmentClickView = this.fragmentView;
        if (fragmentClickView != null) {
            fragmentClickView.setOnClickListener(new VideoCardStoryClickListener(this, story, 0));
        }
        View durationView = this.durationView;
        if (durationView != null) {
            durationView.setOnClickListener(new VideoCardStoryClickListener(this, story, 1));
        }

        // Called last, so the button state and the countdown see the new story and the views just
        // found.
        updatePriceAndCountdown(story);
    }

    /**
     * Public, so the button can be refreshed without a full bind(). The countdown below also calls
     * it when it ends.
     */
    public final void updatePriceAndCountdown(final Story story) {
        TextIconView textIconView = this.useIconView;
        if (textIconView != null) {
            // StoryHelper2 receives the reward state from RewardTemplateHelper together with the
            // story's paid flag, pay type and forced pay type.
            StoryHelper2.INSTANCE.updateButtonState(textIconView, RewardTemplateHelper.isRewarded(story), story.isPayed(), story.getPayType(), story.getForcePayType());
        }
        LayoutVideoCardBottom3Binding layoutVideoCardBottom3Binding = this.binding;
        if (layoutVideoCardBottom3Binding != null) {
            TextView textView = layoutVideoCardBottom3Binding.titleText;
            if (isInLimitFreeTime()) {//要继续倒计时
                // remainingFreeTime was set by the isInLimitFreeTime() call just above.
                // Ticks each second; when the free time runs out, the button is set again for the
                // now paid story.
                DiscountEntranceLayout.CountdownTextTimer countDown = new DiscountEntranceLayout.CountdownTextTimer(new WeakReference<>(textView), remainingFreeTime, 1000L, () -> updatePriceAndCountdown(story), getContext().getResources().getString(R.string.free_time_s));
                // For example, an end time 90000 ms ahead gives a timer of 90000 ms with 1000 ms
                // steps. The WeakReference does not keep the TextView alive for the timer. When
                // the final callback runs after the window closes, isInLimitFreeTime() is false,
                // no new timer starts, and the chain stops.
                countDown.start();
            }
        }
    }
    /**
     * Compares the wall-clock time with the story's limit-free end time. An end 5000 ms ahead
     * stores 5000 and returns true, one 1000 ms past stores -1000 and returns false, and with no
     * story it stores 0 and returns false.
     */
    public final boolean isInLimitFreeTime() {
        long now = System.currentTimeMillis();
        Story current = this.story;
        this.remainingFreeTime = current != null ? current.getLimitFreeTime() - now : 0L;
        Story timeSource = this.story;
        return (timeSource != null ? timeSource.getLimitFreeTime() : 0L) > now;
    }
    /**
     * The getter and setter only store and return this callback; the class itself never calls it.
     */
    public final ZeroArgFunction<Unit> getItemUseClickListener() {
        return this.itemUseClickListener;
    }

    public final void setItemUseClickListener(ZeroArgFunction<Unit> zeroArgFunction) {
        this.itemUseClickListener = zeroArgFunction;
    }
    /**
     * true hides the author name with GONE. false shows both the author name and the duration row,
     * which also overrides the INVISIBLE state bind() gives a story without an author id.
     */
    public final void setViewByRecommend(boolean isCurrentItemInRecommendations) {
        View view = this.authorNameView;
        if (isCurrentItemInRecommendations) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            View view2 = this.durationLayout;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
    }
}
