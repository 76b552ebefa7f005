/*
 * Shared report constants: numeric report types, Intent extra keys and a request code, inherited
 * by the fleet and entity report interfaces.
 */
package jalsania.webservice._old_services.reports;

public interface CommonReportInfo {
    /**
     * Report types run from 0 to 4 without gaps.
     */
    public static final int REPORT_TYPE_MILES = 0;
    public static final int REPORT_TYPE_SAFETY = 1;
    public static final int REPORT_TYPE_STOPS = 2;
    public static final int REPORT_TYPE_IDLING = 3;
    public static final int REPORT_TYPE_USAGE_HOURS = 4;
    public static final String KEY_DOWNLOAD_ERROR = "DownloadError";

    public static final String EXTRA_REPORT_TYPE =
            "jalsania.webservice._old_services.reports.CommonReportInfo.ReportType";

    public static final String EXTRA_REPORT_TYPE_String =
            "jalsania.webservice._old_services.reports.CommonReportInfo.ReportType.String";

    public static final int SYNC_SPINNER_POSITION_REQUEST_CODE = 42;
}
