/*
 * Acts as a Retrofit converter that answers for NoBodyResponseEntity itself and defers every other
 * type to the converters registered after it, through nextResponseBodyConverter. The delegate is
 * wrapped so that an empty body becomes null.
 */
package com.mivonia.JTClient.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 空返回体不交给 Gson 解析：NoBodyResponseEntity 直接生成，其它类型返回 null
 */
public class NobodyConverterFactory extends Converter.Factory {

    public static NobodyConverterFactory create() {
        return new NobodyConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == NoBodyResponseEntity.class) {
            // The body is never read for this type; an empty instance is produced whatever
            // arrives.
            return body -> new NoBodyResponseEntity();
        }
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // contentLength 0 means an empty body, so the delegate never tries to parse it; an unknown
        // length of -1 still goes to the delegate.
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
