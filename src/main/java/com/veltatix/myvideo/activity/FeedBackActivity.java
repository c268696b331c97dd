/*
 * Feedback form with a message, a contact field and an optional picture. initData builds
 * image-loading options (center crop, placeholder, no animation) held in pictureLoader's payload.
 * initView paints the status-bar area with the menu color, looks up the views and wires their
 * clicks and a text watcher on the message field. Tapping the picture opens
 * MaterialSingleSelectActivity with request code 1. onActivityResult takes the chosen path from
 * the returned item's title and loads it into pictureView with those options. On submit the field
 * texts are read, and a set picture is read, Base64-encoded and gzipped in memory.
 */
package com.veltatix.myvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.BaseMvpActivity;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.activity.presenter.FeedbackPresenter;
import com.garrilia.story.android.R;

import com.veltatix.base.utils.FileHelper;
import renvolix.ActivityStack;
import renvolix.JavaNetCookies;
import renvolix.BottomSheetHost;
import renvolix.EqualityBase;
import kotlin.io.FilesKt;
import renvolix.FileUtils3;
import com.veltatix.base.utils.ImageLoader;
import renvolix.InputTextWatcher;
import renvolix.MultiRoleAdapter;
import renvolix.ParcelableItem;
import renvolix.TextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class FeedBackActivity extends BaseMvpActivity<FeedbackPresenter> implements BottomSheetHost, View.OnClickListener {

    public EditText contentInput;
    public EditText contactInput;
    public ImageView pictureView;
    public String picturePath;
    public TextView submitButton;
    public ImageView backButton;
    public MultiRoleAdapter pictureLoader;

    @Override
    public final void initData() {
        // Its payload is used as the image request options, configured in the three calls below
        // and reused for every load into pictureView.
        MultiRoleAdapter pi = new MultiRoleAdapter(11);
        ((EqualityBase) pi.payload).centerCrop();
        ((EqualityBase) pi.payload).placeholder(R.mipmap.icon_feed_back_pic);
        ((EqualityBase) pi.payload).dontAnimate();
        pictureLoader = pi;
    }

    @Override
    public final void initView() {
        int color = getResources().getColor(R.color.menu_bg);
        // Makes the status bar transparent, then fills its area with a view in the menu color.
        JavaNetCookies.setTransparentStatusBar(this);
        Window win = getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.findViewById(android.R.id.content);
        String TAG_STATUS_BAR = "TAG_STATUS_BAR";
        // A view already tagged TAG_STATUS_BAR is reused and recolored, so calling this again does
        // not stack extra views.
        View statusBarView = decorViewGroup.findViewWithTag(TAG_STATUS_BAR);
        if (null != statusBarView) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(color);
        } else {
            // Add a view that fills the status bar area with the menu color
            Context context = win.getContext();
            View newStatusBarView = new View(context);
            // Full width, with height equal to the status bar height, added to the content view.
            newStatusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, JavaNetCookies.getStatusBarHeight()));
            newStatusBarView.setBackgroundColor(color);
            newStatusBarView.setTag(TAG_STATUS_BAR);
            decorViewGroup.addView(newStatusBarView);
        }
        backButton = findViewById(R.id.iv_back);
        contentInput = findViewById(R.id.et_feed_back_content);
        contactInput = findViewById(R.id.et_contact_way);
        pictureView = findViewById(R.id.iv_selected_picture);
        submitButton = findViewById(R.id.tv_submit);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pictureView.setOnClickListener(this);
        contentInput.addTextChangedListener(new InputTextWatcher(this, 2));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 matches the picker started in onClick. A missing intent, a missing item
        // or an empty title leaves the current picture unchanged.
        if (i == 1 && intent != null) {
            ParcelableItem ibd = (ParcelableItem) intent.getParcelableExtra("bundle.data");
            if (ibd != null) {
                if (!TextUtils.isEmpty(ibd.title)) {
                    this.picturePath = ibd.title;
                    ImageLoader.loadImage(this, this.picturePath, this.pictureView, (EqualityBase) this.pictureLoader.payload);
                }
            }
        }

    }

    @Override
    public final IPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // These fully qualified ids are the same R class imported above.
        if (viewId == com.garrilia.story.android.R.id.iv_back) {
            onBackPressed();
        } else if (viewId == com.garrilia.story.android.R.id.iv_selected_picture) {
            // Passes 2 under media.type to the picker, whose result returns with request code 1.
            Bundle bundle = TextHelper.bundleInt(2, "media.type");
            ActivityStack.getInstance().startForResult(this, MaterialSingleSelectActivity.class, bundle, 1);
        } else if (viewId == com.garrilia.story.android.R.id.tv_submit) {
            Editable content = this.contentInput.getText();
            Editable contact = this.contactInput.getText();
            String str = null;
            // Either field's text becomes null when its Editable is null.
            String content2 = content != null ? content.toString() : null;
            if (contact != null) {
                str = contact.toString();
            }
            String picturePath = this.picturePath;
            if (!TextUtils.isEmpty(picturePath)) {
                // Base64-encode the selected picture and gzip the result
                String encoded = Base64.encodeToString(FilesKt.readBytes(FileHelper.getFile(picturePath)), Base64.NO_WRAP);
                if (encoded != null && encoded.length() > 0) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        OutputStream gzipStream = new GZIPOutputStream(stream);
                        gzipStream.write(encoded.getBytes());
                        // Closing the GZIP stream writes the remaining compressed data and its
                        // trailer into the buffer. Reading the buffer before this would give an
                        // incomplete archive.
                        gzipStream.close();
                        // ISO-8859-1 maps each byte to exactly one char, so binary data survives
                        // the conversion to a String.
                        stream.toString("ISO-8859-1");
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            int majorVersion = NvsStreamingContext.getInstance().getSdkVersion().majorVersion;
        }
    }
}
