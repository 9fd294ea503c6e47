/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenveto.util;

class EmptyPlaceholder {
}
