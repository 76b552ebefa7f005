/*
 * Declares an empty report model class with no fields or methods.
 */
package jalsania.webservice._old_services.models.reports;

public class DailyDriverActivitySummary {
}
