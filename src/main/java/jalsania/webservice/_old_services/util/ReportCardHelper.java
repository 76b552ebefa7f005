/*
 * Maps report-card grades and counts to color values. Each method picks a color resource id, then
 * resolves it through the given Context's resources, so a non-null Context is required.
 */
package jalsania.webservice._old_services.util;

import android.content.Context;

import com.evneza.R;

public class ReportCardHelper {

    private static final String GRADE_A = "A";
    private static final String GRADE_B = "B";
    private static final String GRADE_C = "C";
    private static final String GRADE_D = "D";
    private static final String GRADE_F = "F";

    /**
     * Any grade other than the five exact uppercase letters, including null or "a", falls back to
     * the quick-filter foreground color; equals is called on the constant, so a null grade does
     * not throw.
     */
    public static int getGradeColor(Context context, String grade) {
        int colorRID = R.color.quick_filter_foreground_color;
        if (GRADE_A.equals(grade)) {
            colorRID = R.color.report_card_color_A;
        } else if (GRADE_B.equals(grade)) {
            colorRID = R.color.report_card_color_B;
        } else if (GRADE_C.equals(grade)) {
            colorRID = R.color.report_card_color_C;
        } else if (GRADE_D.equals(grade)) {
            colorRID = R.color.report_card_color_D;
        } else if (GRADE_F.equals(grade)) {
            colorRID = R.color.report_card_color_F;
        }
        return context.getResources().getColor(colorRID, null);
    }

    /**
     * Zero maps to the A color and any positive count to the F color; negative counts keep the
     * gray default.
     */
    public static int getColorWherePositiveCountDenotesBadValue(Context context, int count) {
        int colorID = R.color.report_card_gray;
        if (count == 0) {
            colorID = R.color.report_card_color_A;
        } else if (count > 0) {
            colorID = R.color.report_card_color_F;
        }
        return context.getResources().getColor(colorID, null );
    }
}
