/*
 * Declares a class with no fields or methods.
 */
package com.ad.myad;

public class NotifiCationAdv {
}
