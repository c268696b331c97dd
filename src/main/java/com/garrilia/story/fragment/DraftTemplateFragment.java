package com.garrilia.story.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.base.utils.KeyboardUtils;
import com.garrilia.story.adapter.TemplateDraftAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.adapter.BaseAdapter;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.dialog.CompoundProgressDialog;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;
import com.garrilia.story.widget.DraftEditInset;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.LoadState;
import renvolix.AdType;
import renvolix.BuildConfig;
import renvolix.DialogUtils;
import renvolix.MessageEvent;
import renvolix.KeyValueStore;
import renvolix.MyStoryContract;
import renvolix.MyStoryDraftPresenter;
import renvolix.ScreenUtils;
import renvolix.ToastUtils;
import renvolix.ViewContract;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DraftTemplateFragment extends BaseMVPFragment implements MyStoryContract.View2 {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private MyStoryDraftPresenter presenter;
    public TemplateDraftAdapter adapter;
    private com.veltatix.base.view.a popup;
    private CompoundProgressDialog dialog;
    private String lastName = "";

    private boolean selectFirstOnLoad;

    private static void onRenameClick(View view, EditText text, DraftTemplateFragment fragment, MyStoryData data,
            int position, com.veltatix.base.view.a popupWindow, View clickedView) {
        view.findViewById(R.id.et_name);
        int clickedId = clickedView.getId();
        if (clickedId != 2131363657) {
            if (clickedId == R.id.tv_comit) {
                CharSequence name = text.getText();
                if (name == null || name.length() == 0) {
                    ToastUtils.show((Context) fragment.getActivity(), R.string.please_enter_a_name);
                    return;
                }
                KeyboardUtils.hideKeyboard((View) text);
                com.veltatix.base.view.a popup = fragment.popup;
                if (popup != null) {
                    popup.b();
                }
                data.setName(fragment.lastName = text.getText().toString());
                FragmentActivity activity = fragment.getActivity();
                Object service;
                if (activity == null) {
                    service = null;
                } else {
                    service = activity.getSystemService(StringDecoder.decode(""));
                }
                ((InputMethodManager) service).hideSoftInputFromWindow(text.getWindowToken(), 0);
                MyStoryDraftPresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.renameStory(data, position);
                }
            }
        } else {
            KeyboardUtils.hideKeyboard((View) text);
            com.veltatix.base.view.a popup = fragment.popup;
            if (popup != null) {
                popup.b();
            }
        }
    }

    private static void focusAndShowKeyboard(EditText text) {
        text.requestFocus();
        KeyboardUtils.forceShowKeyboard();
    }

    private static void clearText(EditText text, View view) {
        text.setText((CharSequence) "");
    }

    private void showRenameDialog(MyStoryData data, int position) {
        View view = getLayoutInflater().inflate(R.layout.layout_rename_pop, null);
        EditText text = (EditText) view.findViewById(R.id.et_name);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            text.setGravity(Gravity.RIGHT);
        } else {
            text.setGravity(Gravity.LEFT);
        }
        ImageView clearButton = (ImageView) view.findViewById(2131362599);
        text.addTextChangedListener((TextWatcher) new ClearTextWatcher(clearButton));
        clearButton.setOnClickListener(clicked -> clearText(text, clicked));
        text.post(() -> focusAndShowKeyboard(text));
        DraftTemplateFragment fragment = this;
        com.veltatix.base.view.a renamePopup = new com.veltatix.base.view.a.b(getContext()).a(0.3F).a(view)
                .a((popupWindow, clickedView) -> onRenameClick(view, text, fragment, data, position, popupWindow, clickedView))
                .b(true).c(true).a(true).e(false).a();
        popup = renamePopup;
        if (renamePopup != null) {
            renamePopup.a(getContentView(), 0, 0, Gravity.CENTER);
        }
    }

    private static void onDraftOptionClick(DraftTemplateFragment fragment, MyStoryData data, int position,
            com.veltatix.base.view.a popupWindow, View clickedView) {
        if (clickedView.getId() == R.id.ll_rename) {
            fragment.showRenameDialog(data, position);
        } else {
            if (position == 0) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boolean.valueOf(false));
            }
            MyStoryDraftPresenter presenter = fragment.presenter;
            if (presenter != null) {
                presenter.deleteStoryData(position, data);
            }
        }
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }


    @Override
    public void showStoryData(List<MyStoryData> list) {
        if (BuildConfig.DEBUG) {
            Log.d(FragmentLog.getTag(), StringDecoder.decode("") + (list == null ? null : Integer.valueOf(list.size())));
        }

        if (list == null || list.isEmpty()) {
            ((RecyclerView) findCachedViewById(R.id.recycler_draft_template)).setVisibility(View.GONE);

            ExceptionLayout exceptionLayoutDraftTemp = (ExceptionLayout) findCachedViewById(R.id.exception_layout_draft_temp);
            exceptionLayoutDraftTemp.setLayoutState(LoadState.EMPTY);

        } else {
            ExceptionLayout exceptionLayoutDraftTemp = (ExceptionLayout) findCachedViewById(R.id.exception_layout_draft_temp);
            exceptionLayoutDraftTemp.setLayoutState(LoadState.DATA);

            ((RecyclerView) findCachedViewById(R.id.recycler_draft_template)).setVisibility(View.VISIBLE);

            TemplateDraftAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setItems(list);
            }

            if (this.selectFirstOnLoad) {
                this.selectFirstOnLoad = false;

                MyStoryDraftPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.editStory(list.get(0));
                }
            }
        }
    }


    @Override
    public void onStoryPrepared(boolean before, MyStoryData data) {
        DialogUtils.dismiss((Dialog) this.dialog);

        AncestralBean bean = new AncestralBean();
        bean.setFrom(StringDecoder.decode(""));
        bean.setId(String.valueOf(data.getId()));
        bean.setStatus(StringDecoder.decode(before ? "" : ""));

        MakeStoryActivity.Companion companion = MakeStoryActivity.Companion;

        FragmentActivity requireActivity = requireActivity();
        companion.start((Context) requireActivity, AdType.DRAFT, bean);
    }

    @Override
    public void onStoryDeleted(int position) {
        TemplateDraftAdapter adapter = this.adapter;

        if (adapter != null) {
            adapter.removeItem(position);
        }

        TemplateDraftAdapter adapter2 = this.adapter;
        List<MyStoryData> list = adapter2 == null ? null : adapter2.items;
        if (list == null || list.isEmpty()) {
            ((ExceptionLayout) findCachedViewById(R.id.exception_layout_draft_temp)).setLayoutState(LoadState.EMPTY);
            ((RecyclerView) findCachedViewById(R.id.recycler_draft_template)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStoryRenamed(int position) {
        TemplateDraftAdapter adapter = this.adapter;
        MyStoryData data = null;

        if (adapter != null) {
            List<MyStoryData> list = adapter.items;
            if (list != null) {
                data = list.get(position);
            }
        }

        if (data != null) {
            data.setName(this.lastName);
        }

        TemplateDraftAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            adapter2.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoading() {
        if (this.dialog == null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            CompoundProgressDialog compoundProgressDialog = new CompoundProgressDialog(context, 0, 2, null);
            this.dialog = compoundProgressDialog;
            if (compoundProgressDialog != null) {
                compoundProgressDialog.a(new CompoundProgressDialog.OnCompoundListener() {

                    @Override
                    public void onCancel() {
                        MyStoryDraftPresenter storyPresenter = presenter;
                        if (storyPresenter != null) {
                            storyPresenter.cancelJobs();
                        }
                        DialogUtils.dismiss((Dialog) dialog);
                    }

                    @Override
                    public void onBack() {
                        MyStoryDraftPresenter storyPresenter = presenter;
                        if (storyPresenter != null) {
                            storyPresenter.cancelJobs();
                        }
                        DialogUtils.dismiss((Dialog) dialog);
                    }
                });
            }
        }
        DialogUtils.show((Dialog) this.dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_draft_template;
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            TemplateDraftAdapter templateDraftAdapter = new TemplateDraftAdapter(context);
            templateDraftAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                    TemplateDraftAdapter draftAdapter = DraftTemplateFragment.this.adapter;

                    if (draftAdapter != null) {
                        MyStoryData templateData = (MyStoryData) draftAdapter.getItem(position);
                        if (templateData != null) {

                            String templateSource = AncestralReportKt.fetchSource();
                            String templateId = String.valueOf(templateData.getId());

                            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, templateId, null, templateSource, null, null, null, null, null, null, null, null);
                            EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);

                            MyStoryDraftPresenter storyPresenter = presenter;
                            if (storyPresenter != null) {
                                storyPresenter.editStory(templateData);
                            }
                        }
                    }
                }
            });

            templateDraftAdapter.setItemListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                    TemplateDraftAdapter draftAdapter = DraftTemplateFragment.this.adapter;

                    if (draftAdapter != null) {
                        MyStoryData templateData = (MyStoryData) draftAdapter.getItem(position);

                        if (templateData != null) {
                            DraftTemplateFragment fragment = DraftTemplateFragment.this;
                            RecyclerView.LayoutManager layoutManager = ((RecyclerView) fragment.findCachedViewById(R.id.recycler_draft_template)).getLayoutManager();
                            ImageView ivMore = null;

                            if (layoutManager != null) {
                                View itemView = layoutManager.findViewByPosition(position);

                                if (itemView != null) {
                                    ivMore = (ImageView) itemView.findViewById(R.id.iv_more);
                                }
                            }
                            fragment.popup = new com.veltatix.base.view.a.b(fragment.getContext())
                                    .a(0.6F)
                                    .a(R.layout.guide_view_draft_opt)
                                    .a((popupWindow, clickedView) -> onDraftOptionClick(fragment, templateData, position, popupWindow, clickedView))
                                    .b(true)
                                    .c(true)
                                    .a(true)
                                    .d(false)
                                    .a();

                            // Horizontal offset of the options popup, mirrored for right-to-left layouts
                            int dpOffset = ScreenUtils.dpToPx(32.0F);

                            if (ScreenUtils.isRtl()) {
                                com.veltatix.base.view.a optionsPopup = fragment.popup;
                                if (optionsPopup != null) {
                                    optionsPopup.a();
                                    dpOffset = -dpOffset + ScreenUtils.dpToPx(3.0F);
                                }

                            } else {
                                com.veltatix.base.view.a optionsPopup = fragment.popup;
                                if (optionsPopup != null) {
                                    dpOffset -= optionsPopup.a() + ScreenUtils.dpToPx(3.0F);
                                }
                            }

                            com.veltatix.base.view.a optionsPopup = fragment.popup;
                            if (optionsPopup != null) {
                                optionsPopup.a((View) ivMore, dpOffset, 0, Gravity.START);
                            }
                        }
                    }
                }
            });
            this.adapter = templateDraftAdapter;
        }

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_draft_template);
        recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) getActivity()));
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) new DraftEditInset());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public final void onDraftTemplateEvent(MessageEvent indexed) {

        List<MyStoryData> list = null;
        if (isDetached() || !isAdded()) {
            return;
        }

        if (BuildConfig.DEBUG) {
            Log.d(FragmentLog.getTag(), StringDecoder.decode("") + Integer.valueOf(indexed.getCode()));
        }

        if (indexed.getCode() == 24) {
            EventBus.getDefault().removeStickyEvent(MessageEvent.class);

            TemplateDraftAdapter adapter = this.adapter;
            if (adapter == null) {
                list = null;
            } else {
                list = adapter.items;
            }
            if (list == null || list.isEmpty()) {
                this.selectFirstOnLoad = true;
                MyStoryDraftPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.loadStoryData(2);
                }
            } else {
                MyStoryDraftPresenter presenter2 = this.presenter;
                if (presenter2 != null) {
                    presenter2.editStory(list.get(0));
                }
            }

        } else if (indexed.getCode() == 14 || indexed.getCode() == 20) {
            MyStoryDraftPresenter presenter3 = this.presenter;
            if (presenter3 != null) {
                presenter3.loadStoryData(2);
            }
        }
    }

    @Override
    public void initData() {
        MyStoryDraftPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.loadStoryData(2);
        }
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    protected void initPresenter() {
        MyStoryDraftPresenter presenter2;
        presenter2 = new MyStoryDraftPresenter();
        addPresenter((ViewContract) presenter2);
        this.presenter = presenter2;
    }

    /** Shows the clear button of the rename field only while it holds text. */
    private static final class ClearTextWatcher implements TextWatcher {

        private final ImageView clearButton;

        ClearTextWatcher(ImageView clearButton) {
            this.clearButton = clearButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (clearButton != null) {
                clearButton.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

}
