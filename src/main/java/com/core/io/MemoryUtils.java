/*
 * Declares an empty class with no fields or methods.
 */
package com.core.io;

public class MemoryUtils {

}
