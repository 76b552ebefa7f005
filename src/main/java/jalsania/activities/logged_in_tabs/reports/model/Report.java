/*
 * Pairs a report type with its overview data, its expanded data and a theme colour. The
 * constructor fills the overview's unit label and title from the type. The UI flips the expanded
 * flag with toggleExpanded.
 */
package jalsania.activities.logged_in_tabs.reports.model;

public class Report {

    public enum ReportType {
        Miles,
        Safety,
        Stops,
        Idling,
        Usage_Hours
    }

    public ReportType type;
    public Boolean isExpanded = false;

    public OverviewInfo overview;
    public ExpandedInfo expandedInfo;

    public int themeColor;


    /**
     * Writes into the overview it is given, so overview must not be null and is changed in place.
     * For example, Idling sets the unit label to Alerts and the title to Idling.
     */
    public Report(ReportType type, OverviewInfo overview, ExpandedInfo expandedInfo, int themeColor) {
        this.type = type;
        this.overview = overview;
        this.expandedInfo = expandedInfo;
        this.themeColor = themeColor;


        switch (this.type) {
            case Miles:
                overview.unitTypeName = "Miles";
                overview.reportTitle = "Miles";
                break;
            case Stops:
                overview.unitTypeName = "Stops";
                overview.reportTitle = "Stops";
                break;
            case Idling:
                overview.unitTypeName = "Alerts";
                overview.reportTitle = "Idling";
                break;
            case Safety:
                overview.unitTypeName = "Grade";
                overview.reportTitle = "Safety";
                break;
            case Usage_Hours:
                overview.unitTypeName = "Hours";
                overview.reportTitle = "Usage Hours";
                break;
        }

    }

    public void toggleExpanded() {
        isExpanded = !isExpanded;
    }


}
