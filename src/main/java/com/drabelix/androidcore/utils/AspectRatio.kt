/*
 * Holds an integer width and height pair as a value type with data-class equality.
 */
package com.drabelix.androidcore.utils

data class AspectRatio(val width: Int, val height: Int)
