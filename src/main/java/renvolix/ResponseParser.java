package renvolix;

import okhttp3.Response;

import org.galsatia.ApiResult;

/** 响应解析器接口/ */
public interface ResponseParser<T> {

	/** 设置关联的API请求/ */
	void setSource(ApiRequest source);

	/** 解析HTTP响应/ */
	ApiResult<T> parse(Response response);

}
