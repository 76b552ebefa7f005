/*
 * Plain public fields for one popup record: id, title, body, button text, target URL, brand
 * filters, start and end values as Long, and a status code.
 */
package jalsania.activities.logged_in_tabs.map.MOTD.model;

public class MOTDdata {
    public Long    popupMessageId;
    public String  title;
    public String  body;
    public String  buttonText;
    public String  targetUrl;
    public AppliedFilters appliedFilters;
    public Long    startDate;
    public Long    endDate;
    public String  statusCode;
}
