package com.melvetra.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tags a method, readable at runtime, with header, footer and template strings plus an isList
 * flag. These default to empty strings and false when left out.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
public @interface Monitor
{
    String header() default "";

    String footer() default "";

    String template() default "";

    boolean isList() default false;
}
