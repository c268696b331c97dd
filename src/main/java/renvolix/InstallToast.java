/*
 * Builds the long-duration toast shown when an update is ready to install. It inflates a custom
 * layout and puts the app label into both its title and its body.
 */
package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nox.R;


/**
 * 安装更新toast
 */
public class InstallToast extends AbstractUpdateToast {
    @Override
    protected Toast createToast(Context context, ApkInfo appInfo) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.nox_az_toast, null);
        TextView title = (TextView) view.findViewById(R.id.az_toast_title);
        TextView content = (TextView) view.findViewById(R.id.az_toast_content);
        // The label is resolved from the package name, with appInfo also passed along.
        CharSequence appLabel = AppInfoUtils.getAppLabel(context, appInfo.packageName, appInfo);
        title.setText(context.getString(R.string.app_update_normal_install_title, appLabel));
        content.setText(context.getString(R.string.app_update_normal_install_content, appLabel));

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // The toast is returned unshown, and AbstractUpdateToast is expected to display it.
        return toast;
    }
}
