package renvolix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protobuf field annotation that the encoders' field descriptors carry (ProtobufTag is its
 * instance): the field's tag and how an integer field is encoded.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientMetrics {
    int tag();

    Encoding intEncoding() default Encoding.DEFAULT;
}
