/*
 * Marker annotation without elements, kept at runtime so reflection can find it.
 */
package com.drabelix.sinclairapi.converter.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Xml {
}
