package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutExportSdHdBinding;

/**
 * Function reference to LayoutExportSdHdBinding.bind(View), which ExportSdHdDialog's binding
 * delegate uses.
 */
public final class ExportSdHdBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements ParamFunction {
    public static final ExportSdHdBinder INSTANCE = new ExportSdHdBinder(1, LayoutExportSdHdBinding.class, "bind", "bind(Landroid/view/View;)Lcom/garrilia/story/android/databinding/LayoutExportSdHdBinding;", 0);

    public ExportSdHdBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // renvolix.ParamFunction
    public final Object invoke(Object obj) {
        return LayoutExportSdHdBinding.bind((View) obj);
    }
}
