/*
 * Defines how an ApiCall is turned into the value a service method returns, and how factories are
 * asked for such an adapter by return type. A factory returns null for types it does not handle.
 * The static helpers give subclasses the raw class of a type and the upper bound of one of its
 * type arguments.
 */
package renvolix;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

/**
 * 把ApiCall适配为其它返回类型，定义了适配后的返回值类型和真实的数据类型
 */

public interface CallAdapter<R, T> {
    /**
     * 返回值类型比如Call<Repo>中的Repo
     */
    Type responseType();

    /**
     * 将ApiCall转换为另一种类型
     *
     * @param call
     * @return
     */
    T adapt(ApiCall<R> call);

    abstract class CallAdapterFactory {
        /**
         * 返回用于{@code returnType}的CallAdapter，不支持时返回null
         */
        @Nullable
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, RetrofitClient retrofit);

        protected static Type parameterUpperBound(int index, ParameterizedType type) {
            return HttpUtils.getParameterUpperBound(index, type); //取得type第index个泛型参数的类型
        }

        protected static Class<?> rawType(Type type) {
            return HttpUtils.getRawType(type);
        }
    }
}
