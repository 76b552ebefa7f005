/*
 * Holds a titled group of alerts with a millisecond timestamp used to sort groups; addAlert
 * appends in call order and getAlerts returns the internal list itself, so callers can sort or
 * reverse it in place.
 */
package jalsania.activities.logged_in_tabs.alerts;

import jalsania.database.entities.alerts.Alert;

import java.util.ArrayList;
import java.util.List;

public class AlertSection
{
    private String sectionTitle;
    private List<Alert> alerts = new ArrayList<>();
    private Long sectionDateMilliseconds;

    AlertSection(String sectionTitle, Long sectionDateMilliseconds)
    {
        this.sectionTitle = sectionTitle;
        this.sectionDateMilliseconds = sectionDateMilliseconds;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public Long getSectionDateMilliseconds() { return sectionDateMilliseconds; }

    public List<Alert> getAlerts() {
        return alerts;
    }

    public void addAlert(Alert alert)
    {
        this.alerts.add(alert);
    }
}
