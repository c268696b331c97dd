package com.veltatix.myvideo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.manager.AppManager;
import com.veltatix.base.model.BaseMvpFragment;
import com.veltatix.base.utils.CollectionUtils;
import com.veltatix.base.utils.LogUtils;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.MainCutActivity;
import com.veltatix.myvideo.activity.MaterialSelectActivity;
import com.veltatix.myvideo.activity.SettingActivity;
import com.veltatix.myvideo.bean.GroupInfo;
import com.veltatix.myvideo.draft.bean.DraftItem;
import com.veltatix.myvideo.fragment.adapter.EditingDraftAdapter;
import com.veltatix.myvideo.fragment.iview.EditingView;
import com.veltatix.myvideo.fragment.presenter.EditingPresenter;
import com.veltatix.myvideo.view.pop.ConfirmPop;
import com.veltatix.myvideo.view.pop.DeleteConfirmPop;
import com.veltatix.myvideo.view.pop.DraftExportPop;
import com.veltatix.myvideo.view.pop.DraftManagePop;
import com.veltatix.myvideo.view.pop.DraftRenamePop;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

/**
 * des: 剪辑Fragment，主页 “剪辑”界面
 */

public class EditingFragment extends BaseMvpFragment<EditingPresenter> implements View.OnClickListener, EditingView {
    private Button addButton;
    private ImageButton settingButton;

    private TextView editToggleText;

    private BottomDeleteFragment bottomDeleteFragment;

    private EditingDraftAdapter draftAdapter;

    private DraftManagePop draftPopup;
    private DraftRenamePop renamePopup;
    private ConfirmPop deletePopup;
    private DraftExportPop exportPopup;

    private boolean inEditMode;

    private GroupInfo currentGroup;

    private boolean needsReload;
    private int selectedPosition;

    public static EditingFragment newInstance() {
        return new EditingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.df;
    }

    @Override
    protected void initView(View rootView) {
        addButton = rootView.findViewById(R.id.fd);
        settingButton = rootView.findViewById(R.id.ff);
        editToggleText = rootView.findViewById(R.id.a7w);
        RecyclerView recyclerView = rootView.findViewById(R.id.a1a);
        draftAdapter = new EditingDraftAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(draftAdapter);
        bindListeners();
    }

