package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 证书链清理器抽象类
 * 用于验证和清理证书链
 */
public abstract class CertificateChainCleaner {
    // 伴生对象，包含静态工厂方法
    public static final Companion Companion = new Companion(null);

    /**
     * 清理证书链的抽象方法
     *
     * @param chain 证书链列表
     * @param hostname 主机名，用于验证
     * @return 清理后的证书列表
     * @throws SSLPeerUnverifiedException 如果证书验证失败
     */
    public abstract List<Certificate> cleanChain(List<? extends Certificate> chain,
                                                 String hostname) throws SSLPeerUnverifiedException;

    /**
     * 伴生对象，提供证书链清理器的工厂方法
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * 供静态字段初始化使用的构造函数
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 根据X509TrustManager创建证书链清理器
         *
         * @param x509TrustManager 信任管理器
         * @return 证书链清理器实例
         */
        public final okhttp3.internal.tls.CertificateChainCleaner create(X509TrustManager x509TrustManager) {
            Intrinsics.checkNotNullParameter(x509TrustManager, StringDecoder.decode(""));
            return okhttp3.internal.platform.Platform.Companion.get().buildCertificateChainCleaner(x509TrustManager);
        }
    }
}
