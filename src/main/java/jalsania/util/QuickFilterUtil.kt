/*
 * Recolors a quick-filter button for one of two states. When the all-values option is chosen, the
 * background view is left unselected and the text and icon take the foreground color. Otherwise
 * the background view is marked selected and the text and icon turn white.
 */
package jalsania.util

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evneza.R

class QuickFilterUtil {

    companion object {

        fun colorQuickFilter(context: Context,
                             isAllSelected: Boolean,
                             buttonBackgroundView: FrameLayout?,
                             filterIcon: ImageView?,
                             selectedValueTextView: TextView?,
                             filterTitleView: TextView?) {

            val bgColor = ContextCompat.getColor(context, R.color.white)
            val fgColor = ContextCompat.getColor(context, R.color.quick_filter_foreground_color)

            // Every view parameter is nullable but dereferenced with !!, so callers must pass all
            // four views or a NullPointerException is thrown.
            buttonBackgroundView!!.isSelected = !isAllSelected

            if (isAllSelected) {
                selectedValueTextView!!.setTextColor(fgColor)
                filterTitleView!!.setTextColor(fgColor)

                filterIcon!!.setColorFilter(fgColor)
            } else {
                selectedValueTextView!!.setTextColor(bgColor)
                filterTitleView!!.setTextColor(bgColor)

                filterIcon!!.setColorFilter(bgColor)
            }
        }
    }
}
