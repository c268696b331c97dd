package renvolix;

import kotlin.Unit;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.veltatix.myvideo.view.ConfirmDialog;
import com.veltatix.myvideo.view.MYSeekBarView;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.ExceptionLayout;

import java.util.List;

/**
 * 调整菜单视图的基类：横向效果列表加强度调节条，操作交给Presenter处理。
 */
public abstract class BaseAdjustView extends LinearLayout implements View.OnClickListener {
    protected AdjustMenuContract.Callback presenter;
    protected BaseSelectAdapter<EffectInfo> adapter;
    protected boolean menuVisible;
    private EffectInfo selectedItem;
    private MYSeekBarView seekBar;
    private View topView;
    private TextView resetText;
    private View resetLine;
    private View applyAllIcon;
    private View applyAllText;
    private ImageView confirmIcon;
    private RecyclerView recyclerView;
    private AdjustEventListener eventListener;
    private ExceptionLayout exceptionView;
    private List<EffectInfo> items;

    public BaseAdjustView(Context context, List<EffectInfo> items, boolean menuVisible) {
        super(context, null);
        this.items = items;
        this.menuVisible = menuVisible;
        initViews();
        bindAdapterData();
        bindListeners();
    }

    public static void expandTouchArea(View bigView, int expendSizeInPt) {
        final View smallView = ((View) bigView.getParent());
        smallView.post(() -> {
            Rect rect = new Rect();
            bigView.getHitRect(rect);
            rect.top -= expendSizeInPt;
            rect.bottom += expendSizeInPt;
            rect.left -= expendSizeInPt;
            rect.right += expendSizeInPt;
            smallView.setTouchDelegate(new TouchDelegate(rect, bigView));
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = this.adapter.getItem(position);
        int mCurrentPosition = this.adapter.selectedPosition;
        setSelection(position);

        if (selectedItem != null) {
            seekBar.setName(selectedItem.getName());
            onItemSelected(selectedItem, position);
            // 告知Presenter被单击的选项，以及是否与之前选中的是同一项
            presenter.onItemSelected(selectedItem, mCurrentPosition == position);
        }
    }

    protected abstract void onItemSelected(EffectInfo item, int position);

    private void updateItems(List<EffectInfo> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        if (adapter != null) {
            adapter.setNewData(this.items);
        }
    }

    private void cancelEdit() {
        if (eventListener != null) {
            eventListener.onMenuClose(true);
        }
        presenter.onClose();
    }

    private void setButtonsVisibility() {
        int visibility = menuVisible ? View.VISIBLE : View.GONE;
        resetLine.setVisibility(visibility);
        applyAllIcon.setVisibility(visibility);
        applyAllText.setVisibility(visibility);
    }

    private void resetValue() {
        presenter.onItemsUpdated(items);
        setSelection(-1);
        if (getResources().getString(R.string.adjust_black_point).equals(selectedItem.getName())
                || getResources().getString(R.string.adjust_degree).equals(selectedItem.getName())
                || getResources().getString(R.string.adjust_amount).equals(selectedItem.getName())) {
            seekBar.setSeekProgress(0);
        } else {
            seekBar.setSeekProgress(50);
        }
    }

    private Unit onReloadClick() {
        onPostInit();
        return null;
    }

    public void initViews() {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_menu_adjust_view, this);
        recyclerView = view.findViewById(R.id.width_confirm_menu_recycleView);
        setContentText(view.findViewById(R.id.tv_content));
        confirmIcon = view.findViewById(R.id.iv_confirm);
        resetText = view.findViewById(R.id.tv_reset);
        expandTouchArea(resetText, ScreenUtils.dpToPx(10f));
        seekBar = view.findViewById(R.id.view_seek_bar);
        topView = view.findViewById(R.id.rl_top_view);
        seekBar.setStartTextVisible(false);
        seekBar.setEndTextVisible(false);
        resetLine = view.findViewById(R.id.reset_left_line);
        applyAllIcon = view.findViewById(R.id.iv_apply_all);
        applyAllText = view.findViewById(R.id.tv_apply_all);
        exceptionView = view.findViewById(R.id.exception_view);
        expandTouchArea(applyAllText, ScreenUtils.dpToPx(10f));
        initRecyclerView();
        setButtonsVisibility();
        presenter = (AdjustMenuContract.Callback) getPresenter();
    }

    public void selectItem(int position) {
        if (ListUtils.isValidIndex(position, items)) {
            selectedItem = items.get(position);
        }
        setSelection(position);
        if (position == -1) {
            hideTopView();
            recyclerView.scrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    public void setItems(List<EffectInfo> items) {
        exceptionView.setLayoutState(LoadState.DATA);
        updateItems(items);
    }

    public void bindAdapterData() {
        adapter.setNewData(items);
    }

    protected void onPostInit() {
        // default is no thing
    }

    public void initRecyclerView() {
        adapter = getAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDecoration(13, 13));
    }

    public void bindListeners() {
        confirmIcon.setOnClickListener(this);
        resetText.setOnClickListener(this);
        applyAllIcon.setOnClickListener(this);
        applyAllText.setOnClickListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        seekBar.setListener(new MYSeekBarView.a() {
            @Override
            public void a(int progress, String str) {
                if (selectedItem != null) {
                    presenter.onSeekStart();
                    selectedItem.setEffectStrength(progress);
                }
            }

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (selectedItem != null) {
                    presenter.onProgressChanged(progress, selectedItem.getEffectId(), fromUser);
                }
            }
        });
        exceptionView.setReloadOnclickListener(this::onReloadClick);
    }

    protected void showTopView() {
        topView.setVisibility(VISIBLE);
    }

    public abstract BaseSelectAdapter<EffectInfo> getAdapter();

    protected abstract BasePresenter2<? extends BaseAdjustView> getPresenter();

    public EffectInfo getSelectedItem() {
        if (adapter == null) {
            return null;
        }
        return adapter.getItem(adapter.selectedPosition);
    }

    protected void hideTopView() {
        topView.setVisibility(INVISIBLE);
    }

    public void showLoadingState() {
        exceptionView.setLayoutState(LoadState.LOADING);
    }

    public void showEmptyState() {
        exceptionView.setLayoutState(LoadState.EMPTY);
    }

    public void showContentState() {
        exceptionView.setLayoutState(LoadState.DATA);
    }

    public void showErrorState() {
        exceptionView.setLayoutState(LoadState.ERROR);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_reset) {
            if (selectedItem == null) {
                return;
            }
            ConfirmDialog mConfirmDialog = new ConfirmDialog(getContext(),
                    com.garrilia.story.widget.R.style.dialog);
            mConfirmDialog.setConfirmListener(this::resetValue);
            mConfirmDialog.show();
        } else if (i == R.id.iv_confirm) {
            cancelEdit();
            presenter.onReset();
        } else if (i == R.id.iv_apply_all || i == R.id.tv_apply_all) {
            presenter.onApplyAll();
        }
    }

    protected abstract void setContentText(TextView viewById);

    public void setEventListener(AdjustEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setNeedShowSeekBar(boolean needShowSeekBar) {
        if (needShowSeekBar) {
            topView.setVisibility(VISIBLE);
        } else {
            topView.setVisibility(GONE);
        }
    }

    public void setProgress(float FxID) {
        showTopView();
        seekBar.setSeekProgress((int) (FxID * (seekBar.getMaxProgress() - seekBar.getMinProgress())));
    }

    protected void setResetAble(boolean canReset) {
        resetText.setVisibility(canReset ? VISIBLE : GONE);
        resetLine.setVisibility(canReset ? VISIBLE : GONE);
    }

    public void setSeekPress(EffectInfo item) {
        seekBar.setSeekProgress((int) item.getEffectStrength());
    }

    public void setSelection(int selection) {
        adapter.selectedPosition = selection;
        adapter.notifyDataSetChanged();
    }
}
