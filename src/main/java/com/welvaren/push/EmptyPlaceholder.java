/*
 * Declares a package-private class with no fields or methods.
 */
package com.welvaren.push;

class EmptyPlaceholder {
}
