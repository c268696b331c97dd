package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.galsatia.HeaderUtils;
import org.galsatia.HttpExecutor;
import org.galsatia.RequestConfig;

/**
 * URL请求基类
 * 
 * 提供URL请求的基础实现，处理请求头添加、URL验证、配置管理等功能。
 * 子类需要实现buildUrl()方法来构建具体的请求URL。
 */
public abstract class UrlRequestBase implements ApiRequest {

	/**
	 * URL字符串缓存
	 */
	private String url;
	/**
	 * 请求配置对象
	 */
	private RequestConfig config;
	/**
	 * 请求启动状态标志
	 */
	private boolean started;
	/**
	 * 请求处理器引用
	 */
	private HttpExecutor handler;

	/** 准备请求，按标志位添加请求头 */
	@Override
	public void prepare(Context context, Request.Builder builder) {
		this.started = true;
		if (((this.getFlags() >> 0) & 1) == 1) {
			HeaderUtils.addHeaders(context, builder);
		}
		this.onPrepare(builder);
	}

	/**
	 * 准备请求，添加额外的请求头
	 * 
	 * @param builder 请求构建器
	 */
	@Deprecated
	public void onPrepare(Request.Builder builder) {
	}

	/**
	 * 设置请求处理器
	 * 
	 * @param handler 请求处理器
	 */
	@Override
	public void setHandler(HttpExecutor handler) {
		this.handler = handler;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		try {
			return chain.proceed(chain.request());
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * 创建请求配置
	 * 
	 * @return 请求配置对象
	 */
	protected RequestConfig createConfig() {
		return RequestConfig.DEFAULT;
	}

	/**
	 * 构建请求URL
	 * 
	 * @return URL字符串
	 * @throws IOException 构建URL失败时抛出
	 */
	protected abstract String buildUrl() throws IOException;

	/** 处理响应结果 */
	@Override
	public void onResponse() throws IOException {
	}

	@Override
	public final HttpUrl getUrl() throws IOException {
		if (TextUtils.isEmpty(this.url)) {
			this.url = this.buildUrl();
		}
		if (TextUtils.isEmpty(this.url)) {
			throw new IllegalStateException(StringDecoder.decode(""));
		}
		HttpUrl httpUrl = HttpUrl.parse(this.url);
		if (httpUrl == null)
			throw new IOException((StringDecoder.decode("") + this.url));
		return httpUrl;
	}

	/** 停止请求 */
	@Override
	public final void stop() {
		this.started = false;
	}

	/** 检查请求是否已启动 */
	@Override
	public final boolean isStarted() {
		return this.started;
	}

	@Override
	public String getTag() {
		return null;
	}

	/**
	 * 获取请求标志位
	 * 
	 * @return 标志位
	 */
	protected long getFlags() {
		return 0L;
	}

	/** 获取请求处理器 */
	protected HttpExecutor getHandler() {
		return handler;
	}

	/** 获取请求配置 */
	public final RequestConfig getConfig() {
		if (this.config == null && (this.config = this.createConfig()) == null) {
			this.config = RequestConfig.DEFAULT;
		}
		return this.config;
	}

}
