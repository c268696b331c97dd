package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.FragmentTemplateListBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateListBindingFunction extends FunctionReferenceImpl implements ParamFunction {
	final public static TemplateListBindingFunction TemplateListBindingFunction;
	static {
		TemplateListBindingFunction = new TemplateListBindingFunction(1, FragmentTemplateListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/FragmentTemplateListBinding;", 0);
	}

	public TemplateListBindingFunction(int arity, Class owner, String name, String desc, int flags) {
		super(arity, owner, name, desc, flags);
	}
	@Override
	public final Object invoke(Object P1) {
		return FragmentTemplateListBinding.bind((View) P1);
	}

}
