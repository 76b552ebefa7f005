/*
 * Declares a listener interface that has no methods.
 */
package jalsania.activities.global_filter;

public interface GlobalFilterRowSelectionListener {
}
