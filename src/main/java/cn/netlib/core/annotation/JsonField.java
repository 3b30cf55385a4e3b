/*
 * Declares the runtime field annotation that ReflectionDumper reads to choose which bean fields it
 * writes and reads, and the JSON key for each.
 */
package cn.netlib.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that is written to and read from JSON under the key given by name (or value).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {

	String name() default "";

	String value() default "";
}
