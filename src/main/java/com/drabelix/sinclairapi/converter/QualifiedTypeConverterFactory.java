/*
 * Acts as a single Retrofit Converter.Factory that routes each call to one of three delegate
 * factories given to its constructor. For every response or request body, factoryFor scans the
 * annotations Retrofit supplies for a Json or Xml qualifier. The chosen delegate's answer,
 * converter or null, is returned unchanged. So when a delegate cannot handle the type and returns
 * null, Retrofit still goes on to try later factories.
 */
package com.drabelix.sinclairapi.converter;

import com.drabelix.sinclairapi.converter.annotations.Json;
import com.drabelix.sinclairapi.converter.annotations.Xml;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Picks the converter of each call by its qualifier: {@link Json} calls go to the JSON factory,
 * {@link Xml} calls to the XML factory, and calls with neither (plain text) to the scalars factory.
 */
public class QualifiedTypeConverterFactory extends Converter.Factory {

    private final Converter.Factory jsonFactory;
    private final Converter.Factory xmlFactory;
    private final Converter.Factory scalarsFactory;

    public QualifiedTypeConverterFactory(Converter.Factory jsonFactory, Converter.Factory xmlFactory,
                                         Converter.Factory scalarsFactory) {
        this.jsonFactory = jsonFactory;
        this.xmlFactory = xmlFactory;
        this.scalarsFactory = scalarsFactory;
    }

    /**
     * Scans in array order and returns at the first qualifier found, so a call carrying both Json
     * and Xml uses whichever comes first. Null means neither is present.
     */
    private Converter.Factory factoryFor(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Json) {
                return jsonFactory;
            }
            if (annotation instanceof Xml) {
                return xmlFactory;
            }
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter.Factory factory = factoryFor(annotations);
        // For responses Retrofit passes the service method's annotations, so the qualifier is read
        // from the method.
        return (factory != null ? factory : scalarsFactory).responseBodyConverter(type, annotations, retrofit);
    }

    /**
     * The qualifier may sit on the body parameter or on the method.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameter annotations are checked first, so a qualifier on the body overrides one on the
        // method. For example, @Xml on the body with @Json on the method converts as XML.
        Converter.Factory factory = factoryFor(parameterAnnotations);
        if (factory == null) {
            factory = factoryFor(methodAnnotations);
        }
        // Both annotation arrays are forwarded unchanged, so the delegate sees the same qualifiers
        // this factory saw.
        return (factory != null ? factory : scalarsFactory)
                .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
