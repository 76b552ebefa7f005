/*
 * Gson model for a distance-matrix reply: a top-level status and rows, each holding a list of
 * elements with distance, duration and a status.
 */
package jalsania.webservice._old_services.models.DistanceHelper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultDistanceMatrix {


    @SerializedName("rows")
    public List<InfoDistanceMatrix> rows;

    @SerializedName("status")
    public String status;

    /**
     * Non-static inner class, so instances belong to an enclosing ResultDistanceMatrix.
     */
    public class InfoDistanceMatrix {
        @SerializedName("elements")
        public List<DistanceElement> elements;

        public class DistanceElement {
            @SerializedName("distance")
            public ValueItem distance;

            @SerializedName("duration")
            public ValueItem duration;

            /**
             * Per-element status, separate from the top-level status, so one pair can fail while
             * the reply succeeds.
             */
            @SerializedName("status")
            public String status;
        }

        /**
         * Shared by distance and duration: text is the readable form, value the numeric one.
         */
        public class ValueItem {
            @SerializedName("text")
            public String text;

            @SerializedName("value")
            public long value;
        }


    }

}
