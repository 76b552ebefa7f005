/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package jalsania.webservice._old_services.util;

public class Properties {
}
