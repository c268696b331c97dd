/*
 * One TextWatcher is shared by several text fields, and variant picks both the type that target is
 * cast to and what each callback does. The behaviours are a character limit with a
 * special-character check, a submit control that follows empty or non-empty text, caption
 * forwarding, throttled search requests and a typeface update. Android calls beforeTextChanged,
 * onTextChanged and afterTextChanged in that order for each edit, so state that onTextChanged
 * writes, such as inputValid for variant 1, is already current when afterTextChanged reads it.
 * Variant 0 does nothing in any callback.
 */
package renvolix;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.veltatix.myvideo.activity.FeedBackActivity;
import com.veltatix.myvideo.view.CaptionEditView;
import com.garrilia.story.activity.SearchActivity;
import com.garrilia.story.activity.TextEditActivity;
import com.garrilia.story.android.R;

import java.util.regex.Pattern;

import org.n.account.ui.view.EditContentActivity;
import kotlin.text.StringsKt;

public final class InputTextWatcher implements TextWatcher {
    // Selects which screen's handling this watcher applies
    public final int variant;
    /**
     * Cast per variant: EditContentActivity for 1, FeedBackActivity for 2, CaptionEditView for 3,
     * StoryDialog for 4, SearchActivity for 5, TextEditActivity for 6. A target of the wrong type
     * throws ClassCastException at the first callback that casts it, and variant 0 never reads it.
     */
    public final Object target;

