/*
 * Room entity for a report keyed by a Long id, with a type string and lists of driver and group
 * activity summaries, several nested as lists of lists, each in its own named column.
 */
package jalsania.database.entities.reports;

import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.models.reports.AggregatedGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.DailyGroupActivitySummary;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/**
 * No tableName is given, so Room names the table after the class.
 */
@Entity
public class Report implements Serializable
{
	@PrimaryKey
	private Long id;

	@ColumnInfo(name = "type")
	private String type;

	@ColumnInfo(name = "total_by_driver")
	private List<List<AggregatedDriverActivitySummary>> totalsByDriver;

	@ColumnInfo(name = "total_by_group")
	private List<AggregatedGroupActivitySummary> totalsByGroup;

	@ColumnInfo(name = "total_by_app_driver")
	private List<List<AggregatedDriverActivitySummary>> totalByAppDrivers;

	@ColumnInfo(name = "daily_by_group")
	private List<List<DailyGroupActivitySummary>> dailyByGroup;
}
