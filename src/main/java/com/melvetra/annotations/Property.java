/*
 * Runtime-retained marker for fields and methods. BaseFilter.getAllProperty lists only fields
 * whose writable is true, so the default of false keeps a field out of that list.
 */
package com.melvetra.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A setting (field, or the method that reads it) shown in the console: its description and whether it may be changed.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface Property
{
    String description() default "";

    boolean writable() default false;
}
