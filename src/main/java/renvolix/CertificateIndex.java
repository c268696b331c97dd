package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;
import kotlin.jvm.internal.Intrinsics;

/**
 * 证书索引缓存器
 * 用于高效查找证书链中的颁发证书
 * 通过建立主题到证书的映射来加速证书链构建
 */
public final class CertificateIndex implements IssuerLookup {
    // 主题到证书列表的映射缓存
    private final Map<X500Principal, Set<X509Certificate>> issuerMap;

    /**
     * 构造函数 - 从现有证书数组初始化索引
     *
     * @param certificates 初始证书数组
     */
    public CertificateIndex(X509Certificate... certificates) {
        Intrinsics.checkNotNullParameter(certificates, StringDecoder.decode(""));

        // 创建证书映射缓存
        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();

        // 遍历证书，建立主题到证书的映射
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, StringDecoder.decode(""));

            Set<X509Certificate> set = map.get(subject);
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subject, set);
            }
            set.add(certificate);
        }

        // 保存构建好的索引缓存，提供高效的证书颁发者查询
        this.issuerMap = map;
    }

    /**
     * 查找证书的颁发者证书
     *
     * @param cert 需要查找颁发者的证书
     * @return 颁发者证书（如果找到），否则返回null
     */
    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, StringDecoder.decode(""));

        // 从缓存中查找颁发者主题对应的候选证书
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> set = issuerMap.get(issuer);
        if (set == null) {
            return null;
        }

        // 返回第一个能验证该证书签名的候选证书
        for (X509Certificate candidate : set) {
            boolean verified = false;
            try {
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception e) {
            }
            if (verified) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // 如果是同一个对象，直接返回true
        if (other == this) {
            return true;
        }

        // 检查类型并比较issuerMap字段
        return other instanceof CertificateIndex &&
               Intrinsics.areEqual(((CertificateIndex) other).issuerMap, issuerMap);
    }

    @Override
    public int hashCode() {
        // 使用issuerMap的哈希码
        return issuerMap.hashCode();
    }
}
