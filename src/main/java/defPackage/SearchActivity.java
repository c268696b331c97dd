package defPackage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.veltatix.base.utils.KeyboardUtils;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.fragment.SearchMainFragment;
import com.garrilia.story.fragment.SearchResultFragment;
import com.garrilia.story.fragment.SearchSuggestFragment;
import com.garrilia.story.utils.HotWordHelper;
import com.garrilia.story.utils.SearchHistoryHelper;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchActivity extends BaseActivity {

    public static final String EXTRA_SOURCE = StringDecoder.decode("");
    public static final String EXTRA_QUERY = StringDecoder.decode("");
    public static final Launcher Companion = new Launcher(null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private String initialQuery;
    private SearchMainFragment mainFragment;
    private SearchResultFragment resultFragment;
    private SearchSuggestFragment suggestFragment;
    private final SearchHandler handler = new SearchHandler(this);
    private int currentPage;
    private boolean ignoreTextChange;
    private long lastSearchTime;
    public Map<Integer, View> viewCache = (Map) new LinkedHashMap<>();

    private void handleTouch(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_UP) {
            EditText editText = (EditText) getCachedView(R.id.search_et_input);
            Intrinsics.checkNotNullExpressionValue(editText, StringDecoder.decode(""));
            hideInput(editText);
        }
    }

    private void showKeyboard(EditText editText) {
        if (isFinishing()) {
            return;
        }
        Object service = getSystemService(StringDecoder.decode(""));
        if (service != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) service;
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private void hideInput(EditText editText) {
        Object service = getSystemService(StringDecoder.decode(""));
        if (service != null) {
            ((InputMethodManager) service).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            return;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    private static void applyInitialQuery(SearchActivity searchActivity) {
        Intrinsics.checkNotNullParameter(searchActivity, StringDecoder.decode(""));
        String query = searchActivity.initialQuery;
        Intrinsics.checkNotNull(query);
        searchActivity.setQueryText(query);
        String query2 = searchActivity.initialQuery;
        Intrinsics.checkNotNull(query2);
        searchActivity.submitQuery(query2, "");
    }

    private void submitQuery(String query, String source) {
        resetFragments();
        getCachedView(R.id.search_et_input).clearFocus();
        SearchHistoryHelper.INSTANCE.addSearchHistory(query);
        switchPage(3);
        SearchResultFragment search = resultFragment;
        if (search != null) {
            search.search(query, source);
        }
        SearchMainFragment mainFragment = this.mainFragment;
        if (mainFragment != null) {
            mainFragment.clearInput();
        }
    }

    private boolean isCurrentPage(int page) {
        return page == currentPage;
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    private void resetSearch() {
        setQueryText("");
        EditText editText = (EditText) getCachedView(R.id.search_et_input);
        Intrinsics.checkNotNullExpressionValue(editText, StringDecoder.decode(""));
        showKeyboard(editText);
        getCachedView(R.id.search_et_input).requestFocus();
    }

    private void setQueryText(String query) {
        ignoreTextChange = true;
        ((EditText) getCachedView(R.id.search_et_input)).setText(query);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Fragment fragment, int requestCode) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
            Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
            if (requestCode > -1) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }

        public final void launchWithQuery(Fragment fragment, String str) {
            Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
            intent.putExtra(StringDecoder.decode(""), str);
            fragment.startActivity(intent);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(0, 0);
            }
        }

        public final boolean isDebugMode() {
            return SearchActivity.isDebug();
        }

        public static void launchDefault(Launcher obj, Fragment fragment, int i2, int i3, Object obj2) {
            if ((i3 & 2) != 0) {
                i2 = -1;
            }
            obj.launch(fragment, i2);
        }

    }

    public static final class SearchHandler extends Handler {
        private final WeakReference<SearchActivity> activityRef;

        public SearchHandler(SearchActivity searchActivity) {
            super();
            Intrinsics.checkNotNullParameter(searchActivity, StringDecoder.decode(""));
            this.activityRef = new WeakReference<>(searchActivity);
        }

        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            SearchActivity activity = (SearchActivity)activityRef.get();
            if (activity == null) {
                return;
            }
            if (message.what == 1) {
                activity.switchPage(2);
                SearchSuggestFragment suggestFragment = getSuggestFragment(activity);
                if (suggestFragment != null) {
                    Object obj = message.obj;
                    if (obj != null) {
                        suggestFragment.showSuggestions((String) obj);
                        return;
                    }
                    throw new NullPointerException(StringDecoder.decode(""));
                }
            }
        }
    }

    private void scheduleSearch(String query) {
        if (query.length() > 0) {
            long now = System.currentTimeMillis();
            // Skip updates arriving within 500 ms of the last posted one
            if (Math.abs(now - this.lastSearchTime) <= 500L) {
                return;
            }
            Message message = handler.obtainMessage(1);
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
            message.obj = query;
            handler.sendMessage(message);
            lastSearchTime = now;
        } else {
            handler.removeMessages(1);
            switchPage(1);
            resetFragments();
        }
    }

    public static final void handleTouchEvent(SearchActivity this$0, MotionEvent motionEvent) {
        this$0.handleTouch(motionEvent);
    }

    @Override
    protected void initData() {
        this.initialQuery = getIntent().getStringExtra(EXTRA_QUERY);
        applyTextDirection();
        setupViews();
        CharSequence charSequence = this.initialQuery;
        if (charSequence == null || charSequence.length() == 0) {
            EditText searchEditText = (EditText) getCachedView(R.id.search_et_input);
            Intrinsics.checkNotNullExpressionValue(searchEditText, StringDecoder.decode(""));
            showKeyboard(searchEditText);
        } else {
            EditText searchEditText2 = (EditText) getCachedView(R.id.search_et_input);
            if (searchEditText2 != null) {
                searchEditText2.post(new Runnable() {
                    @Override
                    public final void run() {
                        SearchActivity.applyInitialQuery(SearchActivity.this);
                    }
                });
            }
        }
    }

    public static final void onQueryChanged(SearchActivity searchActivity, String str) {
        searchActivity.scheduleSearch(str);
    }

    @Override
    public View getCachedView(int i2) {
        Map map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            if (view != null) {
                map.put(Integer.valueOf(i2), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    private void applyTextDirection() {
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            getCachedView(R.id.search_et_input).setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        }
    }

    private void setupViews() {
        getCachedView(R.id.search_et_input).setFocusable(true);
        getCachedView(R.id.search_et_input).setFocusableInTouchMode(true);
        getCachedView(R.id.search_et_input).requestFocus();
        ((EditText) getCachedView(R.id.search_et_input)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                return SearchActivity.onEditorAction(SearchActivity.this, textView, i2, keyEvent);
            }
        });
        EditText et_input = (EditText) getCachedView(R.id.search_et_input);
        if (et_input != null) {
            et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean z) {
                    SearchActivity.onFocusChanged(SearchActivity.this, view, z);
                }
            });
        }
        EditText et_input2 = (EditText) getCachedView(R.id.search_et_input);
        if (et_input2 != null) {
            et_input2.setHint(!StringsKt.isBlank(HotWordHelper.INSTANCE.getHotWord()) ? HotWordHelper.INSTANCE.getHotWord() : getString(R.string.community_search_hint));
        }
        EditText et_input3 = (EditText) getCachedView(R.id.search_et_input);
        if (et_input3 != null) {
            et_input3.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (isIgnoreTextChange(SearchActivity.this)) {
                        if (SearchActivity.Companion.isDebugMode()) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        setIgnoreTextChange(SearchActivity.this, false);
                        return;
                    }
                    if (editable != null) {
                        onQueryChanged(SearchActivity.this, StringsKt.trim(editable.toString()).toString());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
                    getCachedView(R.id.iv_delete_text).setVisibility(charSequence == null || charSequence.length() == 0 ? View.GONE : View.VISIBLE);
                }
            });
        }
        ImageView iv_delete_text = (ImageView) getCachedView(R.id.iv_delete_text);
        if (iv_delete_text != null) {
            iv_delete_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SearchActivity.onClearClick(SearchActivity.this, view);
                }
            });
        }
        getCachedView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SearchActivity.onCancelClick(SearchActivity.this, view);
            }
        });
        mainFragment = SearchMainFragment.Companion.newInstance(new SearchMainFragment.Listener() {
            @Override
            public void onDismiss() {
                SearchActivity.hideInput(SearchActivity.this, (EditText) getCachedView(R.id.search_et_input));
            }

            @Override
            public void onSearch(String keyword, String source) {
                Intrinsics.checkNotNullParameter(keyword, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
                applyQueryText(SearchActivity.this, keyword);
                hideInput(SearchActivity.this, (EditText) getCachedView(R.id.search_et_input));
                submitQuery(SearchActivity.this, keyword, source);
            }
        });
        resultFragment = new SearchResultFragment();
        suggestFragment = SearchSuggestFragment.Companion.newInstance(new SearchSuggestFragment.Listener() {
            @Override
            public final void onSuggestionClick(String str) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                SearchActivity.this.setQueryText(str);
                SearchActivity.this.submitQuery(str, StringDecoder.decode(""));
            }

            @Override
            public final void onTouch(MotionEvent motionEvent) {
                SearchActivity.handleTouchEvent(SearchActivity.this, motionEvent);
            }
        });
        CharSequence charSequence = this.initialQuery;
        if (charSequence == null || charSequence.length() == 0) {
            switchPage(1);
        }
    }

    // Page 2 shows suggestions, page 3 results, any other page the main fragment
    public final void switchPage(int i2) {
        if (isCurrentPage(i2)) {
            return;
        }
        if (i2 != 2) {
            EditText searchEditText = (EditText) getCachedView(R.id.search_et_input);
            Intrinsics.checkNotNullExpressionValue(searchEditText, StringDecoder.decode(""));
            hideInput(searchEditText);
        }
        if (i2 != 2) {
            if (i2 != 3) {
                SearchMainFragment searchMainFragment = this.mainFragment;
                if (searchMainFragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchMainFragment, searchMainFragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
                }
            } else {
                SearchResultFragment searchResultFragment = this.resultFragment;
                if (searchResultFragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchResultFragment, searchResultFragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
                }
            }
        } else {
            SearchSuggestFragment searchSuggestFragment = this.suggestFragment;
            if (searchSuggestFragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchSuggestFragment, searchSuggestFragment.getClass().getSimpleName()).commitNowAllowingStateLoss();
            }
        }
        this.currentPage = i2;
    }

    private static void onCancelClick(SearchActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.setResult(-1, new Intent());
        this$0.finish();
    }

    public final void resetFragments() {
        SearchMainFragment searchMainFragment = this.mainFragment;
        if (searchMainFragment != null) {
            searchMainFragment.reset();
        }
        SearchSuggestFragment searchSuggestFragment = this.suggestFragment;
        if (searchSuggestFragment != null) {
            searchSuggestFragment.clearSuggestions();
        }
    }

    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideKeyboard(getCachedView(R.id.search_et_input));
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        EditText searchEditText = (EditText) getCachedView(R.id.search_et_input);
        Intrinsics.checkNotNullExpressionValue(searchEditText, StringDecoder.decode(""));
        hideInput(searchEditText);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EditText searchEditText = (EditText) getCachedView(R.id.search_et_input);
        Intrinsics.checkNotNullExpressionValue(searchEditText, StringDecoder.decode(""));
        hideInput(searchEditText);
    }

    private static void onFocusChanged(SearchActivity searchActivity, View view, boolean z) {
        Intrinsics.checkNotNullParameter(searchActivity, StringDecoder.decode(""));
        if (z) {
            EditText editText = (EditText) searchActivity.getCachedView(R.id.search_et_input);
            if (editText != null) {
                editText.setFocusable(true);
            }
            EditText editText2 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
            if (editText2 != null) {
                editText2.setFocusableInTouchMode(true);
            }
            EditText editText3 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
            if (editText3 != null) {
                editText3.requestFocus();
            }
            EditText editText4 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
            Intrinsics.checkNotNullExpressionValue(editText4, StringDecoder.decode(""));
            searchActivity.showKeyboard(editText4);
            EditText editText5 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
            if (editText5 != null) {
                EditText editText6 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
                editText5.setSelection(String.valueOf(editText6 != null ? editText6.getText() : null).length());
            }
        }
    }

    public static final void setIgnoreTextChange(SearchActivity searchActivity, boolean z) {
        searchActivity.ignoreTextChange = z;
    }

    public static final void submitQuery(SearchActivity searchActivity, String str, String str2) {
        searchActivity.submitQuery(str, str2);
    }

    public static final void applyQueryText(SearchActivity searchActivity, String str) {
        searchActivity.setQueryText(str);
    }

    private static void onClearClick(SearchActivity searchActivity, View view) {
        Intrinsics.checkNotNullParameter(searchActivity, StringDecoder.decode(""));
        searchActivity.resetSearch();
    }

    public static final void hideInput(SearchActivity searchActivity, EditText editText) {
        searchActivity.hideInput(editText);
    }

    public static final SearchSuggestFragment getSuggestFragment(SearchActivity searchActivity) {
        return searchActivity.suggestFragment;
    }

    private static boolean onEditorAction(SearchActivity searchActivity, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(searchActivity, StringDecoder.decode(""));
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = StringsKt.trim(textView.getText().toString()).toString();
            if (query.length() > 0) {
                EditText editText = (EditText) searchActivity.getCachedView(R.id.search_et_input);
                Intrinsics.checkNotNullExpressionValue(editText, StringDecoder.decode(""));
                searchActivity.hideInput(editText);
                searchActivity.submitQuery(StringsKt.trim(textView.getText().toString()).toString(), StringDecoder.decode(""));
            } else if (!StringsKt.isBlank(HotWordHelper.INSTANCE.getHotWord())) {
                EditText editText2 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
                Intrinsics.checkNotNullExpressionValue(editText2, StringDecoder.decode(""));
                searchActivity.hideInput(editText2);
                EditText editText3 = (EditText) searchActivity.getCachedView(R.id.search_et_input);
                if (editText3 != null) {
                    editText3.setText(HotWordHelper.INSTANCE.getHotWord());
                }
                searchActivity.submitQuery(HotWordHelper.INSTANCE.getHotWord(), StringDecoder.decode(""));
            }
            return true;
        }
        return false;
    }

    public static final boolean isIgnoreTextChange(SearchActivity searchActivity) {
        return searchActivity.ignoreTextChange;
    }

}
