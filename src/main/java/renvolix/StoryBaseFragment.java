/*
 * Debug flag read from AppConfig at class load, plus a mutable Job field.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public final class StoryBaseFragment extends BasePresenter3 {
    public static final boolean DEBUG_MODE = AppConfig.DEBUG;

    public kotlinx.coroutines.Job presenter;
}
