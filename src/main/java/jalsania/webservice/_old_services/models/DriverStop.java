package jalsania.webservice._old_services.models;

/**
 * A stop in a driver's history (util/DriverHistory keeps a list of them; nothing reads one yet).
 */
public class DriverStop {
}
