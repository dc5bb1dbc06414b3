/*
 * Declares an empty package-private class that has no fields, methods or behaviour.
 */
package com.calrora.library.util;

class UnusedHelper {
}
