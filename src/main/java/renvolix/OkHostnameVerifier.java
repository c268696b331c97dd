package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * OkHttp主机名验证器单例类
 * 实现javax.net.ssl.HostnameVerifier接口
 * 用于验证证书中的主机名与请求的主机名匹配
 */
public final class OkHostnameVerifier implements HostnameVerifier {
    // 单例实例
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    // 私有构造函数，确保单例模式
    private OkHostnameVerifier() {
    }

    // 获取X509证书中指定类型的主体备用名称列表
    private final List<String> getSubjectAltNames(X509Certificate certificate, int i) {
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                List<String> arrayList = new ArrayList<>();
                for (List<?> next : subjectAlternativeNames) {
                    if (next != null && next.size() >= 2 && Intrinsics.areEqual(next.get(0), Integer.valueOf(i))) {
                        Object value = next.get(1);
                        if (value != null) {
                            if (value == null) {
                                throw new NullPointerException(StringDecoder.decode(""));
                            }
                            arrayList.add((String) value);
                        }
                    }
                }
                return arrayList;
            }
            return CollectionsKt.emptyList();
        } catch (CertificateParsingException e) {
            return CollectionsKt.emptyList();
        }
    }

    // 检查主机名是否与模式匹配
    private final boolean matchesName(String hostname, String pattern) {
        // 主机名和模式都不能为空，且首尾格式须合法
        if (hostname == null || hostname.length() == 0
                || StringsKt.startsWith(hostname, StringDecoder.decode(""), false)
                || StringsKt.endsWith(hostname, StringDecoder.decode(""), false)
                || pattern == null || pattern.length() == 0
                || StringsKt.startsWith(pattern, StringDecoder.decode(""), false)
                || StringsKt.endsWith(pattern, StringDecoder.decode(""), false)) {
            return false;
        }

        if (!StringsKt.endsWith(hostname, StringDecoder.decode(""), false)) {
            hostname = hostname + StringDecoder.decode("");
        }

        if (!StringsKt.endsWith(pattern, StringDecoder.decode(""), false)) {
            pattern = pattern + StringDecoder.decode("");
        }

        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(""));
        if (pattern == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String lowerCase = pattern.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));

        if (!StringsKt.contains((CharSequence) lowerCase, (CharSequence) StringDecoder.decode(""), false)) {
            return Intrinsics.areEqual((Object) hostname, (Object) lowerCase);
        }

        // '*' 只允许出现在模式的第一个字符
        if (!StringsKt.startsWith(lowerCase, StringDecoder.decode(""), false)
                || StringsKt.indexOf((CharSequence) lowerCase, '*', 1, false) != -1) {
            return false;
        }

        if (hostname.length() < lowerCase.length()) {
            return false;
        }

        if (Intrinsics.areEqual((Object) StringDecoder.decode(""), (Object) lowerCase)) {
            return false;
        }

        if (lowerCase == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        String substring = lowerCase.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));

        if (!StringsKt.endsWith(hostname, substring, false)) {
            return false;
        }

        // 后缀之前的部分不能再包含 '.'
        int suffixStart = hostname.length() - substring.length();
        return suffixStart <= 0 || StringsKt.lastIndexOf((CharSequence) hostname, '.', suffixStart - 1, false) == -1;
    }

    // 验证证书中的IP地址（类型 7）
    private final boolean verifyIpAddress(String ip, X509Certificate certificate) {
        String normalizeHost = okhttp3.internal.HostnamesKt.toCanonicalHost(ip);
        Iterable<String> subjectAltNames = getSubjectAltNames(certificate, 7);

        if (!(subjectAltNames instanceof Collection) || !((Collection<?>) subjectAltNames).isEmpty()) {
            Iterator<String> it = subjectAltNames.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!Intrinsics.areEqual((Object) normalizeHost, (Object) okhttp3.internal.HostnamesKt.toCanonicalHost(it.next())));

            return true;
        }

        return false;
    }

    // 验证证书中的DNS名称（类型 2）
    private final boolean verifyDnsName(String hostname, X509Certificate certificate) {
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(""));
        if (hostname == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String lowerCase = hostname.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(""));

        Iterable<String> subjectAltNames = getSubjectAltNames(certificate, 2);

        if (!(subjectAltNames instanceof Collection) || !((Collection<?>) subjectAltNames).isEmpty()) {
            for (String next : subjectAltNames) {
                if (INSTANCE.matchesName(lowerCase, next)) {
                    return true;
                }
            }
        }

        return false;
    }

    // 获取所有主体备用名称（IP和DNS）
    public final List<String> getAllSubjectAltNames(X509Certificate certificate) {
        Intrinsics.checkNotNullParameter(certificate, StringDecoder.decode(""));
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        List<String> subjectAltNames2 = getSubjectAltNames(certificate, 2);

        return CollectionsKt.plus((Collection) subjectAltNames, (Iterable) subjectAltNames2);
    }

    // 验证主机名是否与证书匹配
    public final boolean verify2(String host, X509Certificate certificate) {
        Intrinsics.checkNotNullParameter(host, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(certificate, StringDecoder.decode(""));

        if (okhttp3.internal.Util.canParseAsIpAddress(host)) {
            return verifyIpAddress(host, certificate);
        } else {
            return verifyDnsName(host, certificate);
        }
    }

    // 实现HostnameVerifier接口的verify方法
    @Override
    public boolean verify(String host, SSLSession session) {
        Intrinsics.checkNotNullParameter(host, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(session, StringDecoder.decode(""));

        try {
            Certificate certificate = session.getPeerCertificates()[0];
            if (certificate == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            return verify2(host, (X509Certificate) certificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
