package renvolix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定注解目标是方法的参数
 */
@Documented//标识生成Javadoc
@Retention(RetentionPolicy.RUNTIME) //注解保留到运行时
@Target(ElementType.PARAMETER) //注解用在方法参数上
public @interface ParameterName {

    String value();

    boolean encoded() default false;
}
