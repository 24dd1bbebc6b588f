/*
 * Runtime-retained class annotation that BaseFilter reads for a plugin's name and description.
 * Because it is inherited, a subclass, including a generated proxy subclass, reports the same
 * values.
 */
package com.melvetra.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a managed class: its description and the JMX object name; inherited, so a proxy subclass
 * still carries it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MBean
{
    String description() default "";

    String objectName() default "";
}
