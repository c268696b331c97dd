/*
 * Editing screen that returns one edited value to its caller, with the "edit_type" extra choosing
 * the layout and fields. Type 19 holds hobbies in one semicolon-joined field, 21 holds university
 * and high school, and 22 holds four address fields. Any other type, 16 by default, uses one text
 * field with an optional length counter. readPageFrom sets the theme and layout, onLayoutLoaded
 * binds that type's views, onViewsBound attaches listeners, and onPageReady fills in current
 * values and posts a delayed task. finishWithResult hides the keyboard, packs the edits into the
 * result intent under a type-specific key and finishes.
 */
package org.n.account.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.garrilia.story.android.R;

import renvolix.AddressInfo;
import renvolix.AttrIds;
import renvolix.CommonUtils2;
import renvolix.CoroutineLauncher;
import renvolix.EditActionListener;
import renvolix.EditContentClickListener;
import renvolix.InputTextWatcher;
import renvolix.SiblingTextWatcher;
import renvolix.TaskRunnable10;
import renvolix.University;

import java.util.ArrayList;
import java.util.Arrays;

public class EditContentActivity extends SDKActivity {

    /**
     * Each branch reads only the views that onLayoutLoaded bound for the same editType.
     */
    public static void finishWithResult(EditContentActivity activity) {
        InputMethodManager inputMethodManager = activity.inputMethodManager;
        if (inputMethodManager != null) {
            Button saveButton = activity.saveButton;
            if (saveButton != null) {
                // Closing the keyboard needs the save button's window token, so this step is
                // skipped when the button or the service is missing.
                inputMethodManager.hideSoftInputFromWindow(saveButton.getWindowToken(), 0);
            }
        }

        Intent intent = new Intent();
        int editType = activity.editType;
        if (editType == 19) {
            ArrayList parse = null;
            String s = activity.contentEdit.getText().toString().trim();

            try {
                // split drops trailing empty parts: "a;;b;" gives ["a", "", "b"], and an empty
                // field gives a list with one empty string.
                String[] split = s.split(";");
                parse = new ArrayList<String>(Arrays.asList(split));
            } catch (Exception ignored) {

            }
            if (parse != null) {
                intent.putStringArrayListExtra("hobbies", parse);
            }

        } else if (editType == 22) {
            // A null address from the intent is replaced so the four trimmed fields can still be
            // returned; education below is handled the same way.
            if (activity.address == null) {
                activity.address = new AddressInfo();
            }
            activity.address.address = activity.addressEdit.getText().toString().trim();
            activity.address.city = activity.cityEdit.getText().toString().trim();
            activity.address.zip = activity.zipEdit.getText().toString().trim();
            activity.address.neighborhood = activity.neighborhoodEdit.getText().toString().trim();
            intent.putExtra("address", activity.address);

        } else if (editType == 21) {
            if (activity.education == null) {
                activity.education = new University();
            }
            activity.education.highSchool = activity.highSchoolEdit.getText().toString().trim();
            activity.education.university = activity.universityEdit.getText().toString().trim();
            intent.putExtra("education", activity.education);
        } else {
            // The trimmed text is also kept in contentText; for type 19 the hobbies list is
            // returned instead and contentText stays unchanged.
            activity.contentText = activity.contentEdit.getText().toString().trim();
            intent.putExtra("content", activity.contentText);
        }

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public String contentText;
    public University education;
    public AddressInfo address;
    /**
     * Read from "limit_num", default 0. A negative value hides the counter and allows unlimited
     * lines, 0 gives one line with no counter, and a positive value shows the number in the
     * counter.
     */
    public int limitNum;
    public TextView limitNumView;
    public String titleText;
    /**
     * Read from "edit_type", default 16. Types 19, 21 and 22 pick their own layout and result
     * extra; every other value uses the single content field.
     */
    public int editType;
    public ArrayList hobbies;
    public ImageView backView;
    public int themeId;
    public TextView noticeView;
    // Set by the id and hobby checks as the text changes, read by the length check that follows
    public boolean inputValid;
    public EditText contentEdit;
    public InputMethodManager inputMethodManager;
    public Button saveButton;
    public EditText universityEdit;
    public EditText highSchoolEdit;
    public EditText addressEdit;
    public EditText cityEdit;
    public EditText zipEdit;
    public EditText neighborhoodEdit;

    @Override
    public final void readPageFrom(Intent intent) {
        this.contentText = intent.getStringExtra("content");
        this.limitNum = intent.getIntExtra("limit_num", 0);
        this.titleText = intent.getStringExtra("title");
        this.themeId = intent.getIntExtra("theme_id", 0);
        this.editType = intent.getIntExtra("edit_type", 16);

        // The theme is set before setContentView so the inflated layout uses it; 0 or a missing
        // extra keeps the current theme.
        if (this.themeId > 0) {
            setTheme(this.themeId);
        }
        int type = this.editType;
        // Type 19 and the default share aty_edit_content, while 21 and 22 load their own layouts
        // and read the current value as a Parcelable.
        if (type == 19) {
            this.hobbies = intent.getStringArrayListExtra("hobbies");
            setContentView(R.layout.aty_edit_content);
        } else if (type == 21) {
            this.education = intent.getParcelableExtra("education");
            setContentView(R.layout.item_edit_education);
        } else if (type == 22) {
            this.address = intent.getParcelableExtra("address");
            setContentView(R.layout.item_edit_address);
        } else {
            setContentView(R.layout.aty_edit_content);
        }
    }

    public boolean firstLoad = true;

    @Override
    public final void onPageReady() {
        // Only types 16 to 20 change the notice; any other single-field type keeps the layout's
        // text.
        switch (this.editType) {
            case 16:
                noticeView.setText(R.string.notice_edit_name);
                break;
            case 17:
                noticeView.setText("");
                break;
            case 18:
                noticeView.setText(R.string.notice_edit_id);
                break;
            case 19:
                noticeView.setText(R.string.notice_edit_hobbies);
                break;
            case 20:
                noticeView.setText(R.string.notice_edit_occupation);
                break;
        }
        // currentEditText ends up as the main field of the form, which gets the caret at the end
        // of its restored text and the delayed task.
        EditText currentEditText = contentEdit;
        int i = this.editType;
        if (i == 19) {
            currentEditText = contentEdit;
            ArrayList hobbies = this.hobbies;
            if (hobbies != null) {
                // The hobbies are joined into one string, and finishWithResult splits the edited
                // text back on ";".
                String joinSemicolon = CoroutineLauncher.joinWithSemicolon(hobbies);
                this.contentEdit.setText(joinSemicolon);
                this.contentEdit.setSelection(joinSemicolon.length());
            }
        } else if (i == 22) {
            currentEditText = addressEdit;
            AddressInfo address = this.address;
            if (address != null) {
                // Each part is filled only when it is non-empty, so missing parts keep whatever
                // the layout defines.
                if (!TextUtils.isEmpty(address.address)) {
                    this.addressEdit.setText(this.address.address);
                    this.addressEdit.setSelection(this.address.address.length());
                }
                if (!TextUtils.isEmpty(this.address.zip)) {
                    this.zipEdit.setText(this.address.zip);
                }
                if (!TextUtils.isEmpty(this.address.city)) {
                    this.cityEdit.setText(this.address.city);
                }
                if (!TextUtils.isEmpty(this.address.neighborhood)) {
                    this.neighborhoodEdit.setText(this.address.neighborhood);
                }
            }
        } else if (i == 21) {
            currentEditText = universityEdit;
            University education = this.education;
            if (education != null) {
                if (!TextUtils.isEmpty(education.university)) {
                    this.universityEdit.setText(this.education.university);
                    this.universityEdit.setSelection(this.education.university.length());
                }
                if (!TextUtils.isEmpty(this.education.highSchool)) {
                    this.highSchoolEdit.setText(this.education.highSchool);
                }
            }
        } else {
            currentEditText = contentEdit;
            String str = this.contentText;
            if (!TextUtils.isEmpty(str)) {
                this.contentEdit.setText(str);
                this.contentEdit.setSelection(str.length());
            }
        }

        EditText editText = currentEditText;
        // TaskRunnable10 reaches the chosen field 300 ms later through the view's message queue.
        editText.postDelayed(
                new TaskRunnable10(this, false, editText, 12),
                300L
        );
    }

    @Override
    public final void onViewsBound() {
        // Save and back share EditContentClickListener and are told apart by 0 and 1.
        saveButton.setOnClickListener(new EditContentClickListener(this,0));
        backView.setOnClickListener(new EditContentClickListener(this,1));
        int i = this.editType;
        if (i == 21) {
            // Each form field's watcher is given the other fields of the same form.
            universityEdit.addTextChangedListener(new SiblingTextWatcher(this, highSchoolEdit));
            highSchoolEdit.addTextChangedListener(new SiblingTextWatcher(this, universityEdit));
        } else if (i == 22) {
            addressEdit.addTextChangedListener(new SiblingTextWatcher(this, cityEdit,zipEdit,neighborhoodEdit));
            cityEdit.addTextChangedListener(new SiblingTextWatcher(this, addressEdit,zipEdit,neighborhoodEdit));
            zipEdit.addTextChangedListener(new SiblingTextWatcher(this, cityEdit,addressEdit,neighborhoodEdit));
            neighborhoodEdit.addTextChangedListener(new SiblingTextWatcher(this, cityEdit,zipEdit,addressEdit));
        } else {
            // Single-field types watch input with InputTextWatcher and handle the keyboard action
            // key with EditActionListener.
            contentEdit.addTextChangedListener(new InputTextWatcher(this,1));
            contentEdit.setOnEditorActionListener(new EditActionListener(this));
        }
    }

    @Override
    public final void onLayoutLoaded(){
        this.backView = (ImageView) CommonUtils2.findViewByIdSafe(this,R.id.back_tv);
        this.saveButton = (Button) CommonUtils2.findViewByIdSafe(this,R.id.save_btn);
        ((TextView) CommonUtils2.findViewByIdSafe(this, R.id.title_tv)).setText(this.titleText);
        this.saveButton.setText(R.string.save);

        // 处理主题样式
        if (this.getTheme() != null) {
            // The color state list at index 8 of AttrIds.ATTRIBUTE_IDS in the current theme tints
            // the back icon, and the array is recycled once read.
            TypedArray typedArray = this.getTheme().obtainStyledAttributes(AttrIds.ATTRIBUTE_IDS);
            Drawable wrapDrawable = DrawableCompat.wrap(this.backView.getDrawable());
            typedArray.getColor(2, 0);
            DrawableCompat.setTintList(wrapDrawable,typedArray.getColorStateList(8));
            this.backView.setImageDrawable(wrapDrawable);
            typedArray.recycle();
        }

        // Only the views the chosen layout has are bound, matching the branches in onPageReady and
        // finishWithResult; views for other types stay null.
        int i = this.editType;
        if (i == 21) {
            this.universityEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.university_content_edt);
            this.highSchoolEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.high_school_content_edt);
            this.universityEdit.setBackgroundResource(R.drawable.focused_edittext);
            this.highSchoolEdit.setBackgroundResource(R.drawable.focused_edittext);
        } else if (i == 22) {
            this.addressEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.address_content_edt);
            this.cityEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.city_town_content_edt);
            this.zipEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.zip_content_edt);
            this.neighborhoodEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.neighborhood_content_edt);
            this.addressEdit.setBackgroundResource(R.drawable.focused_edittext);
            this.cityEdit.setBackgroundResource(R.drawable.focused_edittext);
            this.zipEdit.setBackgroundResource(R.drawable.focused_edittext);
            this.neighborhoodEdit.setBackgroundResource(R.drawable.focused_edittext);
        } else {
            this.contentEdit = (EditText) CommonUtils2.findViewByIdSafe(this,R.id.content_edt);
            this.noticeView = (TextView) CommonUtils2.findViewByIdSafe(this,R.id.content_notice_tv);
            this.limitNumView = (TextView) CommonUtils2.findViewByIdSafe(this,R.id.limit_num_tv);
            // For example, limit_num 30 shows "30" and allows many lines, while a missing extra
            // gives 0 and a one-line field.
            int i2 = this.limitNum;
            if (i2 < 0) {
                this.limitNumView.setVisibility(View.GONE);
                this.contentEdit.setMaxLines(Integer.MAX_VALUE);
            } else if (i2 == 0) {
                this.contentEdit.setMaxLines(1);
                this.limitNumView.setVisibility(View.GONE);
            } else {
                this.limitNumView.setVisibility(View.VISIBLE);
                this.limitNumView.setText(String.valueOf(this.limitNum));
                this.contentEdit.setMaxLines(Integer.MAX_VALUE);
            }
            ((View) CommonUtils2.findViewByIdSafe(this,R.id.content_layout)).setBackgroundResource(R.drawable.focused_edittext);
        }
    }

    @Override
    public final boolean isWindowTranslucent() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and finishWithResult uses
        // this manager to hide the keyboard.
        this.inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
    }
}
