/*
 * Lifecycle-aware view model for the videos tab, currently holding no state.
 */
package jalsania.activities.logged_in_tabs.videos;

import androidx.lifecycle.ViewModel;

class VideosViewModel extends ViewModel {
}
