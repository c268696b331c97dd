package renvolix;

/** 响应处理器基类 */
public abstract class ResponseHandler2<T> implements ResponseParser<T> {

	/** API请求对象/ */
	private ApiRequest source;

	/** 设置关联的API请求/ */
	@Override
	public final void setSource(ApiRequest source) {
		this.source = source;
		this.onReady(source.getDeviceId());
	}

	/** 处理就绪状态/ */
	protected void onReady(String key) {}

	/** 获取关联的API请求/ */
	public final ApiRequest getSource() {
		return this.source;
	}

}
