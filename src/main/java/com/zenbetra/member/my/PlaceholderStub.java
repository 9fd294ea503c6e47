/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenbetra.member.my;

class PlaceholderStub {

}
