package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.provider.Settings;

import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.CRC32;

public class DeviceUtils2 {

	public static int putString(FlatBufferBuilder protoBuilder, String str) {
		return str == null ? 0 : protoBuilder.createString(str);
	}

	public static TypedPayload readCachedFile(Context context, String filename, byte type) {
	    try (InputStream input = context.openFileInput(filename);) {
			if (input == null) {
			    return null;
			}
			byte fileType = (byte) input.read();

			if (type < fileType) {
			    try (ByteArrayOutputStream output = new ByteArrayOutputStream();) {
					byte[] buffer = new byte[1024];
					int len;
					while ((len = input.read(buffer)) >= 0) {
					    output.write(buffer, 0, len);
					}
					return new TypedPayload(fileType, output.toByteArray());
			    }
			}
	    } catch (IOException ignore) {
	    }
	    return null;
	}

	public static String getSecureSetting(Context context) {
	    try {
			return Settings.Secure.getString(context.getContentResolver(), new String(new byte[]{}, Charset.defaultCharset()));
	    } catch (Exception e) {
			return null;
	    }
	}

	/**
	 * 在URL后拼接包名的CRC值与应用版本号
	 *
	 * <p>根据URL中'?'的位置选择不同的格式
	 *
	 * @return 拼接后的字符串
	 * @param   input 输入参数 URL
	 * @param   app   应用信息
	 */
	public static String buildSignature(Context app, String input) {
		String pkg = app.getPackageName();
		int ver = PermissionChecker2.getVersion(app);
		CRC32 ca = new CRC32();
		ca.update(pkg.getBytes());
		int idx = input.indexOf('?');
		if (idx == input.length() - 1) {
		    return String.format(Locale.US, StringDecoder.decode(""), input, ca.getValue(), ver);
		} else {
		    if (idx > 0) {
			return String.format(Locale.US, StringDecoder.decode(""), input, ca.getValue(), ver);
		    } else {
			return String.format(Locale.US, StringDecoder.decode(""), input, ca.getValue(), ver);
		    }
		}
	}

	/**
	 * 获取与本地地址对应的网卡名称
	 *
	 * @param localAddress 本地地址
	 *
	 * @return 网卡名称，找不到时为null
	 */
	public static String findInterfaceName(InetAddress localAddress) {
	    try {
			for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements(); ) {
				NetworkInterface networkInterface = interfaces.nextElement();
				for (Enumeration<InetAddress> addressEnumeration = networkInterface.getInetAddresses(); addressEnumeration.hasMoreElements(); ) {
					InetAddress address = addressEnumeration.nextElement();
					if (localAddress.equals(address)) {
					    return networkInterface.getDisplayName();
					}
				}
			}
	    } catch (Exception e) {
	    }
	    return null;
	}

	/**
	 * 构建数据
	 *
	 * @param obj 构建器
	 *
	 * @return 编码
	 */
	public static byte[] toByteArray(FlatBufferBuilder obj) {
		ByteBuffer buffer = obj.dataBuffer();
		byte[] bytes = buffer.array();
		int start = buffer.position();
		int length = obj.offset();
		byte[] data = new byte[length];
		System.arraycopy(bytes, start, data, 0, length);
		return data;
	}

	/**
	 * 构建数据
	 *
	 * @param params 上报参数
	 *
	 * @return 有效载荷
	 */
	public static byte[] buildPayload(DeviceReportParams params) {
		params.getContext();
		FlatBufferBuilder builder = new FlatBufferBuilder(0);
		int networkOperator = 0;
		int simOperator = 0;
	    String networkOperatorStr = CarrierInfo.getNetworkOperator();
	    String simOperatorStr = CarrierInfo.getSimOperator();
	    networkOperator = DeviceUtils2.putString(builder, networkOperatorStr);
	    simOperator = DeviceUtils2.putString(builder, simOperatorStr);
		int data = ReportEncoder.encode(builder, 0,0, networkOperator, simOperator);
		builder.finish(data);
		ByteBuffer buffer = builder.dataBuffer();
		int length = builder.offset();
		byte[] payload = new byte[length];
		System.arraycopy(buffer.array(), buffer.position(), payload, 0, length);
		return payload;
	}
}
