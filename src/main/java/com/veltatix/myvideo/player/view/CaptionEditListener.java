/*
 * Handles a double-tap on the edit rectangle over the video preview, and what it does depends on
 * the fragment's editMode. In compound caption mode (4) it builds a caption edit panel for the
 * tapped sub-caption, fills it with that sub-caption's text and a fixed list of five fonts, and
 * shows it in the activity's bottom container. In plain caption mode (0) it ends caption editing
 * through the activity. Every other mode is ignored. The fragment's mode and holders are read on
 * each tap, and the activity behind them owns the timeline editor, the current clip and the bottom
 * panel.
 */
package com.veltatix.myvideo.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsCompoundCaption;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionItem;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.presenter.BottomViewHelper;
import com.veltatix.myvideo.fragment.adapter.CaptionFontAdapter;
import com.veltatix.myvideo.view.CaptionEditView;
import com.veltatix.myvideo.view.MYMultiColorView;
import com.garrilia.story.android.R;

import renvolix.AppLogger;
import renvolix.CaptionEventListener;
import renvolix.CaptionListView;
import renvolix.CommonUtils;
import renvolix.DispatchRunnable;
import renvolix.DraftCaptionCallback;
import renvolix.FontStyleItem;
import renvolix.InputTextWatcher;
import renvolix.MultiCallbackHolder;
import renvolix.TouchDispatcher;
import renvolix.TypedHolder;
import renvolix.CaptionSaveListener;

import java.util.ArrayList;

public final class CaptionEditListener implements DrawRect.EditCallback {
    /**
     * Read anew on every tap, so the mode and holders in effect at that moment decide what
     * happens.
     */
    public final VideoFragment fragment;

