/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.zenbetra.member;

class Placeholder
{

    Placeholder()
    {
    }
}
