package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.R;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.DialogUtils;
import renvolix.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class RatingFeedbackDialog extends Dialog {

    private final FeedbackCallback listener;
    private final ArrayList<Integer> reasonIds;
    private final HashMap<Integer, String> reasonTexts;
    private RadioGroup reasonGroup;
    private EditText feedbackInput;
    private CheckedTextView submitView;

    public interface FeedbackCallback {
        void onCancel();

        void onSubmit(String selectedReason, String feedback);
    }

    public RatingFeedbackDialog(Context context, FeedbackCallback listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        this.reasonIds = new ArrayList<>();
        this.reasonTexts = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilia.story.android.R.layout.dialog_rating_feedback);
        setupWindow();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_1, StringDecoder.decode(""));
        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_2, StringDecoder.decode(""));
        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_3, StringDecoder.decode(""));
        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_4, StringDecoder.decode(""));
        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_5, StringDecoder.decode(""));
        reasonTexts.put(com.garrilia.story.android.R.string.rate_bad_for_reason_others, StringDecoder.decode(""));

        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_1);
        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_2);
        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_3);
        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_4);
        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_5);
        Collections.shuffle(reasonIds);
        reasonIds.add(com.garrilia.story.android.R.string.rate_bad_for_reason_others);

        reasonGroup = findViewById(com.garrilia.story.android.R.id.rg_reasons);
        if (reasonGroup != null) {
            reasonGroup.removeAllViews();
        }

        for (Integer reasonId : reasonIds) {
            final int id = reasonId;
            RadioButton radio = new RadioButton(getContext());
            radio.setId(id);
            radio.setBackground(null);
            radio.setPadding(ScreenUtils.dpToPx(13.0F), ScreenUtils.dpToPx(6.0F), ScreenUtils.dpToPx(5.0F), ScreenUtils.dpToPx(6.0F));
            radio.setText(getContext().getResources().getString(id));
            radio.setTextColor(Color.BLACK);
            radio.setButtonDrawable(com.garrilia.story.android.R.drawable.selector_feedback_check_state);
            if (reasonGroup != null) {
                reasonGroup.addView(radio);
            }
        }

        findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel).setOnClickListener(view -> onCancelClick(this, view));
        submitView = findViewById(com.garrilia.story.android.R.id.tv_submit);
        feedbackInput = findViewById(com.garrilia.story.android.R.id.ed_view);

        if (reasonGroup != null) {
            reasonGroup.setOnCheckedChangeListener((group, checkedId) -> onReasonChecked(this, group, checkedId));
        }
        if (feedbackInput != null) {
            feedbackInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    updateSubmitState();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateSubmitState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateSubmitState();
                }
            });
        }
        if (submitView != null) {
            submitView.setOnClickListener(view -> onSubmitClick(this, view));
        }
    }

    // Submit is enabled once a reason is chosen or some feedback text is entered.
    private void updateSubmitState() {
        boolean hasReason = reasonGroup == null || reasonGroup.getCheckedRadioButtonId() != View.NO_ID;
        boolean hasFeedback = feedbackInput != null && feedbackInput.getText() != null && String.valueOf(feedbackInput.getText()).length() > 0;
        boolean canSubmit = hasReason || hasFeedback;
        if (canSubmit) {
            if (submitView != null) {
                submitView.setEnabled(true);
            }
            if (submitView != null) {
                submitView.setChecked(true);
            }
        } else {
            if (submitView != null) {
                submitView.setEnabled(false);
            }
            if (submitView != null) {
                submitView.setChecked(false);
            }
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private static void onCancelClick(RatingFeedbackDialog dialog, View view) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }

    private static void onReasonChecked(RatingFeedbackDialog dialog, RadioGroup group, int checkedId) {
        dialog.updateSubmitState();
    }

    private static void onSubmitClick(RatingFeedbackDialog dialog, View view) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + (dialog.reasonGroup == null ? null : dialog.reasonGroup.getCheckedRadioButtonId()));
        }

        boolean hasReason = dialog.reasonGroup == null || dialog.reasonGroup.getCheckedRadioButtonId() != View.NO_ID;
        boolean hasFeedback = dialog.feedbackInput != null && dialog.feedbackInput.getText() != null && String.valueOf(dialog.feedbackInput.getText()).length() > 0;
        if (!hasReason && !hasFeedback) {
            return;
        }

        if (dialog.listener != null) {
            String reason = dialog.reasonTexts.get(dialog.reasonGroup == null ? null : dialog.reasonGroup.getCheckedRadioButtonId());
            if (reason == null) {
                reason = "";
            }
            String feedback = "";
            if (dialog.feedbackInput != null && dialog.feedbackInput.getText() != null) {
                feedback = String.valueOf(dialog.feedbackInput.getText());
            }
            dialog.listener.onSubmit(reason, feedback);
        }
        DialogUtils.dismissDialog(dialog);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    public static final String TAG = StringDecoder.decode("");
}
