/*
 * Shows the signed-in account's profile and lets the user edit its fields, replace the avatar or
 * background picture, and bind or unbind linked accounts. Setup runs through the base-class hooks:
 * readPageFrom and onCreate pick up which optional rows to show, onLayoutLoaded binds views and
 * themes the completion bar, onViewsBound reveals rows and wires clicks, and onPageReady shows the
 * cached profile and requests a fresh one from user/getinfo. Most edits start a child activity or
 * dialog, and onActivityResult writes the answer into editingProfile. saveProfile then posts only
 * the fields that differ from savedProfile to user/updateinfo. Photos go from camera or gallery to
 * cropping and then to a multipart post to user/pic, and onDestroy cancels a user/getinfo call
 * that is still running.
 */
package org.n.account.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.garrilia.story.android.R;

import renvolix.AppUtils;
import renvolix.AppUtils5;
import renvolix.AdCallback3;
import renvolix.InstanceCreator;
import renvolix.EmptyHolder;
import renvolix.CookieInterceptor;
import renvolix.MediaUtils;
import renvolix.GlobalProperties;
import renvolix.MultiRoleHolder;
import renvolix.CommonUtils2;
import renvolix.FeatureManager;
import renvolix.ChannelConfig;
import renvolix.TaskDispatcher;
import renvolix.UserProfile;
import renvolix.DialogDismissListener;
import renvolix.University;
import renvolix.DialogDismissListener2;
import okhttp3.MultipartBody;
import renvolix.AccountConfig;
import renvolix.HttpRequest;
import renvolix.FacebookLoginManager;
import renvolix.RadioCheckListener;
import renvolix.CoroutineLauncher;
import renvolix.UtilityHub;
import okhttp3.MediaType;
import renvolix.SignRequestInterceptor;
import org.melberio.core.data.AccountSettings;
import renvolix.AdViewUtils;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import renvolix.DownloadQuery;
import renvolix.AppUtils6;
import renvolix.AddressInfo;
import okhttp3.MultipartBody;
import org.n.account.core.model.BindInfo;
import renvolix.SignatureProvider;
import renvolix.BundleFactory;
import renvolix.DialogUtils;
import renvolix.CrashUtils;
import renvolix.ConfigLoader;
import renvolix.CacheKeys2;
import renvolix.Account2;
import renvolix.ProfileUpdateCallback;
import renvolix.ProfileBindCallback;
import renvolix.JsonErrorWriter;
import renvolix.ProfileLogoutClickListener;
import renvolix.AttrIds;
import renvolix.RegionInfo;
import renvolix.ProfileLoader;
import renvolix.RootDetector;
import renvolix.BirthdayDateListener;
import renvolix.NetworkComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okio.Buffer;

/**
 * A page to display and edit user information
 */
public class ProfileCenterActivity extends SDKActivity implements View.OnClickListener {
    public ImageView backImg;
    public ImageView headerImg;
    public TextView nameTv;
    public TextView genderTv;
    public TextView regionTv;
    public TextView whatsUpTv;
    public TextView idTv;
    public TextView hobbiesTv;
    public TextView facebookTv;
    public TextView googleTv;
    public TextView phoneTv;
    public TextView emailTv;
    public TextView educationTv;
    public TextView addressTv;
    public TextView birthdayTv;
    public TextView occupationTv;
    public ImageView backgroundImg;
    public Button logoutButton;
    /**
     * Both dialogs are built on first use and kept, so a later open only refreshes their content.
     */
    public Dialog photoDialog;
    public Dialog tipsDialog;
    /**
     * tipsSureTv carries the tips dialog's type as its tag, and onClick reads it back as the
     * account type to unbind.
     */
    public TextView tipsContentTv;
    public TextView tipsSureTv;

    /**
     * Row codes as onViewsBound uses them: 1 region, 2 what's up, 3 hobbies, 4 occupation, 5
     * education, 6 address, and 0 for the full set. A null array behaves like 0 both for showing
     * rows and for counting progress.
     */
    public int[] profileScopes;
    /**
     * Holds this activity in its activity field, which every request builder below uses as its
     * Context.
     */
    public ProfileLoader profilePresenter;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Content URI of the camera output file. takePhoto sets it and the 306 result hands it to
     * cropping. It is not written in onSaveInstanceState.
     */
    public Uri photoUri;
    /**
     * Last region returned by the region picker, passed back in so the picker opens on that
     * choice. It is replaced even when the picker returns no region.
     */
    public RegionInfo selectedRegion;

    public TextView seekBarTv;
    public TextView goldTv;
    public View goldTipLayout;
    public Dialog genderDialog;

    /**
     * 0 means the avatar and 1 the background picture. onClick sets it, and it then decides the
     * crop shape and the pic_type that uploadPhoto sends.
     */
    public int photoTarget = 0;
    /**
     * Changed only by updateBindingText for account type 3. onClick uses it to choose between
     * logging in to bind and asking to unbind.
     */
    public boolean facebookBound;
    /**
     * Theme resource read by reflection in onLayoutLoaded and passed to child screens as theme_id.
     * It stays 0 if the lookup fails.
     */
    public int themeId;
    /**
     * Active account from AppUtils5.findActiveAccount. Its picture URL, nickname and loginType set
     * up the page in onPageReady.
     */
    public Account2 userInfo;

    public ProgressBar progressBar;
    public EducationDialog educationDialog;
    public RadioGroup genderGroup;

    public boolean initialized = false;

    /**
     * Created on the first Facebook bind attempt and reused afterwards. onActivityResult forwards
     * request codes it does not handle to this manager's callback manager.
     */
    public FacebookLoginManager bindRequest;
    /**
     * savedProfile is the baseline and editingProfile collects the user's changes, and saveProfile
     * sends the difference between them. Most click handlers do nothing until savedProfile is set.
     * The only assignment to it in this class is the clone in saveProfile, and editingProfile is
     * never assigned here.
     */
    public UserProfile savedProfile;
    public UserProfile editingProfile;

    /**
     * Takes the scope list from the launching intent and mirrors it into the Bundle held by
     * EmptyHolder.EMPTY. A later launch without the extra then reuses the last list. With neither
     * source, profileScopes stays null.
     */
    @Override
    public final void readPageFrom(Intent intent) {
        super.readPageFrom(intent);

        profileScopes = intent.getIntArrayExtra("profile_scopes");
        if (profileScopes == null) {
            profileScopes = ((Bundle) EmptyHolder.EMPTY.target).getIntArray("profile_scopes");
        } else {
            ((Bundle) EmptyHolder.EMPTY.target).putIntArray("profile_scopes", profileScopes);
        }
    }

