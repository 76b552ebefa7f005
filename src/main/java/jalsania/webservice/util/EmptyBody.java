/*
 * Holds a single shared instance, empty, of a class with no fields or methods.
 */
package jalsania.webservice.util;

public class EmptyBody {
    public static final EmptyBody empty = new EmptyBody();
}
