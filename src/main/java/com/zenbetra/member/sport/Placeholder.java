/*
 * Declares an empty package-private class with no members.
 */
package com.zenbetra.member.sport;

class Placeholder {
}
