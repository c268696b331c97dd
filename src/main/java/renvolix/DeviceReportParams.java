package renvolix;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 设备上报参数基类
 * 
 * 请求经过拦截器时记录本地连接所在网卡的名称和网络类型
 */
public abstract class DeviceReportParams extends BaseRequest {

	private int networkType = 0;
	private String localIp;
	private Context context;

	@Deprecated
	public DeviceReportParams(Context context) {
		super(context, "");
		this.context = context;
	}

	/**
	 * 获取标签列表
	 * 
	 * @param context 应用上下文
	 * @return 标签字符串列表
	 */
	public abstract List<String> getLabels(Context context);

	/**
	 * 获取渠道号
	 * 
	 * @param context 应用上下文
	 * @return 渠道号字符串
	 */
	public abstract String getChannel(Context context);

	/**
	 * 获取会话ID
	 * 
	 * @return 会话ID字符串
	 */
	public abstract String getSessionId();

	/**
	 * 获取SDK密钥
	 * 
	 * @param context 应用上下文
	 * @return SDK密钥字符串
	 */
	public abstract String getSdkKey(Context context);

	/**
	 * 获取用户ID
	 * 
	 * @param context 应用上下文
	 * @return 用户ID字符串
	 */
	public abstract String getUserId(Context context);

	/**
	 * 获取渠道名称
	 * 
	 * @return 渠道名称字符串
	 */
	public abstract String getChannelName();

	/**
	 * 获取应用签名证书
	 * 
	 * @return 签名证书字节数组
	 */
	public abstract byte[] getCertificate();

	/**
	 * 获取语言
	 * 
	 * @return 语言字符串
	 */
	public abstract String getLanguage();

	/**
	 * 获取额外信息
	 * 
	 * @return 额外信息字符串
	 */
	public abstract String getExtraInfo();

	/**
	 * 从当前连接的socket取出本地地址，记录其所在网卡的名称与网络类型
	 */
	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		String localIp = null;
		byte networkType = 0;
		try {
			Connection connection = chain.connection();
			if (connection != null) {
				Socket socket = connection.socket();
				if (socket != null) {
					InetAddress address = socket.getLocalAddress();
					if (address != null) {
						localIp = DeviceUtils2.findInterfaceName(address);
						networkType = NetworkUtils.getConnectionType(context, address);
					}
				}
			}
		} catch (Exception e) {
		}
		this.localIp = localIp;
		this.networkType = networkType;
		return super.intercept(chain);
	}

	@Override
	public final Context getContext() {
		return context;
	}

	/**
	 * 获取本地连接所在网卡的名称
	 * 
	 * @return 网卡名称字符串
	 */
	public final String getLocalIp() {
		return localIp;
	}

	/**
	 * 获取网络类型
	 * 
	 * @return 网络类型整数值
	 */
	public final int getNetworkType() {
		return networkType;
	}

}
