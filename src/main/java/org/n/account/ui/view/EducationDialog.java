package org.n.account.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import renvolix.FlowLayout;
import renvolix.University;

import org.n.account.ui.R;

public class EducationDialog extends Dialog {

    public RadioGroup radioGroup;
    public University education;
    private String selectedName;

    public EducationDialog(Context context) {
        this(context, R.style.AccountUIDialog_Center);
    }

    public EducationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_choose_education);
        setCanceledOnTouchOutside(false);

        radioGroup = findViewById(R.id.radio_group);

        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                education = null;
                dismiss();
            }
        });

        String[] educations = context.getResources().getStringArray(R.array.education_array);
        for (int j = 0; j < educations.length; j++) {
            String tab = educations[j];
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.layout_edcation_radio, null);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioGroup.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            radioButton.setText(tab);
            //根据索引值设置id
            radioButton.setId(j << 16);
            radioButton.setLayoutParams(layoutParams);

            View line = new View(context);
            line.setPadding(FlowLayout.dpToPx(context, 10), 0, FlowLayout.dpToPx(context, 10), 0);
            line.setBackgroundResource(R.drawable.shape_gradient_line);
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FlowLayout.dpToPx(context, 1)));

            if (j != 0) {
                radioGroup.addView(line);
                radioGroup.addView(radioButton);
            } else {
                radioGroup.addView(radioButton);
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkRadioID = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(checkRadioID);

                if (education == null) {
                    education = new University();
                }
                education.university = radioButton.getText().toString();
            }
        });
    }

    public University getEducation() {
        return education;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public void show() {
        super.show();
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = radioGroup.getChildAt(i);
            if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                if (TextUtils.equals(selectedName, radioButton.getText().toString())) {
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
    }
}
