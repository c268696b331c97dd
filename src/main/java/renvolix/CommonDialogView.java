package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.permission.R;

public class CommonDialogView extends BaseDialogView {

    private TextView titleView;
    private TextView firstTipView;
    private TextView leftButton;
    private TextView rightButton;
    private View titleLine;

    public CommonDialogView(Context context) {
        super(context);
    }

    private String title;

    private String firstTip;

    private String leftText;

    private String rightText;

    private CommonDialogView.ConfirmListener listener;

    private void onCancelClick(View v) {
        close();
        if (listener != null) {
            listener.onResult(false);
        }
    }

    private void onConfirmClick(View v) {
        close();
        if (listener != null) {
            listener.onResult(true);
        }
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        firstTipView = findViewById(com.garrilia.story.android.R.id.tv_first_tip);
        leftButton = findViewById(com.garrilia.story.android.R.id.tv_confirm_left);
        rightButton = findViewById(com.garrilia.story.android.R.id.tv_confirm_right);
        titleLine = findViewById(com.garrilia.story.android.R.id.v_title_line);
        leftButton.setOnClickListener(this::onConfirmClick);
        rightButton.setOnClickListener(this::onCancelClick);
    }

    @Override
    protected void onInit() {
        super.onInit();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
       return com.garrilia.story.android.R.layout.common_dialog;
    }

    public void setContent(String title, String firstTip, String leftText, String rightText) {
        this.title = title;
        this.firstTip = firstTip;
        this.leftText = leftText;
        this.rightText = rightText;
        refreshContent();
    }

    @Override
    protected void onBindContent() {
        super.onBindContent();
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleLine.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(firstTip)) {
            firstTipView.setVisibility(View.GONE);
        } else {
            firstTipView.setText(firstTip);
            firstTipView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
        }
    }

    public interface ConfirmListener {
        void onResult(boolean confirm);
    }
}
