package com.drabelix.sinclairapi.converter.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a service call whose bodies are JSON, read and written with Gson. Retained at runtime so
 * QualifiedTypeConverterFactory can find it among the call's annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Json {
}