    public CaptionEditListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * index is the position of the tapped sub-caption inside the compound caption. It is
     * range-checked only in mode 4, and mode 0 does not use it.
     */
    public void onDoubleClickEdit(int index) {
        AppLogger.log("双击编辑框");
        int editMode = fragment.editMode;
        // 0: caption, 4: compound caption
        if (editMode != 0) {
            // Modes other than 0 and 4 end here, with no effect.
            if (editMode != 4) {
                return;
            }
            MultiCallbackHolder captionCallbackHolder = fragment.compoundHolder;
            // Without a compound holder nothing happens. The holder's target is cast to
            // DraftEditActivity.
            if (captionCallbackHolder != null) {
                DraftEditActivity activity = (DraftEditActivity) captionCallbackHolder.target;
                NvsCompoundCaption compoundCaption = activity.timelineEditor.currentCompoundCaption;
                if (compoundCaption == null) {
                    AppLogger.logError("onCaptionIndex currCompoundCaption is null");
                    return;
                }
                int captionCount = compoundCaption.getCaptionCount();
                // The valid range is 0 to captionCount - 1. For a compound caption with 3
                // sub-captions, indexes 0, 1 and 2 pass, while -1 or 3 fall through to the error
                // log below.
                if (index >= 0 && index < captionCount) {
                    // The tapped sub-caption is marked as selected on the clip before the editor
                    // is built.
                    activity.currentCompoundClip.setItemSelectedIndex(index);
                    BottomViewHelper bottomViewHelper = activity.bottomViewHelper;
                    MeicamCompoundCaptionClip clip = activity.currentCompoundClip;
                    int keyboardHeight = activity.keyboardHeight;
                    DraftCaptionCallback callback = new DraftCaptionCallback(captionCallbackHolder, index);
                    // The view currently shown in the bottom container is captured before it is
                    // replaced, but only when it is a CaptionListView; otherwise null. It is
                    // handed to the save listener.
                    CaptionListView showView = bottomViewHelper.bottomContainer.getShowView() instanceof CaptionListView
                            ? (CaptionListView) bottomViewHelper.bottomContainer.getShowView() : null;
                    MeicamCompoundCaptionItem item = (MeicamCompoundCaptionItem) clip.getCompoundCaptionItems().get(index);
                    // A copy is taken before any editing, so the save listener receives both the
                    // live item and its state from before the edit.
                    MeicamCompoundCaptionItem itemCopy = item.copy();
                    Context context = bottomViewHelper.bottomContainer.getContext();
                    // The panel is assembled by hand: the layout is inflated into editView and its
                    // children are assigned to editView's fields. Those fields must be set before
                    // the listeners below are attached, because the listeners are wired through
                    // them.
                    CaptionEditView editView = new CaptionEditView(context, null, 0);
                    editView.setBackgroundColor(editView.getResources().getColor(R.color.black));
                    View view = LayoutInflater.from(editView.getContext()).inflate(R.layout.compound_caption_edit_view, editView);
                    editView.multiColorView = (MYMultiColorView) view.findViewById(R.id.multi_color_view);
                    editView.captionInput = (EditText) view.findViewById(R.id.et_caption_input);
                    editView.confirmView = (ImageView) view.findViewById(R.id.iv_confirm);
                    editView.cancelView = (ImageView) view.findViewById(R.id.iv_cancel);
                    RecyclerView fontList = (RecyclerView) view.findViewById(R.id.rv_font_list);
                    editView.fontColorContainer = (LinearLayout) view.findViewById(R.id.ll_font_and_color_container);
                    float textSize = editView.getResources().getDimension(R.dimen.sp_px_36);
                    int itemWidth = (int) editView.getResources().getDimension(R.dimen.dp_px_255);
                    CaptionFontAdapter adapter = new CaptionFontAdapter(R.layout.item_caption_font, 0);
                    // -1 is outside every list position, so the adapter starts with no position
                    // matching it.
                    adapter.selectedPosition = -1;
                    adapter.textSize = textSize;
                    adapter.itemWidth = itemWidth;
                    editView.fontAdapter = adapter;
                    fontList.setAdapter(adapter);
                    Context listContext = editView.getContext();
                    fontList.setLayoutManager(new LinearLayoutManager(listContext, LinearLayoutManager.HORIZONTAL, false));
                    fontList.addItemDecoration(new ItemDecoration(5, 5));
                    editView.setOnTouchListener(new TouchDispatcher(editView, 4));
                    // editView itself handles clicks on both the confirm and cancel icons.
                    editView.confirmView.setOnClickListener(editView);
                    editView.cancelView.setOnClickListener(editView);
                    editView.fontAdapter.itemClickListener = new CaptionEventListener(editView);
                    editView.captionInput.addTextChangedListener(new InputTextWatcher(editView, 3));
                    editView.multiColorView.setColorClickListener(new CaptionEventListener(editView));
                    // The sub-caption's current text is read from the SDK object behind the clip,
                    // at the same index.
                    String text = clip.getObject().getText(index);
                    Context resourceContext = bottomViewHelper.bottomContainer.getContext();
                    // The font list is fixed and built on every tap. The first entry has an empty
                    // path and the next four point to bundled font files, and this order gives
                    // their adapter positions 0 to 4.
                    ArrayList fontItems = new ArrayList<>();
                    FontStyleItem defaultFont = new FontStyleItem(1);
                    defaultFont.setName(resourceContext.getResources().getString(R.string.caption_style_default));
                    defaultFont.fontPath = "";
                    fontItems.add(defaultFont);
                    FontStyleItem trueTypeFont = new FontStyleItem(1);
                    trueTypeFont.setName(resourceContext.getResources().getString(R.string.caption_style_true_type));
                    trueTypeFont.fontPath = "font/FZFSJW.ttf";
                    fontItems.add(trueTypeFont);
                    FontStyleItem bookSongFont = new FontStyleItem(1);
                    bookSongFont.setName(resourceContext.getResources().getString(R.string.caption_style_book_song_typeface));
                    bookSongFont.fontPath = "font/FZSSJW.TTF";
                    fontItems.add(bookSongFont);
                    FontStyleItem zhuShiFont = new FontStyleItem(1);
                    zhuShiFont.setName(resourceContext.getResources().getString(R.string.caption_style_zhu_shi_ti));
                    zhuShiFont.fontPath = "font/YRDZST.ttf";
                    fontItems.add(zhuShiFont);
                    FontStyleItem wenYiFont = new FontStyleItem(1);
                    wenYiFont.setName(resourceContext.getResources().getString(R.string.caption_style_wen_yi_ti));
                    wenYiFont.fontPath = "font/ZKWYJW.TTF";
                    fontItems.add(wenYiFont);
                    editView.setKeyboardHeight(keyboardHeight);
                    editView.fontAdapter.setData(fontItems);
                    TextView input = editView.captionInput;
                    // Text and caret are set only when the input view was found in the layout. The
                    // caret goes to the end of the text, so for a 5-character text the selection
                    // is 5. A runnable is then posted to run after the current layout pass.
                    if (input != null) {
                        input.setText(text);
                        EditText inputText = editView.captionInput;
                        inputText.setSelection(inputText.getText().length());
                        editView.post(new DispatchRunnable(editView, 16));
                    }
                    // The save listener receives everything needed to apply the edit later:
                    // helper, clip, index, original item, pre-edit copy, callback and the previous
                    // view.
                    editView.setListener(new CaptionSaveListener(bottomViewHelper, clip, index, item, itemCopy, callback, showView));
                    // The edit panel replaces whatever the bottom container was showing.
                    bottomViewHelper.bottomContainer.showView(editView);
                    return;
                }
                // Logs the rejected index together with the caption count.
                AppLogger.logError(CommonUtils.buildMessage(index, captionCount,
                        "onCaptionIndex captionIndex is error! captionIndex: ", "  captionCount: "));
                return;
            }
            return;
        }
        // Mode 0: only when the caption holder exists and the activity's draw rect is in
        // caption-editing state, the activity's onCaption runs and then its edit view is hidden,
        // in that order.
        TypedHolder captionCallbackHolder = fragment.captionHolder;
        if (captionCallbackHolder != null && ((DraftEditActivity)captionCallbackHolder.value).timelineEditor.drawRect.captionEditing) {
            ((DraftEditActivity)captionCallbackHolder.value).onCaption();
            ((DraftEditActivity)captionCallbackHolder.value).hideEditView();
        }
    }
}
