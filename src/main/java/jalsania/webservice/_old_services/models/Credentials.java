package jalsania.webservice._old_services.models;

/**
 * Only the parameter type of the RestClient.postJson(Context, String, Credentials, JSONObject) overload, which
 * ignores it (its callers pass null): the Bearer token of UserCredentialRepo authorizes every request.
 */
public class Credentials {
}