    private void bindListeners() {
        addButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        editToggleText.setOnClickListener(this);
        draftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!draftAdapter.isEditing()) {
                    DraftItem data = (DraftItem) draftAdapter.getData().get(position);
                    TimelineData.getInstance().fromDraftJson(data.getJsonData());
                    Bundle extras = new Bundle();
                    extras.putInt(StringDecoder.decode(""), 0);
                    extras.putString(StringDecoder.decode(""), data.getDirPath());
                    AppManager.getInstance().jumpActivity(getActivity(), DraftEditActivity.class, extras);
                }
            }
        });
        draftAdapter.a(new BaseQuickAdapter.a_2() {
            @Override
            public void a(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                if (view.getId() == R.id.q8) {
                    if (!draftAdapter.isEditing()) {
                        showDraftMenu();
                    }
                } else if (view.getId() == R.id.r2) {
                    draftAdapter.toggleSelection(position);
                } else if (view.getId() == R.id.aak) {
                    if (draftAdapter.isEditing()) {
                        return;
                    }
                    if (null == currentGroup) {
                        showConfirmPopup();
                    } else {
                        showExportPopup((DraftItem) draftAdapter.getItem(position), currentGroup);
                    }
                }
            }
        });
    }

    private void showDraftMenu() {
        if (null == getContext()) {
            return;
        }
        if (null == draftPopup) {
            draftPopup = DraftManagePop.create(getContext(), new DraftManagePop.EventListener() {
                @Override
                public void onRename() {//重命名
                    draftPopup.p();
                    showRenameDialog();

                }

                @Override
                public void onCopy() {//复制
                    if (selectedPosition >= 0 && selectedPosition < draftAdapter.getData().size()) {
                        draftAdapter.addData(presenter.duplicateDraft((DraftItem) draftAdapter.getItem(selectedPosition)));
                    }
                    draftPopup.p();
                }

                @Override
                public void onDelete() {//删除
                    DraftItem item = (DraftItem) draftAdapter.getItem(selectedPosition);
                    if (null != item) {
                        draftAdapter.b(selectedPosition);
                        presenter.deleteDraft(item.getDirPath());
                    }
                    draftPopup.p();
                }
            });
        }
        draftPopup.i();
    }

    private void showRenameDialog() {
        if (null == getContext() || selectedPosition < 0 || selectedPosition >= draftAdapter.getData().size()) {
            return;
        }
        DraftItem draft = ((DraftItem) draftAdapter.getItem(selectedPosition));
        if (null == renamePopup) {
            renamePopup = DraftRenamePop.create(getContext(), new DraftRenamePop.EventListener() {
                @Override
                public void onConfirm(String currentName) {
                    // the popup is reused, so take the draft selected now
                    DraftItem selected = (DraftItem) draftAdapter.getItem(selectedPosition);
                    if (null != selected && !TextUtils.isEmpty(currentName) && !currentName.equals(selected.getName())) {
                        presenter.renameDraft(selected, currentName);
                        draftAdapter.notifyItemChanged(selectedPosition);
                    }
                    renamePopup.p();
                }
            });
        }
        if (null != draft) {
            renamePopup.show(draft.getName());
        }
    }

    private void showConfirmPopup() {
        if (null == getContext()) {
            return;
        }
        if (null == deletePopup) {
            deletePopup = ConfirmPop.create(getContext(), new ConfirmPop.EventListener() {
            });
        }
        deletePopup.i();
    }

    private void showExportPopup(DraftItem draft, GroupInfo groupInfo) {
        if (null == getContext() || null == draft) {
            LogUtils.e(StringDecoder.decode(""));
            return;
        }
        if (null == exportPopup) {
            exportPopup = DraftExportPop.create(getContext());
        }
        exportPopup.show(draft, groupInfo);
    }

    @Override
    protected void onFirstShow() {

    }

    @Override
    protected void loadData() {
        needsReload = true;
        presenter.loadDrafts(null == currentGroup ? 0 : currentGroup.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        setEditMode(true);
        if (needsReload) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ff) { //设置
            AppManager.getInstance().jumpActivity(getActivity(), SettingActivity.class);
        } else if (id == R.id.fd) { //导入视频
            Bundle extras = new Bundle();
            extras.putInt(StringDecoder.decode(""), 0);
            AppManager.getInstance().jumpActivity(getActivity(), MaterialSelectActivity.class, extras);
        } else if (id == R.id.a7w) { //编辑
            setEditMode(false);
        }
    }

    private void setEditMode(boolean isLoad) { //编辑
        // on load the flag is set first, so the toggle below always leaves edit mode
        if (isLoad) {
            inEditMode = true;
        }
        inEditMode = !inEditMode;
        if (inEditMode) {
            showBottomDelete();
            editToggleText.setText(getResources().getString(R.string.gc));
        } else {
            hideBottomDelete();
            editToggleText.setText(getResources().getString(R.string.gb));
        }
        draftAdapter.setEditing(inEditMode);
    }

    private void showBottomDelete() {
        if (null == getContext()) {
            return;
        }
        if (null == bottomDeleteFragment) {
            bottomDeleteFragment = BottomDeleteFragment.create(new BottomDeleteFragment.EventListener() {
                DeleteConfirmPop confirmPopup;

                @Override
                public void onDelete() {
                    if (CollectionUtils.isEmpty(draftAdapter.getSelectedItems())) {
                        return;
                    }
                    if (null == confirmPopup && getContext() != null) {
                        confirmPopup = DeleteConfirmPop.create(getContext(), new DeleteConfirmPop.EventListener() {

                            @Override
                            public void onConfirm() {
                                for (DraftItem draft : draftAdapter.getSelectedItems()) {
                                    presenter.deleteDraft(draft.getDirPath());
                                    draftAdapter.b(draft);
                                }
                                setEditMode(false);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                    confirmPopup.i();
                }
            });
        }
        if (null != getActivity() && getActivity() instanceof MainCutActivity) {
            ((MainCutActivity) getActivity()).showFragment(bottomDeleteFragment);
        }
    }

    private void hideBottomDelete() {
        if (null != getActivity() && getActivity() instanceof MainCutActivity) {
            ((MainCutActivity) getActivity()).hideFragment(bottomDeleteFragment);
        }
    }

    @Override
    public void showDrafts(List<DraftItem> drafts) {
        draftAdapter.setNewData(drafts);
    }
}
