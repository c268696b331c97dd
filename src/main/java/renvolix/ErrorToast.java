package renvolix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.liulishuo.okdownload.core.exception.PreAllocateException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Used to show error message
 */
public final class ErrorToast {
    public static final void showErrorToast(Throwable th) {
        int rid = (th instanceof SocketTimeoutException || th instanceof okhttp3.internal.http2.StreamResetException || th instanceof UnknownHostException || th instanceof ConnectException || th instanceof SocketException || th instanceof SSLException || th instanceof SSLProtocolException || th instanceof SSLHandshakeException) ? R.string.net_error_tip : th instanceof PreAllocateException ? R.string.sd_card_no_memory : R.string.error_tip_message;
        View inflate = LayoutInflater.from(BaseApplication.Companion.getContext()).inflate(R.layout.layout_toast_gray_center, null);
        Intrinsics.checkNotNullExpressionValue(
                inflate,
                StringDecoder.decode("")
        );
        ((TextView) inflate.findViewById(R.id.tv_text)).setText(rid);
        ToastUtils.showViewToastForDuration(BaseApplication.Companion.getContext(), inflate, 0);
    }
}
