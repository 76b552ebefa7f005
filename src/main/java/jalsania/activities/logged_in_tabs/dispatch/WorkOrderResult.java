/*
 * Holds all work orders plus the subset whose person id equals the given id, built once in the
 * constructor.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderResult {
    public List<GetWorkOrderData> allJobs;
    public List<GetWorkOrderData> myJobs = new ArrayList<>();

    public WorkOrderResult(Long myPersonId , List<GetWorkOrderData> allJobs ) {
        this.allJobs = allJobs;
        for ( GetWorkOrderData job : allJobs ) {
            // Jobs with a null person id never enter myJobs. With id 7 and jobs carrying 7, null
            // and 3, only the first is kept.
            if (job.getPersonId() != null && myPersonId.equals(job.getPersonId())) {
                this.myJobs.add(job);
            }
        }
    }
}
