package renvolix;

import java.security.cert.X509Certificate;

/**
 * 证书颁发者查找接口
 * 用于在证书链中查找特定证书的颁发机构
 */
public interface IssuerLookup {
    /**
     * 查找证书的颁发者证书
     *
     * @param x509Certificate 需要查找颁发者的证书
     * @return 颁发者证书（如果存在），否则返回null
     */
    X509Certificate findIssuer(X509Certificate x509Certificate);
}
