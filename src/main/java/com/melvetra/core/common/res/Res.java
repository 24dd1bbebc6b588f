/*
 * Declares an empty public class with no fields, constructors beyond the default, or methods.
 */
package com.melvetra.core.common.res;

public class Res {
}
