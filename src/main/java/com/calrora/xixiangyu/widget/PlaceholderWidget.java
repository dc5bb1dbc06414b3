/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calrora.xixiangyu.widget;

class PlaceholderWidget {
}
