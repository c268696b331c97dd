/*
 * One dialog class with two modes fixed by the constructor. Mode 0 is a rating feedback form with
 * shuffled reason radio buttons, a text field and a submit toggle; mode 1 is a template download
 * dialog with a percent label, a progress wheel and a failure state. The six Object fields hold
 * different types per mode, and each method casts them to what its mode expects, so
 * updateSubmitState belongs to mode 0, while setProgress and showDownloadError belong to mode 1.
 * Views are looked up only in onCreate, and the update methods skip any view field that is still
 * null.
 */
package renvolix;

import android.view.View;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class StoryDialog extends Dialog {
    /**
     * 0 for the feedback form, 1 for the download dialog; set only by the chosen constructor.
     */
    public final int mode;
    /**
     * Mode 0: the reasons RadioGroup found in onCreate. Mode 1: a DialogCallback told about back
     * presses, null unless other code assigns it.
     */
    public Object reasonGroup;
    /**
     * Mode 0: the free-text EditText. Mode 1: the ProgressWheel.
     */
    public Object inputView;
    /**
     * Mode 0: the submit CheckedTextView. Mode 1: a CircleProgressBar that this class only ever
     * hides.
     */
    public Object submitView;
    /**
     * Mode 0: the ArrayList of reason string ids in display order. Mode 1: the status TextView.
     */
    public Object uploadStateText;
    /**
     * Mode 0: the ResourceHelper given to the constructor. Mode 1: the percent TextView.
     */
    public Object progressText;
    /**
     * Mode 0: a HashMap from reason string id to a fixed English label. Mode 1: the failure
     * ImageView.
     */
    public Object failIcon;

    public StoryDialog(Context context, ResourceHelper resourceHelper) {
        super(context, R.style.dialog);
        this.mode = 0;
        this.progressText = resourceHelper;
        this.uploadStateText = new ArrayList();
        this.failIcon = new HashMap();
    }

    public StoryDialog(Context context) {
        super(context, R.style.dialog);
        this.mode = 1;
    }

    /**
     * Enables and checks the submit view when a reason is chosen, the text field has any
     * character, or the reason group is null; otherwise it disables and unchecks the submit view.
     */
    public void updateSubmitState() {
        RadioGroup radioGroup = (RadioGroup) this.reasonGroup;
        if (radioGroup != null && radioGroup.getCheckedRadioButtonId() == -1) {
            EditText editText = (EditText) this.inputView;
            boolean hasText = false;
            if ((editText != null ? editText.getText() : null) != null) {
                EditText editText2 = (EditText) this.inputView;
                // Whitespace counts: a field holding one space enables submit.
                hasText = String.valueOf(editText2 != null ? editText2.getText() : null).length() > 0;
            }
            if (!hasText) {
                CheckedTextView checkedTextView = (CheckedTextView) this.submitView;
                if (checkedTextView != null) {
                    checkedTextView.setEnabled(false);
                }
                CheckedTextView checkedTextView2 = (CheckedTextView) this.submitView;
                if (checkedTextView2 != null) {
                    checkedTextView2.setChecked(false);
                    return;
                }
                return;
            }
        }
        CheckedTextView checkedTextView3 = (CheckedTextView) this.submitView;
        if (checkedTextView3 != null) {
            checkedTextView3.setEnabled(true);
        }
        CheckedTextView checkedTextView4 = (CheckedTextView) this.submitView;
        if (checkedTextView4 != null) {
            checkedTextView4.setChecked(true);
        }
    }

    /**
     * Takes a percentage without clamping: 45 shows "45%" and sets the wheel to 0.45, while 120
     * would give "120%" and 1.2.
     */
    public void setProgress(int progress) {
        TextView textView = (TextView) this.progressText;
        if (textView != null) {
            textView.setText(progress + "%");
        }
        ProgressWheel progressWheel = (ProgressWheel) this.inputView;
        if (progressWheel != null) {
            progressWheel.setProgress(progress / 100.0F);
        }
    }

    /**
     * Switches to the failure state: hides the percent text, wheel and circle bar, shows the fail
     * icon, and sets the status to the given string resource.
     */
    public void showDownloadError(int messageResId) {
        TextView textView = (TextView) this.progressText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ProgressWheel progressWheel = (ProgressWheel) this.inputView;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        TextView textView2 = (TextView) this.uploadStateText;
        if (textView2 != null) {
            textView2.setText(messageResId);
        }
        ImageView imageView = (ImageView) this.failIcon;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        CircleProgressBar circleProgressBar = (CircleProgressBar) this.submitView;
        if (circleProgressBar != null) {
            circleProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Both modes make the dialog non-cancelable in onCreate, so the super call does not
        // dismiss it; mode 1 still notifies the DialogCallback in reasonGroup, if one is set.
        switch (this.mode) {
            case 1:
                super.onBackPressed();
                DialogCallback dialogCallback = (DialogCallback) this.reasonGroup;
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                    return;
                }
                return;
            default:
                super.onBackPressed();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                ArrayList inputCodePoints = (ArrayList) this.uploadStateText;
                HashMap failProgressText = (HashMap) this.failIcon;
                super.onCreate(bundle);
                setContentView(R.layout.dialog_rating_feedback);
                Window window = getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // Flag 2 is FLAG_DIM_BEHIND, which makes the 0.7 dimAmount darken what lies
                    // behind the dialog.
                    attributes.dimAmount = 0.7f;
                    window.setAttributes(attributes);
                    window.addFlags(2);
                }
                // Back presses and outside touches no longer cancel the form.
                setCancelable(false);
                setCanceledOnTouchOutside(false);

                // The labels are fixed English text per reason id, independent of the localized
                // text shown on the buttons.
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_1), "Video save failed");
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_2), "Need more music");
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_3), "Templates download failed");
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_4), "Need more templates");
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_5), "How to use?");
                failProgressText.put(Integer.valueOf(R.string.rate_bad_for_reason_others), "Others");

                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_1));
                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_2));
                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_3));
                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_4));
                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_5));

                // Only the five specific reasons are shuffled; "Others" is appended afterwards, so
                // it is always last.
                Collections.shuffle(inputCodePoints);
                inputCodePoints.add(Integer.valueOf(R.string.rate_bad_for_reason_others));

                RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_reasons);
                this.reasonGroup = radioGroup;
                if (radioGroup != null) {
                    // Clears whatever children the inflated group had, so it holds only the
                    // generated buttons.
                    radioGroup.removeAllViews();
                }
                Iterator it = inputCodePoints.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    RadioButton radioButton = new RadioButton(getContext());
                    // Using the string id as the view id lets getCheckedRadioButtonId return the
                    // chosen reason's string id, with -1 meaning none.
                    radioButton.setId(intValue);
                    radioButton.setBackground(null);
                    radioButton.setPadding(CommonUtils8.dpToPx(13.0f), CommonUtils8.dpToPx(6.0f), CommonUtils8.dpToPx(5.0f), CommonUtils8.dpToPx(6.0f));
                    radioButton.setText(getContext().getResources().getString(intValue));
                    radioButton.setTextColor(-16777216);
                    radioButton.setButtonDrawable(R.drawable.selector_feedback_check_state);

                    RadioGroup radioGroup2 = (RadioGroup) this.reasonGroup;
                    if (radioGroup2 != null) {
                        radioGroup2.addView(radioButton);
                    }
                }

                // There is no null check here: the layout must contain iv_cancel, or
                // setOnClickListener throws.
                ImageView cancelIcon = (ImageView) findViewById(R.id.iv_cancel);
                cancelIcon.setOnClickListener(new FeedbackDialogClickListener(this, 0));
                this.submitView = (CheckedTextView) findViewById(R.id.tv_submit);
                this.inputView = (EditText) findViewById(R.id.ed_view);

                RadioGroup radioGroup3 = (RadioGroup) this.reasonGroup;
                if (radioGroup3 != null) {
                    radioGroup3.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
                }

                EditText editText = (EditText) this.inputView;
                if (editText != null) {
                    editText.addTextChangedListener(new InputTextWatcher(this, 4));
                }

                CheckedTextView checkedTextView = (CheckedTextView) this.submitView;
                if (checkedTextView != null) {
                    checkedTextView.setOnClickListener(new FeedbackDialogClickListener(this, 1));
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                setContentView(R.layout.story_template_download_dialog);
                // These assignments replace the null fields left by the mode 1 constructor with
                // this mode's view types.
                this.uploadStateText = (TextView) findViewById(R.id.tv_upload_state);
                this.failIcon = (ImageView) findViewById(R.id.iv_download_fail);
                this.inputView = (ProgressWheel) findViewById(R.id.progress_bar);
                this.submitView = (CircleProgressBar) findViewById(R.id.refresh_layout);
                this.progressText = (TextView) findViewById(R.id.tv_progress_text);
                // Used without a null check, so the download layout must contain iv_cancel.
                ImageView cancelBtn = (ImageView) findViewById(R.id.iv_cancel);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                cancelBtn.setOnClickListener(new ClickDispatcher(this, 4));
                // Starts in the in-progress state: wheel and percent text shown, fail icon and
                // circle bar hidden, status set to please_wait, and progress at 0%.
                ProgressWheel progressWheel = (ProgressWheel) this.inputView;
                if (progressWheel != null) {
                    progressWheel.setVisibility(View.VISIBLE);
                }
                TextView textView = (TextView) this.progressText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                ImageView imageView = (ImageView) this.failIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                CircleProgressBar circleProgressBar = (CircleProgressBar) this.submitView;
                if (circleProgressBar != null) {
                    circleProgressBar.setVisibility(View.GONE);
                }
                TextView textView2 = (TextView) this.uploadStateText;
                if (textView2 != null) {
                    textView2.setText(R.string.please_wait);
                }
                setProgress(0);
                return;
        }
    }
}
