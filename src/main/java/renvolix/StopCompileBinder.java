package renvolix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garrilia.story.widget.databinding.LayoutStopCompileDialogBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StopCompileBinder extends FunctionReferenceImpl implements ParamFunction {
	public static final StopCompileBinder INSTANCE = new StopCompileBinder(1, LayoutStopCompileDialogBinding.class, "bind",
			"bind(Landroid/view/View;)Lcom/garrilia/story/widget/databinding/LayoutStopCompileDialogBinding;", 0);

	public StopCompileBinder(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object o) {
		View view = (View) o;
		LinearLayout root = (LinearLayout) view;
		int id = com.garrilia.story.android.R.id.tv_negative;
		TextView tvNegative = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_negative);
		if (tvNegative != null) {
			id = com.garrilia.story.android.R.id.tv_positive;
			TextView tvPositive = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_positive);
			if (tvPositive != null) {
				id = com.garrilia.story.android.R.id.tv_title;
				TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, com.garrilia.story.android.R.id.tv_title);
				if (tvTitle != null) {
					return new LayoutStopCompileDialogBinding(root, tvNegative, tvPositive, tvTitle);
				}
			}
		}
		ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		return null;
	}
}
