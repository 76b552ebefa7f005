/*
 * One list entry: display name, optional icon drawable resource id, value.
 */
package jalsania.activities.global_filter._filter

abstract class FilterOption {
    abstract var optionName: String
    abstract var optionIcon: Int?
    abstract var optionValue: Any?
}