    public InputTextWatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 1: {
                // length counts every character in the field, spaces included, because the text is
                // not trimmed here.
                int length = editable.length();
                EditContentActivity activity = (EditContentActivity) target;
                int maxLength = activity.limitNum;
                // A positive limitNum turns on the remaining-characters counter; zero or negative
                // means no limit, and only saveButton is updated, in the else branch.
                if (maxLength > 0) {
                    // With limitNum 20, 25 characters give remaining -5, which is shown as "-5"
                    // and disables both views; 12 characters of valid text give 8 and enable them.
                    int remaining = maxLength - length;
                    activity.limitNumView.setText(String.valueOf(remaining));
                    // Net rule: both views are enabled only for non-empty text within maxLength,
                    // and for types 18/19 only while the text is valid.
                    // The 18/19 branch ends in the same disabled state.
                    disable: {
                        // inputValid is written only by onTextChanged for editTypes 18 and 19, and
                        // it is consulted here only for those two types.
                        if (!activity.inputValid) {
                            int editType = activity.editType;
                            if (editType == 19 || editType == 18) {
                                break disable;
                            }
                        }
                        if (remaining >= 0 && length > 0) {
                            activity.limitNumView.setEnabled(true);
                            activity.saveButton.setEnabled(true);
                            return;
                        }
                    }
                    activity.limitNumView.setEnabled(false);
                    activity.saveButton.setEnabled(false);
                } else {
                    enable: {
                        if (length > 0 && !activity.inputValid) {
                            int editType = activity.editType;
                            if (editType == 19 || editType == 18) {
                                break enable;
                            }
                        }
                        // Empty text disables saving; with no limit, limitNumView is neither
                        // refreshed nor toggled.
                        if (length <= 0) {
                            activity.saveButton.setEnabled(false);
                            return;
                        }
                    }
                    activity.saveButton.setEnabled(true);
                }
                return;
            }
            // Variant 2 reacts only in onTextChanged, so afterTextChanged has nothing to do for
            // it.
            case 2: {
                break;
            }
            case 3: {
                // Only non-empty text is forwarded, so clearing the caption sends no callback; a
                // null listener drops the change.
                if (editable != null && editable.toString().length() > 0) {
                    CaptionEditCallback listener = ((CaptionEditView) target).listener;
                    if (listener != null) {
                        listener.onCaptionChanged(editable.toString());
                    }
                }
                break;
            }
            // Variant 4 calls updateSubmitState from all three callbacks, so each edit refreshes
            // the submit state three times, before and after the text changes.
            case 4: {
                ((StoryDialog) target).updateSubmitState();
                return;
            }
            case 5: {
                SearchActivity activity = (SearchActivity) target;
                // ignoreTextChange skips exactly one change and then clears itself, so text set by
                // the activity does not start a suggestion search; the debug log only records that
                // skip.
                if (activity.ignoreTextChange) {
                    if (SearchActivity.debug) {
                        Log.d("search_activity",
                                "\u8bbe\u7f6e\u7684text \u4e0d\u7528\u8054\u60f3\u8bcd\u641c\u7d22");
                    }
                    activity.ignoreTextChange = false;
                } else if (editable != null) {
                    // Because of trimming, text made only of spaces counts as empty and takes the
                    // clearing path below.
                    String query = StringsKt.trim(editable.toString()).toString();
                    Handler handler = activity.lifecycleHelper;
                    if (query.length() > 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A request goes out only when more than 500 ms have passed since the last
                        // one sent. Example: with startTime 1000, an edit at 1300 (gap 300) sends
                        // nothing and one at 1600 (gap 600) sends and becomes the new startTime.
                        // abs turns a clock set back into a positive gap.
                        if (Math.abs(currentTimeMillis - activity.startTime) > 500L) {
                            // The query travels as the obj of a what=1 message, the same code that
                            // removeMessages clears below.
                            Message message = handler.obtainMessage(1);
                            message.obj = query;
                            handler.sendMessage(message);
                            activity.startTime = currentTimeMillis;
                        }
                    } else {
                        // Pending what=1 messages are removed first so a queued query cannot be
                        // handled after the reset, then fragment 1 is shown and suggestions are
                        // cancelled.
                        handler.removeMessages(1);
                        activity.switchFragment(1);
                        activity.cancelSuggestions();
                    }
                }
                return;
            }
            case 6: {
                TextEditActivity activity = (TextEditActivity) target;
                String text;
                String trimmed;
                // A null Editable and blank text both lead to the null-typeface branch.
                if (editable != null && (text = editable.toString()) != null) {
                    trimmed = StringsKt.trim(text).toString();
                } else {
                    trimmed = null;
                }
                if (trimmed != null && trimmed.length() != 0) {
                    activity.updateTypeface(trimmed);
                } else {
                    // Blank input skips updateTypeface and passes null to setTypeface on
                    // binding.c.
                    activity.getBinding().c.setTypeface(null);
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Only variant 4 does work before a change; every other variant returns at once.
        switch (this.variant) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                ((StoryDialog) target).updateSubmitState();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.variant) {
            case 0: {
                return;
            }
            case 1: {
                EditContentActivity activity = (EditContentActivity) target;
                // Only editTypes 18 and 19 are validated; for any other type inputValid keeps
                // whatever value it had.
                int editType = activity.editType;
                if (editType == 18) {
                    // The pattern runs over the field's full current content, not just the changed
                    // range, and find() marks the text invalid if any single character belongs to
                    // the class; empty text has no match and counts as valid.
                    String content = activity.contentEdit.getText().toString();
                    // The ASCII part of this class includes the space and ';' but not '_', so type
                    // 18 accepts an underscore and rejects a space.
                    boolean find = Pattern.compile("[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
                            .matcher(content).find();
                    TextView noticeView = activity.noticeView;
                    if (find) {
                        noticeView.setText(R.string.notice_special_character_underscore);
                        activity.noticeView.setEnabled(false);
                        // afterTextChanged reads this flag later in the same edit.
                        activity.inputValid = false;
                        return;
                    }
                    noticeView.setText(R.string.notice_edit_id);
                    activity.noticeView.setEnabled(true);
                    activity.inputValid = true;
                    return;
                }
                if (editType == 19) {
                    String content = activity.contentEdit.getText().toString();
                    // Unlike type 18, this class includes '_' and leaves out the ASCII ';', so
                    // type 19 accepts a semicolon and rejects an underscore.
                    boolean find = Pattern.compile("[` _~!@#$%^&*()+=|{}':',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
                            .matcher(content).find();
                    TextView noticeView = activity.noticeView;
                    if (find) {
                        noticeView.setText(R.string.notice_special_character_semicolons);
                        activity.noticeView.setEnabled(false);
                        activity.inputValid = false;
                        return;
                    }
                    noticeView.setText(R.string.notice_edit_hobbies);
                    activity.noticeView.setEnabled(true);
                    activity.inputValid = true;
                }
                return;
            }
            case 2: {
                FeedBackActivity activity = (FeedBackActivity) target;
                // TextUtils.isEmpty treats only length 0 as empty, so a field of spaces still
                // makes the button clickable, and the background swaps to match.
                if (text != null) {
                    boolean empty = TextUtils.isEmpty(text.toString());
                    View commitButton = activity.submitButton;
                    if (empty) {
                        commitButton.setClickable(false);
                        activity.submitButton.setBackgroundResource(R.drawable.feed_back_commit_bg);
                    } else {
                        commitButton.setClickable(true);
                        activity.submitButton.setBackgroundResource(R.drawable.feed_back_commit_bg_clickable);
                    }
                }
                return;
            }
            case 3: {
                return;
            }
            case 4: {
                ((StoryDialog) target).updateSubmitState();
                return;
            }
            case 5: {
                SearchActivity activity = (SearchActivity) target;
                // 8 and 0 are View.GONE and View.VISIBLE, so the delete icon shows only while the
                // field holds text, whitespace included.
                activity.getBinding().ivDeleteText.setVisibility(text == null || text.length() == 0 ? 8 : 0);
                return;
            }
            default: {
                return;
            }
        }
    }
}