    /**
     * Reveals only the rows named in profileScopes. Rows not named keep the visibility they
     * already have, and unknown codes are ignored. A null array or a 0 entry calls showAllDetails,
     * which never touches the hobbies row, so only code 3 reveals hobbies. For example, [0, 3]
     * shows every optional row. Click listeners are attached to every row, visible or not, and all
     * of them route to onClick.
     */
    @Override
    public final void onViewsBound() {
        if (profileScopes == null) {
            showAllDetails();
        } else {
            for (int scope : profileScopes) {
                switch (scope) {
                    case 1:
                        findViewById(R.id.region_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.region_layout).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        findViewById(R.id.whats_up_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.whats_up_layout).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        findViewById(R.id.occupation_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.occupation_layout).setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        findViewById(R.id.address_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        findViewById(R.id.education_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.education_layout).setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        findViewById(R.id.hobbies_layout_line).setVisibility(View.VISIBLE);
                        findViewById(R.id.hobbies_layout).setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        showAllDetails();
                        break;
                }
            }
        }
        findViewById(R.id.head_photo_layout).setOnClickListener(this);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.gender_layout).setOnClickListener(this);
        findViewById(R.id.region_layout).setOnClickListener(this);
        findViewById(R.id.whats_up_layout).setOnClickListener(this);
        findViewById(R.id.id_layout).setOnClickListener(this);
        findViewById(R.id.hobbies_layout).setOnClickListener(this);
        findViewById(R.id.occupation_layout).setOnClickListener(this);
        findViewById(R.id.education_layout).setOnClickListener(this);
        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.birthday_layout).setOnClickListener(this);
        findViewById(R.id.bind_facebook_layout).setOnClickListener(this);
        findViewById(R.id.bind_google_layout).setOnClickListener(this);
        findViewById(R.id.bind_twitter_layout).setOnClickListener(this);
        findViewById(R.id.bind_phone_layout).setOnClickListener(this);
        findViewById(R.id.bind_email_layout).setOnClickListener(this);
        findViewById(R.id.background_layout).setOnClickListener(this);
    }

    /**
     * Binds views, then reads three entries of AttrIds.ATTRIBUTE_IDS from the theme. Index 3 shows
     * the back arrow (hidden by default), index 4 shows the logout button (shown by default), and
     * index 5 is the accent color (n_blue by default) used for the bar fill and its percent text.
     */
    @Override
    public final void onLayoutLoaded() {
        headerImg = (ImageView) CommonUtils2.findViewByIdSafe(this, R.id.header_img);
        nameTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.name_tv);
        genderTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.gender_tv);
        regionTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.region_tv);
        whatsUpTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.whats_up_tv);
        idTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.id_tv);
        hobbiesTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.hobbies_tv);
        facebookTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.facebook_tv);
        googleTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.google_tv);
        TextView twitterTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.twitter_tv);
        phoneTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.phone_tv);
        emailTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.email_tv);
        educationTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.education_tv);
        addressTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.address_tv);
        birthdayTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.birthday_tv);
        occupationTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.occupation_tv);
        backgroundImg = (ImageView) CommonUtils2.findViewByIdSafe(this, R.id.background_photo_img);

        backImg = (ImageView) CommonUtils2.findViewByIdSafe(this, R.id.back_img);
        logoutButton = (Button) CommonUtils2.findViewByIdSafe(this, R.id.logout_btn);
        progressBar = (ProgressBar) CommonUtils2.findViewByIdSafe(this, R.id.process_bar);
        seekBarTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.seek_bar_tv);
        goldTv = (TextView) CommonUtils2.findViewByIdSafe(this, R.id.gold_tv);
        // seekBarTv and goldTipLayout are read again in onDestroy, which reports the shown percent
        // while the tip is visible.
        goldTipLayout = CommonUtils2.findViewByIdSafe(this, R.id.ll_gold_tip);

        // Without a theme, the arrow and logout button keep their layout visibility, the bar keeps
        // its default drawable and themeId stays 0.
        if (getTheme() != null) {
            TypedArray typedArray = getTheme().obtainStyledAttributes(AttrIds.ATTRIBUTE_IDS);
            boolean showBack = typedArray.getBoolean(3, false);
            boolean showLogout = typedArray.getBoolean(4, true);
            int color = typedArray.getColor(5, getResources().getColor(R.color.n_blue));

            backImg.setVisibility(showBack ? View.VISIBLE : View.GONE);
            logoutButton.setVisibility(showLogout ? View.VISIBLE : View.GONE);

            // Track and fill both get 6dp corners. The fill is a ScaleDrawable anchored left, with
            // full horizontal scale and no vertical scale. The bar's level therefore narrows only
            // its width: at progress 3 of max 6 it covers the left half.
            PaintDrawable paintDrawable = new PaintDrawable(getResources()
                    .getColor(R.color.profile_seek_bg));
            paintDrawable.setCornerRadius(CoroutineLauncher.dpToPx(this, 6.0F));
            PaintDrawable paintDrawable1 = new PaintDrawable(color);
            paintDrawable1.setCornerRadius(CoroutineLauncher.dpToPx(this, 6.0F));
            ScaleDrawable scaleDrawable = new ScaleDrawable(paintDrawable1,
                    Gravity.LEFT, 1.0F, 0.0F);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = paintDrawable;
            drawables[1] = scaleDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            progressBar.setProgressDrawable(layerDrawable);
            seekBarTv.setTextColor(color);
            typedArray.recycle();


            // getThemeResId is looked up and called by reflection. Any failure is swallowed and
            // themeId keeps its previous value.
            try {
                Method method = ContextThemeWrapper.class
                        .getMethod("getThemeResId", (Class<?>[]) null);
                themeId = (Integer) method.invoke(this, (Object[]) null);
            } catch (Exception ignored) {
            }
        }
        // A translucent window lets content draw under the status bar. The title bar's top padding
        // is therefore replaced by the status bar height, while the other three paddings are kept.
        if (isWindowTranslucent()) {
            View titleBar = CommonUtils2.findViewByIdSafe(this, R.id.title_bar_layout);
            if (titleBar != null) {
                titleBar.setPadding(titleBar.getPaddingLeft(),
                        FeatureManager.getStatusBarHeight(this),
                        titleBar.getPaddingRight(),
                        titleBar.getPaddingBottom());
            }
        }
        // The title text and back arrow get click handlers only when the theme shows the arrow.
        if (backImg.getVisibility() == View.VISIBLE) {
            CommonUtils2.findViewByIdSafe(this, R.id.title_tv).setOnClickListener(new ProfileLogoutClickListener(this, 1));
            backImg.setOnClickListener(new ProfileLogoutClickListener(this, 2));
        }
    }

    /**
     * Without an active account the page cannot run. It either reports code 40603 through the
     * ChannelConfig holder or opens LoginActivity with the same scopes, and finishes in both
     * cases. Otherwise it shows the avatar and nickname, starts the profile load, and sets the
     * Facebook bind row by login type.
     */
    @Override
    public final void onPageReady() {
        profilePresenter = new ProfileLoader();
        profilePresenter.activity = this;
        userInfo = AppUtils5.findActiveAccount(this);
        String nickname;
        if (userInfo == null) {
            if (MediaUtils.getHolder().third != null) {
                ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(this, 40603, "");
            } else {
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing LoginActivity in
                // the task instead of stacking a new one on them.
                Intent intent = new Intent(ProfileCenterActivity.this, LoginActivity.class);
                intent.putExtra("profile_scopes", profileScopes);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FeatureManager.startActivitySafely(ProfileCenterActivity.this, intent);
            }
            finish();
            return;
        }
        loadAvatar(headerImg, userInfo.pictureUrl);
        nickname = userInfo.nickname;
        // A null nickname shows as empty text until the profile arrives.
        this.nameTv.setText(nickname != null ? nickname : "");
        ProfileLoader loader = this.profilePresenter;
        if (loader != null) {
            // loader only supplies its Context and the loaded flag. resultLoader, bound to this
            // activity, renders every profile delivered, whether from the cache or from the
            // server.
            ProfileLoader resultLoader = new ProfileLoader();
            resultLoader.activity = this;
            resultLoader.loaded = false;
            Context context = loader.activity;
            loader.loaded = false;
            // The event bundle goes through the AccountConfig held in the fourth holder slot, and
            // only when that slot is set. Every deliverResult call in this class follows the same
            // guard.
            if (MediaUtils.getHolder().fourth != null) {
                Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Get_User_Info");
                ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
            }
            // show the cached profile first, the request below refreshes it
            try {
                UserProfile cachedProfile = ProfileLoader.loadLoggedInProfile(context);
                if (cachedProfile != null) {
                    resultLoader.onSuccess(cachedProfile);
                    loader.loaded = true;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name_s", "AC_op_profile");
                        bundle.putString("category_s", "Get_User_Info");
                        bundle.putString("action_s", "hit_cache");
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                }
            } catch (Exception e) {
            }
            // A failure while reading the cache is swallowed above, so this request always goes
            // out. The body holds only the common parameters and is signed by
            // SignRequestInterceptor. onDestroy finds the call by its key ending in user/getinfo
            // in order to cancel it.
            HttpRequest request = new NetworkComponent(context).newRequest();
            request.url = GlobalProperties.getInstance(context).getHost() + "user/getinfo";
            request.method = 17;
            InstanceCreator params = new InstanceCreator(10);
            FeatureManager.addCommonParams(context, params);
            request.body = params.build();
            // The server answer goes to resultLoader, so it refreshes what the cache already showed;
            // as in UserRepository.fetchCurrentUser, the start is not shown once the cache was.
            request.callback = new AdCallback3<UserProfile>() {
                @Override
                public void onStart() {
                    if (!loader.loaded) {
                        resultLoader.onStart();
                    }
                }

                @Override
                public void onError(int errCode, String msg) {
                    resultLoader.onError(errCode, msg);
                }

                @Override
                public void onSuccess(UserProfile data) {
                    resultLoader.onSuccess(data);
                }

                @Override
                public void onFinish() {
                    resultLoader.onFinish();
                }
            };
            JsonErrorWriter handler = new ConfigLoader(4);
            handler.context = context.getApplicationContext();
            request.resolver = handler;
            SignRequestInterceptor requestConfig = new SignRequestInterceptor(context.getApplicationContext());
            request.addConverter(requestConfig);
            ((NetworkComponent) request.owner).execute();
        }
        // Login type 11 hides both the logout button and the Facebook bind row. Types 3 and 9 hide
        // only the bind row, and every other type shows it.
        switch (userInfo.loginType) {
            case 11:
                logoutButton.setVisibility(View.GONE);
                findViewById(R.id.bind_facebook_line).setVisibility(View.GONE);
                findViewById(R.id.bind_facebook_layout).setVisibility(View.GONE);
                break;
            case 3:
            case 9:
                findViewById(R.id.bind_facebook_line).setVisibility(View.GONE);
                findViewById(R.id.bind_facebook_layout).setVisibility(View.GONE);
                break;
            default:
                findViewById(R.id.bind_facebook_line).setVisibility(View.VISIBLE);
                findViewById(R.id.bind_facebook_layout).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * checkPermissions
     *
     * @param permissionReqCode int
     * @return boolean
     */
    public final boolean checkPermissions(final int permissionReqCode) {
        // Returns true when the action for this request code may run now. Code 306 needs storage
        // and camera, and code 307 needs storage alone. When one is missing it asks for it and
        // returns false, and onRequestPermissionsResult resumes the action if the permission is
        // granted. Any other code returns true without checking.
        String[] permissions = null;
        if (permissionReqCode == 306) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            boolean flag = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            boolean flag2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
            if (flag || flag2) {
                ActivityCompat.requestPermissions(this, permissions, permissionReqCode);
                return false;
            }
        } else if (permissionReqCode == 307) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, permissionReqCode);
                return false;
            }
        }
        return true;
    }

    /**
     * updateProgress from profile
     *
     * @param profile
     */
    @SuppressLint("SetTextI18n")
    public final void updateProgress(UserProfile profile) {
        // Does nothing when AdViewUtils.isConfigComplete returns true or the profile is null. Four
        // base items always count toward the total: picture, nickname, a sex of 0, 1 or 2, and
        // birthdate.
        if (AdViewUtils.isConfigComplete(this, profileScopes)) {
            return;
        }
        if (profile == null) {
            return;
        }
        int index = 0;
        if (!TextUtils.isEmpty(profile.picture)) {
            ++index;
        }

        if (!TextUtils.isEmpty(profile.nickname)) {
            ++index;
        }
        if (profile.sex == 1 || profile.sex == 2 || profile.sex == 0) {
            ++index;
        }
        if (!TextUtils.isEmpty(profile.birthdate)) {
            ++index;
        }

        // A null scope list, or one containing 0 anywhere, counts region, hobbies, occupation,
        // education and address, which gives a total of 9.
        int[] scopes = profileScopes;
        if (scopes == null) {
            scopes = new int[]{1, 3, 4, 5, 6};
        }
        for (int scope : scopes) {
            if (scope == 0) {
                scopes = new int[]{1, 3, 4, 5, 6};
                break;
            }
        }
        int total = 4;

        // Only codes 1, 3, 4, 5 and 6 add one to the total, plus one to index when that field is
        // filled. Code 2 and unknown codes are skipped by continue, and a repeated code is counted
        // each time it appears.
        for (int scope : scopes) {
            switch (scope) {
                case 6:
                    if (profile.address != null && !TextUtils.isEmpty(profile.address.address)) {
                        ++index;
                    }
                    break;
                case 1:
                    if (profile.address != null && !TextUtils.isEmpty(profile.address.region)) {
                        ++index;
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(profile.workExp)) {
                        ++index;
                    }
                    break;
                case 5:
                    if (profile.education != null) {
                        ++index;
                    }
                    break;
                case 3:
                    if (profile.hobbies != null && profile.hobbies.size() > 0) {
                        ++index;
                    }
                    break;
                default:
                    continue;
            }
            ++total;
        }

        if (index > total) {
            progressBar.setMax(total);
            progressBar.setProgress(total);
            seekBarTv.setText("100%");
        } else {
            // Example: scopes [1, 4] give a total of 6. A profile with a picture, a nickname, sex
            // 0 and a region, but no birthdate or work entry, has index 4. The bar shows 4 of 6,
            // and the label shows the value from CacheKeys2.percentOf trimmed as below.
            progressBar.setMax(total);
            int progress = CacheKeys2.percentOf(index, total, 100.0F);
            // round down to a multiple of 5
            progress -= progress % 10 < 5 ? progress % 10 : progress % 10 - 5;
            seekBarTv.setText(progress + "%");
            progressBar.setProgress(index);
        }
    }

    /**
     * takePhoto
     */
    public final void takePhoto() {
        // Names the file by timestamp so repeated shots do not collide. It goes in the app's
        // external pictures directory when external storage is mounted, otherwise in internal
        // files. FileProvider exposes it under the authority package name plus .fileprovider,
        // which must match a provider declared for the app. A failure to start the camera, for
        // example when no app handles the intent, is swallowed with no message.
        File dir;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = "take_photo_" + System.currentTimeMillis() + ".jpg";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            dir = getFilesDir();
        }

        File out = new File(dir, fileName);
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out);

        intent.putExtra("orientation", 0);
        // The camera writes into photoUri instead of returning a thumbnail, and the 306 result
        // relies on that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            startActivityForResult(intent, 306);
        } catch (Exception e) {
        }
    }

    /**
     * loadAvatar
     *
     * @param imageView
     * @param url
     */
    public final void loadAvatar(ImageView imageView, String url) {
        // An empty or null URL leaves the view as it is. Glide caches both the original and the
        // transformed image, crops to a circle and shows headphoto while loading. Exceptions from
        // starting the load are swallowed.
        if (!TextUtils.isEmpty(url)) {
            try {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.headphoto);
                com.bumptech.glide.Glide.with(this).load(url)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                        .placeholder(drawable)
                        .into(imageView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * updateBindingText
     *
     * @param accountType int
     * @param result BindInfo
     * @param isBinding boolean
     */
    public final void updateBindingText(int accountType, BindInfo result, boolean isBinding) {
        // Account types 3, 14, 6 and 5 update the Facebook, Google, phone and email rows, and only
        // type 3 also changes facebookBound. For these four types, result must be non-null when
        // isBinding is true, because its nickname is read before any null check.
        switch (accountType) {
            case 3:
                facebookBound = isBinding;
                facebookTv.setText(isBinding ? result.nickname : getString(R.string.bind_not_set));
                break;
            case 14:
                googleTv.setText(isBinding ? result.nickname : getString(R.string.bind_not_set));
                break;
            case 6:
                phoneTv.setText(isBinding ? result.nickname : getString(R.string.bind_not_set));
                break;
            case 5:
                emailTv.setText(isBinding ? result.nickname : getString(R.string.bind_not_set));
                break;
            default:
                break;
        }

        // The bind map in editingProfile is keyed by the type as a string, for example "14". A
        // bind with a null result leaves the map unchanged, and unbinding a type that is absent
        // does nothing.
        if (editingProfile != null && editingProfile.bindInfo != null) {
            if (isBinding) {
                if (result != null) {
                    editingProfile.bindInfo.put(String.valueOf(accountType), result);
                }
            } else {
                editingProfile.bindInfo.remove(String.valueOf(accountType));
            }
        }
    }

    /**
     * showTipsDialog
     *
     * @param type
     * @param content
     * @param sure
     * @param listener
     */
    public final void showTipsDialog(int type, String content, String sure, View.OnClickListener listener) {
        // The dialog is built once, and its cancel button always routes to onClick, which
        // dismisses it. On each call the confirm text falls back to R.string.unbind and the
        // listener falls back to ProfileLogoutClickListener with 3.
        if (tipsDialog == null) {
            tipsDialog = new Dialog(this, R.style.AccountUIDialog_Center);
            tipsDialog.setCanceledOnTouchOutside(true);
            View tipsView = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
            tipsSureTv = (TextView) tipsView.findViewById(R.id.dialog_tips_sure_tv);
            View tipsCancelTv = tipsView.findViewById(R.id.dialog_tips_cancel_tv);
            tipsCancelTv.setOnClickListener(this);
            tipsContentTv = (TextView) tipsView.findViewById(R.id.dialog_tips_content_tv);
            tipsDialog.setContentView(tipsView);
        }

        if (!TextUtils.isEmpty(sure)) {
            tipsSureTv.setText(sure);
        } else {
            tipsSureTv.setText(R.string.unbind);
        }
        if (listener == null) {
            listener = new ProfileLogoutClickListener(this, 3);
        }

        tipsSureTv.setOnClickListener(listener);
        // onClick casts this tag to Integer. When the listener is this activity, it sends the tag
        // as account_type.
        tipsSureTv.setTag(type);
        tipsContentTv.setText(content);

        DialogUtils.showSafely(tipsDialog);
    }

    /**
     * logout
     *
     * @param view
     */
    public void logout(View view) {
        // Reuses the tips dialog with type 0 and its own ProfileLogoutClickListener, so confirming
        // never reaches the unbind branch in onClick.
        showTipsDialog(0,
                getString(R.string.exit_login),
                getString(R.string.default_exit),
                new ProfileLogoutClickListener(this, 0));
    }

    /**
     * Its three buttons are handled in onClick, which reads photoTarget to know which picture is
     * being replaced.
     */
    public final void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new Dialog(this, R.style.AccountUIDialog_Center);
            photoDialog.setCanceledOnTouchOutside(true);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_photo, null);
            view.findViewById(R.id.dialog_take_photo_tv).setOnClickListener(this);
            view.findViewById(R.id.dialog_choose_album_tv).setOnClickListener(this);
            view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
            photoDialog.setContentView(view);
        }

        DialogUtils.showSafely(photoDialog);
    }

    /**
     * Shows the region, what's up, occupation, education and address rows with their divider
     * lines. The hobbies row is left as it is.
     */
    public final void showAllDetails() {
        findViewById(R.id.region_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.region_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.whats_up_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.whats_up_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.occupation_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.occupation_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.education_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.education_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.address_layout_line).setVisibility(View.VISIBLE);
        findViewById(R.id.address_layout).setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public final void saveProfile(int profile, boolean updateView) {
        // The int argument goes to ProfileUpdateCallback unchanged, and every caller passes its
        // request code. With updateView false, the edited profile is written to the database
        // through savedProfile. A clone then becomes the new baseline, so later edits to
        // editingProfile do not alter it. Both profiles must be non-null on either path.
        UserProfile dbProfile = savedProfile;
        UserProfile currProfile = editingProfile;

        if (!updateView) {
            dbProfile.saveToDatabase(this, currProfile, false);
            savedProfile = editingProfile.clone();
        } else {
            // With updateView true, nothing is sent when the diff is empty, for example when an
            // unchanged nickname is saved. savedProfile is not changed on this path.
            if (dbProfile.diff(currProfile).isEmpty()) {
                // 没有变化直接返回
                return;
            }
            ProfileLoader loader = this.profilePresenter;
            // Each diff entry becomes one form field. Keys and values are cast to String, so the
            // diff must hold only strings. Common parameters are added after the changes, and the
            // body is signed the same way as the load request.
            HashMap changes = savedProfile.diff(editingProfile);
            ProfileUpdateCallback callback = new ProfileUpdateCallback(this, profile, 0);
            Context context = loader.activity;
            HttpRequest request = new NetworkComponent(context).newRequest();
            request.url = GlobalProperties.getInstance(context).getHost() + "user/updateinfo";
            request.method = 17;
            InstanceCreator params = new InstanceCreator(10);
            for (Object item : changes.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                params.add((String) entry.getKey(), (String) entry.getValue());
            }
            FeatureManager.addCommonParams(context, params);
            request.body = params.build();
            request.callback = callback;
            JsonErrorWriter handler = new ConfigLoader(2);
            handler.context = context.getApplicationContext();
            request.resolver = handler;
            SignRequestInterceptor requestConfig = new SignRequestInterceptor(context.getApplicationContext());
            request.addConverter(requestConfig);
            ((NetworkComponent) request.owner).execute();
        }
    }

    /**
     * uploadPhoto
     *
     * @param data
     * @throws Exception
     */
    public final void uploadPhoto(Uri data) throws Exception {
        // Builds a File from the URI's path, so the URI returned by cropping must point at a
        // readable file. photoTarget 0 uploads as hpic, and any other value uploads as bpic.
        ProfileLoader loader = this.profilePresenter;
        File file = new File(data.getPath());
        String picType;
        if (photoTarget == 0) {
            picType = "hpic";
        } else {
            picType = "bpic";
        }
        TaskDispatcher callback = new TaskDispatcher(16, this, data);
        Context context = loader.activity;
        if (MediaUtils.getHolder().fourth != null) {
            Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Upload_avatar");
            bundle.putString("type_s", picType);
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
        }
        HttpRequest request = new NetworkComponent(context).newRequest();
        request.url = GlobalProperties.getInstance(context).getHost() + "user/pic";
        request.method = 17;
        MultiRoleHolder multipart = new MultiRoleHolder(12);
        multipart.setType(MultipartBody.FORM);
        String fileSign = null;
        MediaType mediaType = null;
        // MediaType.get throws on a malformed type. The catch leaves mediaType null and the file
        // part is still built.
        try {
            mediaType = MediaType.get("multipart/form-data");
        } catch (IllegalArgumentException e) {
        }
        RequestBody fileBody = RequestBody.create(mediaType, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("pic", file.getName(), fileBody);
        // The file's digest is sent as file_sign. If the bytes cannot be read or the digest is
        // empty, the method throws before any request starts, and its caller in onActivityResult
        // swallows the exception.
        byte[] fileBytes = AppUtils6.readBytes(file);
        if (fileBytes != null) {
            fileSign = CrashUtils.digestBytes(fileBytes);
        }
        if (TextUtils.isEmpty(fileSign)) {
            throw new Exception("Get the md5 of file:" + file.getPath() + " failed");
        }
        multipart.addField("file_sign", fileSign);
        multipart.addField("pic_type", picType);
        try {
            // fails when the app config is missing, skipping the remaining fields
            ((UtilityHub) MediaUtils.getHolder().second).getClass();
            multipart.addField("app_id", "YOUR_APP_ID");
            multipart.addField("client_type", String.valueOf(1));
            String clientId = FeatureManager.getClientId(context);
            if (!TextUtils.isEmpty(clientId)) {
                multipart.addField("newClientId", clientId);
            }
            // Emulator detection and the m and userAllowed fields have their own catch blocks, so
            // a failure there drops only those fields. A failure adding m also skips userAllowed,
            // and the p field is still attempted afterwards.
            try {
                multipart.addField("isEmulator", String.valueOf(RootDetector.isEmulator(context) ? 1 : 0));
            } catch (Throwable e) {
            }
            try {
                if (MediaUtils.getHolder().second != null) {
                    ((UtilityHub) MediaUtils.getHolder().second).getClass();
                    multipart.addField("m", FeatureManager.buildSignedParams(context, new Bundle()));
                }
                String userAllowed = AccountSettings.queryValue(context, "key_usr_aow");
                if (!TextUtils.isEmpty(userAllowed)) {
                    multipart.addField("userAllowed", userAllowed);
                }
            } catch (Throwable e) {
            }
            ((UtilityHub) MediaUtils.getHolder().second).getClass();
            // p comes from SignatureProvider, built from AppUtils.getUserId and
            // FeatureManager.getChannel.
            String signSeed = AppUtils.getUserId();
            String signArgument = FeatureManager.getChannel(context);
            multipart.addField("p", SignatureProvider.getInstance().sign(context, signSeed, signArgument, ""));
        } catch (Exception e) {
        }
        ((ArrayList) multipart.parts).add(filePart);
        // After the file part is appended as the last multipart entry, a separate form body holds
        // file_sign, pic_type and the common parameters. It is serialized with its own charset, or
        // UTF-8 when it declares none. The resulting string is stored in the EmptyHolder Bundle
        // under the upload URL, and this form body is not the one sent.
        InstanceCreator params = new InstanceCreator(10);
        params.add("file_sign", fileSign);
        params.add("pic_type", picType);
        FeatureManager.addCommonParams(context, params);
        FormBody formBody = params.build();
        Buffer buffer = new Buffer();
        formBody.writeTo(buffer);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = formBody.contentType();
        Charset bodyCharset = contentType != null ? contentType.charset(charset) : charset;
        TaskDispatcher holder = EmptyHolder.EMPTY;
        String requestUrl = GlobalProperties.getInstance(context).getHost() + "user/pic";
        String requestParams = buffer.readString(bodyCharset);
        ((Bundle) holder.target).putString(requestUrl, requestParams);
        // The multipart body is what goes out. This request adds CookieInterceptor instead of the
        // signing interceptor used by the other requests.
        request.body = multipart.build();
        request.callback = callback;
        JsonErrorWriter handler = new ConfigLoader(3);
        handler.context = context.getApplicationContext();
        request.resolver = handler;
        CookieInterceptor interceptor = new CookieInterceptor(1);
        interceptor.data = context.getApplicationContext();
        request.addConverter(interceptor);
        ((NetworkComponent) request.owner).execute();
    }

    @Override
    public void onClick(View v) {
        // Single handler for the profile rows and for the buttons of the photo and tips dialogs.
        // Every profile row is ignored until savedProfile is set, so nothing can be edited before
        // a profile arrives.
        int id = v.getId();
        if (id == R.id.head_photo_layout) {
            if (savedProfile != null) {
                photoTarget = 0;
                showPhotoDialog();
            }
        } else if (id == R.id.background_layout) {
            if (savedProfile != null) {
                photoTarget = 1;
                showPhotoDialog();
            }
        } else if (id == R.id.dialog_take_photo_tv) {
            // The photo dialog is dismissed before the permission check, so a permission prompt
            // does not appear over it.
            DialogUtils.dismissSafely(photoDialog);
            if (checkPermissions(306)) {
                takePhoto();
            }
        } else if (id == R.id.dialog_choose_album_tv) {
            DialogUtils.dismissSafely(photoDialog);
            if (!checkPermissions(307)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, 307);
            } catch (Exception e) {
            }
        } else {
            if (id == R.id.dialog_cancel_tv) {
                DialogUtils.dismissSafely(photoDialog);

            } else if (id == R.id.name_layout) {
                // Text rows open EditContentActivity with the current text, a title, a limit_num
                // (12 here, 60 for what's up, -1 for occupation and address), the theme and an
                // edit_type. Each request code has a matching case in onActivityResult.
                if (savedProfile != null) {
                    Intent intent = new Intent(this, EditContentActivity.class);
                    intent.putExtra("content", nameTv.getText().toString());
                    intent.putExtra("title", getString(R.string.edit_name));
                    intent.putExtra("limit_num", 12);
                    intent.putExtra("theme_id", themeId);
                    intent.putExtra("edit_type", 16);
                    startActivityForResult(intent, 309);
                }
            } else if (id == R.id.gender_layout) {
                if (savedProfile == null) {
                    return;
                }
                // The listener is removed before check, so selecting the current gender does not
                // count as a user choice. 1 selects male, 2 selects female, and any other value
                // selects the secrecy option.
                int gender = editingProfile.sex;
                if (genderDialog == null) {
                    genderDialog = new Dialog(this, R.style.AccountUIDialog_Center);
                    genderDialog.setCanceledOnTouchOutside(true);
                    View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_set_gender, null);
                    genderGroup = (rootView == null ? null : (RadioGroup) rootView.findViewById(R.id.gender_rdg));
                    genderDialog.setContentView(rootView);
                }

                genderGroup.setOnCheckedChangeListener(null);
                final int gender1 = gender;
                genderGroup.check(gender1 == 1 ?
                        R.id.gender_male_rb :
                        (gender1 == 2 ? R.id.gender_female_rb : R.id.gender_secrecy_rb));
                genderGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
                DialogUtils.showSafely(genderDialog);
            } else if (id == R.id.region_layout) {
                if (savedProfile != null) {
                    Intent intent = new Intent(this, SelectRegionActivity.class);
                    intent.putExtra("region", selectedRegion);
                    intent.putExtra("theme_id", themeId);
                    startActivityForResult(intent, 310);
                }
            } else if (id == R.id.whats_up_layout) {
                if (savedProfile != null) {
                    Intent intent = new Intent(this, EditContentActivity.class);
                    intent.putExtra("content", whatsUpTv.getText().toString());
                    intent.putExtra("title", getString(R.string.default_what_s_up));
                    intent.putExtra("limit_num", 60);
                    intent.putExtra("theme_id", themeId);
                    intent.putExtra("edit_type", 17);
                    startActivityForResult(intent, 311);
                }
            } else if (id == R.id.id_layout) {
                if (savedProfile != null) {
                    Intent intent = new Intent(this, EditContentActivity.class);
                    intent.putExtra("content", idTv.getText().toString());
                    intent.putExtra("title", getString(R.string.default_id));
                    intent.putExtra("limit_num", 12);
                    intent.putExtra("theme_id", themeId);
                    intent.putExtra("edit_type", 18);
                    startActivityForResult(intent, 312);
                }
            } else if (id == R.id.hobbies_layout) {
                if (savedProfile != null) {
                    try {
                        // Hobbies open the URL held in the asset property profile.hobbies.u in a
                        // viewer. An empty value does nothing, and failures, including no app able
                        // to open it, are swallowed.
                        String url = AppUtils.getAssetProperty(GlobalProperties.getInstance(this).properties, "profile.hobbies.u", "");
                        if (!TextUtils.isEmpty(url)) {
                            MediaUtils.getHolder();
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (id == R.id.occupation_layout) {
                if (savedProfile != null) {
                    Intent intent = new Intent(this, EditContentActivity.class);
                    intent.putExtra("content", occupationTv.getText().toString());
                    intent.putExtra("title", getString(R.string.default_occupation));
                    intent.putExtra("limit_num", -1);
                    intent.putExtra("theme_id", themeId);
                    intent.putExtra("edit_type", 20);
                    startActivityForResult(intent, 322);
                }
            } else if (id == R.id.education_layout) {
                if (savedProfile == null) {
                    return;
                }
                // Built once: one radio button per education_array entry, whose id is the index
                // shifted left by 16, so entry 2 gets 131072. A 1dp gradient divider goes before
                // every entry except the first.
                if (educationDialog == null) {
                    educationDialog = new EducationDialog(this, R.style.AccountUIDialog_Center);
                    educationDialog.setContentView(R.layout.dialog_choose_education);
                    educationDialog.setCanceledOnTouchOutside(false);
                    educationDialog.radioGroup = (RadioGroup) educationDialog.findViewById(R.id.radio_group);
                    ((TextView) educationDialog.findViewById(R.id.tv_save))
                            .setOnClickListener(new DialogDismissListener2(educationDialog, 0));
                    educationDialog.findViewById(R.id.img_delete)
                            .setOnClickListener(new DialogDismissListener2(educationDialog, 1));
                    RadioButton radioButton;
                    String[] eduTypeArray = getResources().getStringArray(R.array.education_array);
                    for (int i = 0; i < eduTypeArray.length; i++) {
                        String scrText = eduTypeArray[i];
                        radioButton = (RadioButton) LayoutInflater.from(this).
                                inflate(R.layout.layout_edcation_radio, null);
                        // The radio group's own layout params are set to full width and wrapped
                        // height, then applied to each button.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) educationDialog.radioGroup.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        radioButton.setText(scrText);
                        radioButton.setId(i << 16);
                        radioButton.setLayoutParams(layoutParams);

                        View view = new View(this);
                        view.setPadding((int) CoroutineLauncher.dpToPx(this, 10.0F), 0, (int) CoroutineLauncher.dpToPx(this, 10.0F), 0);
                        view.setBackgroundResource(R.drawable.shape_gradient_line);
                        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) CoroutineLauncher.dpToPx(this, 1.0F));
                        view.setLayoutParams(lineLp);
                        if (i == 0) {
                            educationDialog.radioGroup.addView(radioButton);
                        } else {
                            educationDialog.radioGroup.addView(view);
                            educationDialog.radioGroup.addView(radioButton);
                        }
                    }
                    educationDialog.radioGroup.setOnCheckedChangeListener(
                            new RadioCheckListener(educationDialog, 0));
                }
                // The dismiss listener and the preselected name are reset on every open, so the
                // dialog matches the row's current text.
                educationDialog.setOnDismissListener(new DialogDismissListener(this, 2));
                educationDialog.setSelectedName(educationTv.getText().toString());
                DialogUtils.showSafely(educationDialog);
            } else if (id == R.id.address_layout) {
                if (savedProfile != null) {
                    Intent intent = new Intent(this, EditContentActivity.class);
                    // Address editing starts from savedProfile's address, not from editingProfile.
                    intent.putExtra("address", savedProfile.address);
                    intent.putExtra("title", getString(R.string.default_address));
                    intent.putExtra("limit_num", -1);
                    intent.putExtra("theme_id", themeId);
                    intent.putExtra("edit_type", 22);
                    startActivityForResult(intent, 321);
                }
            } else if (id == R.id.birthday_layout) {
                if (savedProfile != null) {
                    // The picker starts on the saved birthdate parsed as MM/dd/yyyy in the US
                    // locale. With no birthdate, or one that fails to parse, it starts on today.
                    // BirthdayDateListener receives the same Calendar.
                    final Calendar date = Calendar.getInstance();
                    if (!TextUtils.isEmpty(savedProfile.birthdate)) {
                        try {
                            Date rs = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(savedProfile.birthdate);
                            date.setTime(rs);
                        } catch (ParseException e) {
                        }
                    } else {
                        date.setTimeInMillis(System.currentTimeMillis());
                    }
                    new DatePickerDialog(this,
                            android.R.style.Theme_Material_Light_Dialog_Alert,
                            new BirthdayDateListener(this, date),
                            date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
                }

            } else if (id == R.id.bind_facebook_layout) {
                if (savedProfile != null) {
                    // Not yet bound: log in with Facebook under request code 1025, replacing the
                    // callback on each attempt, and the result reaches the SDK through
                    // onActivityResult's default case. Already bound: confirm in the tips dialog
                    // with type 3 and this activity as listener, so confirming returns here.
                    if (!facebookBound) {
                        if (bindRequest == null) {
                            bindRequest = new FacebookLoginManager(this);
                        }
                        bindRequest.loginCallback = new ProfileBindCallback(this);
                        bindRequest.requestCode = 1025;
                        bindRequest.login();
                    } else {
                        String text = String.format(Locale.US, getString(R.string.notice_unbind),
                                getString(R.string.facebook));
                        showTipsDialog(3, text, null, this);
                    }
                }

            } else if (id == R.id.dialog_tips_sure_tv) {
                DialogUtils.dismissSafely(tipsDialog);
                if (savedProfile != null) {
                    // The type comes from the confirm button's tag set in showTipsDialog. The
                    // unbind request carries it together with a timestamp and the common
                    // parameters, and it is skipped while the activity is finishing.
                    int accountType = (Integer) v.getTag();
                    if (!isFinishing()) {
                        ProfileLoader loader = this.profilePresenter;
                        ProfileUpdateCallback callback = new ProfileUpdateCallback(this, accountType, 1);
                        Context context = loader.activity;
                        HttpRequest request = new NetworkComponent(context).newRequest();
                        request.url = GlobalProperties.getInstance(context).getHost() + "user/unbind";
                        request.method = 17;
                        InstanceCreator params = new InstanceCreator(10);
                        params.add("account_type", String.valueOf(accountType));
                        params.add("timestamp", String.valueOf(System.currentTimeMillis()));
                        FeatureManager.addCommonParams(context, params);
                        request.body = params.build();
                        request.callback = callback;
                        JsonErrorWriter handler = new ConfigLoader(0);
                        handler.context = context.getApplicationContext();
                        request.resolver = handler;
                        SignRequestInterceptor requestConfig = new SignRequestInterceptor(context.getApplicationContext());
                        request.addConverter(requestConfig);
                        ((NetworkComponent) request.owner).execute();
                    }
                }
            } else if (id == R.id.dialog_tips_cancel_tv) {
                DialogUtils.dismissSafely(tipsDialog);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A restored scope list replaces any value set earlier, because it is read after
        // super.onCreate. onSaveInstanceState is what writes it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_profie);
        if (savedInstanceState != null) {
            profileScopes = savedInstanceState.getIntArray("profile_scopes");
        }
    }

    @Override
    public final void onDestroy() {
        // cancel a user info request that is still running
        try {
            // Only the first pending key ending in user/getinfo is cancelled, and only if its weak
            // reference still holds a live call. Every error here is swallowed so destruction
            // continues.
            if (NetworkComponent.pendingRequests != null && !NetworkComponent.pendingRequests.isEmpty()) {
                String requestKey = null;
                Set keys;
                keys = NetworkComponent.pendingRequests.keySet();
                if (keys != null) {
                    Iterator iter = keys.iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        if (key.endsWith("user/getinfo")) {
                            requestKey = key;
                            break;
                        }
                    }
                }
                if (requestKey != null) {
                    WeakReference ref = (WeakReference) NetworkComponent.pendingRequests.get(requestKey);
                    if ((ref != null) && (ref.get() != null) && !((Call) ref.get()).isCanceled()) {
                        ((Call) ref.get()).cancel();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reports the percent shown in seekBarTv as type_s, and only while the gold tip is
        // visible.
        if (MediaUtils.getHolder().fourth != null &&
                seekBarTv != null &&
                goldTipLayout != null &&
                goldTipLayout.getVisibility() == View.VISIBLE) {
            Bundle data = BundleFactory.bundleOfPairs("name_s", "AC_op_profile",
                    "category_s", "Update_profile_progress");
            String text = seekBarTv.getText().toString();
            data.putString("type_s", text);
            ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, data);
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code. Camera (306) and
        // gallery (307) results go to CropPhotoActivity with photoTarget as crop_shape, and the
        // crop result (308) is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 306: {
                    // Crops the file the camera wrote into. Whatever URI the crop screen returns
                    // in its data is what 308 uploads.
                    Intent intent = new Intent(this, CropPhotoActivity.class);
                    intent.setData(photoUri);
                    intent.putExtra("crop_shape", photoTarget);
                    startActivityForResult(intent, 308);
                    break;
                }
                case 307: {
                    if (data == null) {
                        return;
                    }

                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }

                    // The gallery item is resolved to a File so its first three bytes can be read.
                    // If no file comes back, the type stays null and the image is refused.
                    File file = DownloadQuery.uriToFile(this, uri);
                    String extName = null;
                    if (file != null) {
                        // file type by its first three bytes
                        Map<String, String> maps = new HashMap<>();
                        maps.put("FFD8FF", "jpg");
                        maps.put("89504E", "png");
                        maps.put("474946", "gif");
                        maps.put("49492A", "tif");
                        maps.put("424D36", "bmp");

                        FileInputStream fileInputStream = null;
                        try {
                            fileInputStream = new FileInputStream(file);
                            byte[] bb = new byte[3];
                            fileInputStream.read(bb, 0, 3);
                            // The three bytes become a hex key that is looked up in the table
                            // above. A short read, an unknown key or a read error leaves extName
                            // null.
                            String key = FeatureManager.bytesToHex(bb);
                            extName = maps.get(key);
                        } catch (Exception e) {
                        } finally {
                            if (fileInputStream != null) {
                                try {
                                    fileInputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }

                    // Only jpg and png go on to cropping, using the original gallery URI. Anything
                    // else is reported as code -4116 with image_format_not_support, and only when
                    // the ChannelConfig holder is set.
                    if (TextUtils.equals(extName, "jpg") ||
                            TextUtils.equals(extName, "jpeg") ||
                            TextUtils.equals(extName, "png")) {
                        Intent intent = new Intent(this, CropPhotoActivity.class);
                        intent.setData(data.getData());
                        intent.putExtra("crop_shape", photoTarget);
                        startActivityForResult(intent, 308);
                    } else {
                        if (MediaUtils.getHolder().third != null) {
                            ((ChannelConfig) MediaUtils.getHolder().third).handleErrorCode(getApplicationContext(),
                                    -4116,
                                    getString(R.string.image_format_not_support));
                        }
                    }
                    break;
                }
                case 308: {
                    if (data == null) {
                        break;
                    }
                    final Uri uri = data.getData();
                    try {
                        // An upload that throws, for example on an unreadable file or an empty
                        // digest, is swallowed here with no message.
                        uploadPhoto(uri);
                    } catch (Exception e) {
                    }
                    break;
                }
                case 309: {
                    // Cases 309 to 322 need both the result data and editingProfile. Each writes
                    // one field of editingProfile, reports it, and calls saveProfile with its
                    // request code to send the change.
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    String content = data.getStringExtra("content");
                    editingProfile.nickname = content;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_nickname");
                        bundle.putString("trigger_s", content);
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(309, true);
                    break;
                }
                case 310: {
                    if (data == null || editingProfile == null) {
                        break;
                    }

                    // selectedRegion is updated before the null check, so a missing result also
                    // clears the region passed to the next picker. Only the region code is stored,
                    // in an address created when none exists.
                    RegionInfo region = (RegionInfo) data.getParcelableExtra("region");
                    selectedRegion = region;
                    if (region == null) {
                        break;
                    }
                    if (editingProfile.address == null) {
                        editingProfile.address = new AddressInfo();
                    }
                    editingProfile.address.region = region.code;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_region");
                        String trigger = selectedRegion == null ? "" : selectedRegion.name;
                        bundle.putString("trigger_s", trigger);
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(310, true);
                    break;
                }
                case 311: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    String content = data.getStringExtra("content");
                    editingProfile.selfIntro = content;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_whatsup");
                        bundle.putString("trigger_s", content);
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(311, true);
                    break;
                }
                case 312: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    // The entered ID goes into supaNo without an event report.
                    editingProfile.supaNo = data.getStringExtra("content");
                    saveProfile(312, true);
                    break;
                }
                case 313: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    ArrayList<String> hobbies = data.getStringArrayListExtra("hobbies");
                    editingProfile.hobbies = hobbies;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_hobbies");
                        bundle.putString("trigger_s", hobbies.toString());
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(313, true);
                    break;
                }
                case 320: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    University education = (University) data.getParcelableExtra("education");
                    editingProfile.education = education;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_education");
                        bundle.putString("trigger_s", education.toString());
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(320, true);
                    break;
                }
                case 321: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    AddressInfo address = (AddressInfo) data.getParcelableExtra("address");
                    editingProfile.address = address;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_address");
                        String trigger = address.address == null ? "" : address.address;
                        bundle.putString("trigger_s", trigger);
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(321, true);
                    break;
                }
                case 322: {
                    if (data == null || editingProfile == null) {
                        break;
                    }
                    String content = data.getStringExtra("content");
                    editingProfile.workExp = content;
                    if (MediaUtils.getHolder().fourth != null) {
                        Bundle bundle = BundleFactory.bundleOfPairs("name_s", "AC_op_profile", "category_s", "Update_workExp");
                        bundle.putString("trigger_s", content);
                        ((AccountConfig) MediaUtils.getHolder().fourth).deliverResult(67244405, bundle);
                    }
                    saveProfile(322, true);
                    break;
                }
                default: {
                    // hand the result to the Facebook login callbacks
                    FacebookLoginManager request = bindRequest;
                    if (request == null) {
                        break;
                    }
                    // The SDK's callback for this request code takes it; a code with no callback
                    // is dropped.
                    ((CallbackManager) request.callbackManager).onActivityResult(requestCode, resultCode, data);
                    break;
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Repeats the action blocked by checkPermissions. For 306 every result must be granted,
        // and a denial or an empty result does nothing. For 307 only the first result is checked,
        // and a denial or an empty result shows a toast.
        boolean granted = false;
        if (permsRequestCode == 306) {
            if (grantResults != null && grantResults.length > 0) {
                granted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    takePhoto();
                    return;
                }
            }
        } else if (permsRequestCode == 307) {
            if (grantResults != null && grantResults.length > 0) {
                granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, 307);
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the scopes so onCreate can restore them after recreation, and a null list is not
        // stored.
        if (outState != null && profileScopes != null) {
            outState.putIntArray("profile_scopes", profileScopes);
        }
    }
}
