/*
 * Holds only a three-value enum classifying a temperature as hot, cold or normal.
 */
package jalsania.database.entities.trackers;

public class TemperatureConditionUtil
{
    public enum TemperatureCondition { Hot, Cold, Normal }
}
