/*
 * Marks a type, at runtime, with its version, last release date and author as strings. Each value
 * defaults to empty, and subclasses inherit the mark.
 */
package com.melvetra.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MTSafePlugin
{
    String ver() default "";

    String lastReleaseDate() default "";

    String author() default "";
}
