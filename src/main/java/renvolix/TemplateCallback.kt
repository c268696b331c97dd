package renvolix

import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TTFragment

/**
 * TTFragment's callbacks on its TemplateUseManager: kind 0 runs once a template is used, kind 1
 * once it is paid. Both reload the story with force, as the fragment does after a purchase page.
 */
class TemplateCallback(val fragment: TTFragment, val kind: Int) : ParamFunction<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        fragment.storyAdapterHelper?.load(param as Story, true)
        return Unit
    }
}
