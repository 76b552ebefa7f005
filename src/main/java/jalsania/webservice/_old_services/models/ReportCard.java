package jalsania.webservice._old_services.models;

import jalsania.webservice._old_services.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A driver's report card for one month (data.reportCard of reports/getReportCard).
 */
public class ReportCard {

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAILY_TOTALS = "dailyTotals";

    private int year;
    private int month;
    private ArrayList<ReportCardDailyTotals> dailyTotals = new ArrayList<>();

    public static ReportCard fromJson(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException("No report card in the response");
        }
        ReportCard reportCard = new ReportCard();

        reportCard.year = json.optInt(KEY_YEAR);
        reportCard.month = json.optInt(KEY_MONTH);
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_DAILY_TOTALS), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject dailyTotalsJson) {
                reportCard.dailyTotals.add(ReportCardDailyTotals.fromJson(dailyTotalsJson));
            }
        });

        return reportCard;
    }

    public int getYear() {
        return year;
    }

    /**
     * The month of the report card, 1-based (1 = January).
     */
    public int getMonth() {
        return month;
    }

    public ArrayList<ReportCardDailyTotals> getDailyTotals() {
        return dailyTotals;
    }

    public void setDailyTotals(ArrayList<ReportCardDailyTotals> dailyTotals) {
        this.dailyTotals = dailyTotals;
    }
}
