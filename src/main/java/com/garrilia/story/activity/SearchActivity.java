/*
 * Runs the search screen, which swaps three fragments in one container: a start page, a suggestion
 * page and a result page, tracked by currentPage. initView builds all three fragments once and
 * wires the input box. A query then flows through performSearch, which stops pending suggestion
 * work, saves the query into a short history list in MMKV, switches to the result page and starts
 * the search there. switchFragment is the only place the shown page changes, and it hides the
 * keyboard for every page except the suggestion page.
 */
package com.garrilia.story.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.adapter.SearchResultAdapter;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.ActivitySearchBinding;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.fragment.SearchMainFragment;
import com.garrilia.story.fragment.SearchResultFragment;
import com.garrilia.story.fragment.SearchSuggestFragment;
import com.tencent.mmkv.MMKV;

import renvolix.AdEventHandler;
import renvolix.AppFlags;
import renvolix.CommonUtils2;
import renvolix.CoroutineScopeProvider;
import renvolix.CoroutineScopes;
import renvolix.DebugFlags4;
import renvolix.DelegateHolder;
import renvolix.DispatchRunnable14;
import renvolix.M3u8Parser;
import renvolix.FragmentExtensionsKt;
import renvolix.InputTextWatcher;
import kotlin.Lazy;
import renvolix.MmkvStore;
import renvolix.SearchBindingFactory;
import renvolix.SearchClickListener;
import renvolix.SearchEditorActionListener;
import renvolix.SearchFocusListener;
import renvolix.SearchHistoryTask;
import renvolix.SearchPresenter;
import renvolix.StringUtils;
import renvolix.StorySearchViewModel;
import renvolix.ViewMessageHandler;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SearchActivity extends BaseActivity {
    public SearchMainFragment mainFragment;

    public SearchResultFragment resultFragment;

    public SearchSuggestFragment suggestFragment;

    /**
     * Page shown now: 2 for suggestions, 3 for results, any other value for the start page. It
     * starts at 0, so the first switchFragment call never returns early.
     */
    public int currentPage;

    /**
     * Query passed in the "hot_word" extra; when it is present, initView skips the start page and
     * the keyboard and posts a runnable instead.
     */
    public String hotWord;

    /**
     * Set to true by setQueryText just before it writes the input text.
     */
    public boolean ignoreTextChange;

    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Holds a kotlin Lazy of the view binding; getBinding unwraps it, so the binding is created on
     * first use and reused after that.
     */
    public final Object binding = FragmentExtensionsKt.lazyViewModel(this, SearchBindingFactory.binder);

    public final ViewMessageHandler lifecycleHelper = new ViewMessageHandler(this);

    public long startTime;

    /** Opens the search page (the category tab's search icon). */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void initView() {
        // Null when the screen is opened through start(), which adds no extras.
        this.hotWord = getIntent().getStringExtra("hot_word");
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Text direction 2 is View.TEXT_DIRECTION_ANY_RTL, so in a right-to-left locale the
            // query is laid out right to left when it holds any RTL character.
            getBinding().searchEtInput.setTextDirection(2);
        }
        getBinding().searchEtInput.setFocusable(true);
        getBinding().searchEtInput.setFocusableInTouchMode(true);
        // Focus is requested here because showSoftInput at the end of initView acts on the focused
        // view.
        getBinding().searchEtInput.requestFocus();
        getBinding().searchEtInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        getBinding().searchEtInput.setOnFocusChangeListener(new SearchFocusListener(this));
        // A non-empty hint from M3u8Parser.searchHint wins over the default string resource.
        getBinding().searchEtInput.setHint(!StringUtils.isEmpty(M3u8Parser.searchHint) ? M3u8Parser.searchHint : getString(R.string.community_search_hint));
        getBinding().searchEtInput.addTextChangedListener(new InputTextWatcher(this, 5));
        getBinding().ivDeleteText.setOnClickListener(new SearchClickListener(this, 0));
        getBinding().tvCancel.setOnClickListener(new SearchClickListener(this, 1));
        // Each fragment is created once here, and switchFragment reuses these instances instead of
        // creating new ones.
        SearchMainFragment searchMainFragment = new SearchMainFragment();
        searchMainFragment.host = new AdEventHandler(this, 18);
        this.mainFragment = searchMainFragment;
        this.resultFragment = new SearchResultFragment();
        SearchSuggestFragment searchSuggestFragment = new SearchSuggestFragment();
        searchSuggestFragment.extraLoader = new DelegateHolder(this, 13);
        this.suggestFragment = searchSuggestFragment;
        String str = this.hotWord;
        // Page 1 falls into switchFragment's default branch, which shows the start fragment.
        if (str == null || str.length() == 0) {
            switchFragment(1);
        }
        String str2 = this.hotWord;
        if (str2 != null && str2.length() != 0) {
            // post() queues the runnable on the input view's message queue, so it runs after
            // initView returns rather than during it.
            getBinding().searchEtInput.post(new DispatchRunnable14(this, 15));
        } else {
            showKeyboard(getBinding().searchEtInput);
        }
    }

    @Override
    public final void setupImmersionBar() {
        ImmersionBar with = ImmersionBar.with(this);
        with.statusBarColor(R.color.translucent).navigationBarColor(R.color.theme_black).autoDarkModeEnable(true).init();
    }

    /**
     * Cancels both presenters' suggestion scopes before anything else, then saves history,
     * switches to the result page and starts the search. A failure while parsing stored history is
     * rethrown and stops the search before the page changes.
     */
    public final void performSearch(String query, String source) {
        cancelSuggestions();
        getBinding().searchEtInput.clearFocus();
        try {
            // History is a JSON array of strings under "sp_key_search_history"; null or empty
            // means there is no history yet.
            String string = MmkvStore.getString("sp_key_search_history");
            ArrayList historyList = new ArrayList();
            if (string != null && string.length() != 0) {
                JSONArray jSONArray = new JSONArray(string);
                int length = jSONArray.length();
                for (int i2 = 0; i2 < length; i2++) {
                    historyList.add(jSONArray.getString(i2));
                }
            }
            // Keep at most five recent queries, newest first.
            if (historyList.contains(query)) {
                historyList.remove(query);
            }
            // Example: stored [a,b,c,d,e] with query c gives [c,a,b,d,e]; query f gives
            // [f,a,b,c,d,e], and then the oldest entry, e, is dropped. Only one entry is ever
            // removed, so the cap holds only while the stored list never exceeds five.
            historyList.add(0, query);
            if (historyList.size() > 5) {
                historyList.remove(historyList.size() - 1);
            }
            JSONArray jSONArray2 = new JSONArray(historyList);
            MMKV store = MmkvStore.store;
            // MmkvStore.putValue takes the value first and the key second.
            MmkvStore.putValue(jSONArray2.toString(), "sp_key_search_history");
            // commitNowAllowingStateLoss runs synchronously, so the result fragment is in place
            // before its keyword, source and adapter are touched below.
            switchFragment(3);
            SearchResultFragment resultFragment = this.resultFragment;
            if (resultFragment != null) {
                resultFragment.setKeyword(query);
                resultFragment.setSource(source);
                SearchResultAdapter searchResultAdapter = resultFragment.getResultAdapter();
                if (searchResultAdapter != null) {
                    // The adapter's three collections are emptied and the list redrawn before the
                    // new search, so the previous query's rows disappear at once.
                    searchResultAdapter.items.clear();
                    searchResultAdapter.seenStoryIds.clear();
                    searchResultAdapter.usableStories.clear();
                    searchResultAdapter.notifyDataSetChanged();
                }
                StorySearchViewModel storySearchViewModel = resultFragment.getResultPresenter();
                if (storySearchViewModel != null) {
                    storySearchViewModel.searchStories(query);
                }
            }
            SearchMainFragment searchMainFragment = this.mainFragment;
            if (searchMainFragment != null) {
                SearchPresenter searchPresenter = searchMainFragment.getPresenter();
                if (searchPresenter != null) {
                    // The history task is submitted only after the new history has been written to
                    // MMKV.
                    searchPresenter.submit(new SearchHistoryTask(searchPresenter, null, 2));
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels the coroutine scope of the start page's presenter and of the suggestion page's
     * presenter. Each one is skipped when its fragment or presenter is null, and each log line
     * appears only when its own debug flag is set.
     */
    public final void cancelSuggestions() {
        SearchMainFragment searchMainFragment = this.mainFragment;
        if (searchMainFragment != null) {
            SearchPresenter searchPresenter = searchMainFragment.getPresenter();
            if (searchPresenter != null) {
                if (AppFlags.debug) {
                    Log.d("StorySearchMainPresenter", "cancelSuggest");
                }
                CoroutineScopes.cancelScope((CoroutineScopeProvider) searchPresenter.scope, null);
            }
        }
        SearchSuggestFragment searchSuggestFragment = this.suggestFragment;
        if (searchSuggestFragment != null) {
            SearchPresenter searchPresenter2 = searchSuggestFragment.suggestPresenter;
            if (searchPresenter2 != null) {
                if (DebugFlags4.debug) {
                    Log.d("StorySearchPresenter", "cancelSuggest");
                }
                CoroutineScopes.cancelScope((CoroutineScopeProvider) searchPresenter2.scope, null);
            }
        }
    }

    public final void setQueryText(String text) {
        // The flag is raised before setText because setText calls the text watchers added in
        // initView synchronously.
        this.ignoreTextChange = true;
        getBinding().searchEtInput.setText(text);
    }

    public final void switchFragment(int page) {
        // Selecting the page already shown does nothing, so the fragment is not replaced again.
        if (page == this.currentPage) {
            return;
        }
        // The keyboard stays up only for page 2, the suggestion page.
        if (page != 2) {
            hideKeyboard(getBinding().searchEtInput);
        }
        if (page != 2) {
            if (page != 3) {
                SearchMainFragment searchMainFragment = this.mainFragment;
                if (searchMainFragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchMainFragment, "SearchMainFragment").commitNowAllowingStateLoss();
                }
            } else {
                SearchResultFragment searchResultFragment = this.resultFragment;
                if (searchResultFragment != null) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchResultFragment, "SearchResultFragment").commitNowAllowingStateLoss();
                }
            }
        } else {
            SearchSuggestFragment searchSuggestFragment = this.suggestFragment;
            if (searchSuggestFragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, searchSuggestFragment, "SearchSuggestFragment").commitNowAllowingStateLoss();
            }
        }
        // currentPage is updated even when the target fragment field is null and nothing was
        // replaced.
        this.currentPage = page;
    }

    @Override
    public final void finish() {
        super.finish();
        // The keyboard is hidden after super.finish(); overridePendingTransition(0, 0) then
        // removes the exit animation.
        CommonUtils2.hideKeyboard(getBinding().searchEtInput);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        hideKeyboard(getBinding().searchEtInput);
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hiding on pause dismisses the keyboard whenever the screen leaves the foreground.
        hideKeyboard(getBinding().searchEtInput);
    }

    public final void hideKeyboard(EditText editText) {
        Object systemService = getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public final void showKeyboard(EditText editText) {
        // Skipped while finishing, so no keyboard is requested for a closing window.
        if (isFinishing()) {
            return;
        }
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        Object systemService = getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(editText, 1);
    }

    /**
     * The first call creates the binding through the lazy delegate; later calls return the same
     * object.
     */
    public final ActivitySearchBinding getBinding() {
        return (ActivitySearchBinding) ((Lazy) this.binding).getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
