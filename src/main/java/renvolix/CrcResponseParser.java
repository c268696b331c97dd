package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okhttp3.Response;
import okio.BufferedSource;

import org.galsatia.ApiResult;

/**
 * CRC响应解析器
 * 
 * 用于解析带CRC校验的HTTP响应数据，包括数据完整性校验、解码等功能。
 * 支持数据包头验证、CRC32校验、数据解码等。
 * 
 * @param <T> 解析后的数据类型
 */
public abstract class CrcResponseParser<T> extends ResponseHandler2<T> {

	/**
	 * 应用上下文
	 */
	private Context context;
	/**
	 * 数据密钥
	 */
	private String key;

	/**
	 * 构造方法
	 * 
	 * @param context 应用上下文
	 */
	public CrcResponseParser(Context context) {
		this.context = context;
	}

	/**
	 * 解析数据字节数组
	 * 
	 * 对响应数据进行解码处理，返回解析结果。
	 * 
	 * @param bs 响应数据
	 * @return 解析结果ApiResult
	 */
	private ApiResult<T> parseBytes(byte[] bs) {
		DecodingInputStream src = new DecodingInputStream(new ByteArrayInputStream(bs), ((InterceptorBase) this.getSource()).getKey());
		ApiResult<T> result;
		try {
			T t = this.decode(ByteBuffer.wrap(StreamUtils.readAll(src)));
			if (t != null)
				result = new ApiResult<T>(t);
			else
				result = new ApiResult<T>(-3);
		} catch (Exception e) {
			result = new ApiResult<T>(-3, 200, e);
		} finally {
			try {
				src.close();
			} catch (IOException ignore) {}
		}
		return result;
	}

	/**
	 * 解析HTTP响应
	 * 
	 * 读取响应头，根据数据类型提取数据，进行CRC校验和解码。
	 * 
	 * @param response HTTP响应
	 * @return 解析结果ApiResult
	 */
	private ApiResult<T> parseResponse(Response response) {
		ApiResult<T> result = new ApiResult<T>(-3, response.code());
		BufferedSource src = response.body().source();
		try {
			this.readHeader(src);
			byte type = src.readByte();
			InterceptorBase knife = (InterceptorBase) this.getSource();
			if (type == knife.getType()) {
				int size = src.readInt();
				long crc = src.readInt() & 0xffffffffL;
				if (size < 0) {
					throw new IOException();
				}
				byte[] bs = src.readByteArray(size);
				int speed = (int) ((long) (9 + size) * 1.0f / Math.max((long) (System.currentTimeMillis() - response.sentRequestAtMillis()), 1L));
				ReportPrefs.saveInt(knife.getContext(), knife.getUrl().toString(), speed);
				CRC32 crc32 = new CRC32();
				crc32.update(bs);
				if ((int) crc32.getValue() == (int) crc) {
					result = this.parseBytes(bs);
					result.httpCode = response.code();
				}
			}
		} catch (Exception ignore) {
		} finally {
			if ((System.currentTimeMillis() - AppContext2.getStartTime()) > 1000L * 20) {
				if (src != null) {
					try {
						src.close();
					} catch (IOException e) {}
				}
			}
		}
		return result;
	}

	/** 解析HTTP响应/ */
	@Override
	public final ApiResult<T> parse(Response response) {
		if (response.isSuccessful()) {
			return this.parseResponse(response);
		} else
			return new ApiResult<T>(-2, response.code());
	}

	/** 就绪状态处理/ */
	@Override
	protected void onReady(String key) {
		this.key = (StringDecoder.decode("") + key);
	}

	/**
	 * 读取数据头方法
	 * 
	 * 子类可重写此方法读取数据包头部信息，默认实现不读取任何数据。
	 * 
	 * @param src BufferedSource对象
	 * @throws IOException IO异常
	 */
	protected void readHeader(BufferedSource src) throws IOException {}

	/**
	 * 解码方法
	 * 
	 * 子类需要实现此方法，将字节缓冲区解码为目标数据类型。
	 * 
	 * @param buffer 字节缓冲区
	 * @return 解码后的数据对象
	 */
	protected abstract T decode(ByteBuffer buffer);

	/**
	 * 获取上下文
	 * 
	 * @return 应用上下文
	 */
	protected final Context getContext() {
		return this.context;
	}

}
