/*
 * Suspendable two-argument lambda that turns a category JSON string into results for
 * StoryListViewModel, with two behaviours picked by kind. Kind 0 parses the JSON into a NetData,
 * takes its classify list and keeps only the categories with more than three templates. Kind 1
 * returns the parsed NetData itself. Both read the target type and the two Gson parsers from
 * source, and create copies every field onto a new continuation so that invoke runs a fresh
 * instance.
 */
package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.CategoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LoadCategoriesSuspend extends AbstractSuspendLambda implements BinaryCallback {
    public final int kind;
    public final String category;
    public final boolean forceRefresh;
    public final StoryListViewModel source;

    /**
     * Sets kind 0; it differs from the other constructor only in parameter order.
     */
    public LoadCategoriesSuspend(String category, boolean forceRefresh, StoryListViewModel source, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.category = category;
        this.forceRefresh = forceRefresh;
        this.source = source;
    }

    /**
     * Sets kind 1; putting the boolean first in the argument list is what selects this overload.
     */
    public LoadCategoriesSuspend(boolean forceRefresh, String category, StoryListViewModel source, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.forceRefresh = forceRefresh;
        this.category = category;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each branch calls the constructor that sets the same kind, so a copy keeps its
        // behaviour; value is not used.
        switch (kind) {
            case 0: {
                return new LoadCategoriesSuspend(category, forceRefresh, source, completion);
            }
            default: {
                return new LoadCategoriesSuspend(forceRefresh, category, source, completion);
            }

        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation paramContinuation = (Continuation) p2;
        // Both branches do the same thing: build a fresh instance on the given continuation and
        // run its body with Unit, so p1 is not read here.
        switch (kind) {
            case 0: {
                return ((LoadCategoriesSuspend) create(p1, paramContinuation))
                        .invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((LoadCategoriesSuspend) create(p1, paramContinuation))
                        .invokeSuspend(Unit.INSTANCE);
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Type type;

        switch (kind) {

            case 0: {
                ArrayList<StoryCategory> filtered;

                // The same categoryType is passed to whichever parser is chosen below.
                type = source.categoryType;
                // Rethrows the failure if the resumed result holds one, before any parsing.
                kotlin.ResultKt.throwOnFailure(result);
                String json = category;
                // A null category string yields null without parsing.
                if (json != null) {
                    ArrayList<StoryCategory> list;
                    // The story parser with getTemplates is used only when not forcing refresh and
                    // sessionId is empty; otherwise the category parser with getTemplateList.
                    if (!forceRefresh && AppEnvironment.sessionId.length() <= 0) {
                        NetData response = (NetData) StoryHelper.parseJson(json,
                                source.storyGson, type);
                        // A null response, null data or null classify list all reach the final
                        // return null.
                        if (response != null) {
                            CategoryData data = (CategoryData) response.getData();
                            if (data != null) {
                                list = data.getClassifyList();
                                if (list != null) {
                                    filtered = new ArrayList<>();
                                    int count = list.size();

                                    for (int index = 0; index < count; ++index) {
                                        StoryCategory element = list.get(index);
                                        ArrayList<Story> templates = element.getTemplates();
                                        int templateCount;
                                        if (templates != null) {
                                            templateCount = templates.size();
                                        } else {
                                            templateCount = 0;
                                        }

                                        // More than three means at least four: for three
                                        // categories with 5, null and 4 templates, the first and
                                        // third are kept and the null one counts as 0.
                                        if (templateCount > 3) {
                                            filtered.add(element);
                                        }
                                    }

                                    return filtered;
                                }
                            }
                        }
                    } else {
                        NetData response = (NetData) StoryHelper.parseJson(json,
                                source.categoryGson, type);
                        if (response != null) {
                            CategoryData data = (CategoryData) response.getData();
                            if (data != null) {
                                list = data.getClassifyList();
                                if (list != null) {
                                    filtered = new ArrayList<>();
                                    int count = list.size();

                                    for (int index = 0; index < count; ++index) {
                                        StoryCategory element = list.get(index);
                                        // Same filter as above, but counting getTemplateList
                                        // instead of getTemplates.
                                        ArrayList<Story> templateList = element.getTemplateList();
                                        int templateCount;
                                        if (templateList != null) {
                                            templateCount = templateList.size();
                                        } else {
                                            templateCount = 0;
                                        }

                                        if (templateCount > 3) {
                                            filtered.add(element);
                                        }
                                    }

                                    return filtered;
                                }
                            }
                        }
                    }
                }
                return null;
            }
            default: {
                type = source.categoryType;
                kotlin.ResultKt.throwOnFailure(result);
                // Here forceRefresh alone picks the parser; sessionId is not consulted, unlike
                // kind 0.
                if (forceRefresh) {
                    // No null check on category comes before parsing here, and the NetData is
                    // returned unfiltered.
                    return (NetData) StoryHelper.parseJson(category, source.categoryGson, type);
                }

                return (NetData) StoryHelper.parseJson(category, source.storyGson, type);
            }
        }

    }
}
