/*
 * Selects the base URL UnauthorizedServiceGenerator uses; CUSTOM takes an address supplied by the
 * caller.
 */
package jalsania.webservice.unauthorized.authenticate;

public enum ServerMode {
    CUSTOM,
    DEMO,
    STAGING,
    PRODUCTION
}
