/*
 * Runtime-retained field annotation carrying only a description, which can be read by reflection.
 */
package com.melvetra.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field shown as a read-only management attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ManagedAttribute
{
    String description() default "";
}
