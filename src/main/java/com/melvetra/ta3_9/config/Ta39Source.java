/*
 * Declares an empty public class with no members of its own.
 */
package com.melvetra.ta3_9.config;

public class Ta39Source {}
