/*
 * Shows a list of filter rows, each displaying its filter's title and the title of the item
 * currently selected for it, and passes a tapped row to the fragment's interaction listener. The
 * row list is kept by reference, not copied. The section adapter creates one of these for each
 * section it binds.
 */
package jalsania.activities.global_filter;

import jalsania.activities.global_filter.view_model.GlobalFilterRow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class GlobalFilterRowRecyclerViewAdapter extends RecyclerView.Adapter<GlobalFilterRowRecyclerViewAdapter.ViewHolder> {

    private final List<GlobalFilterRow> mRows;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private final GlobalFilterFragment.OnListFragmentInteractionListener mListener;

    public GlobalFilterRowRecyclerViewAdapter(List<GlobalFilterRow> items, GlobalFilterFragment.OnListFragmentInteractionListener listener) {
        mRows = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_new_global_filter_row_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound row, so the click lambda reads holder.mRow when the tap
        // happens and reports whichever row this recycled holder shows at that moment.
        holder.mRow = mRows.get(position);
        holder.mRowTitleView.setText(holder.mRow.globalFilter.getTitle());
        holder.mRowSelectedItemTextView.setText(holder.mRow.globalFilter.getCurrentlySelectedItemTitle());

        holder.mRowView.setOnClickListener(v -> {
            if (null != mListener) {
                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                mListener.onListFragmentInteraction(holder.mRow);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Holds the row's views, found once when the view is inflated, together with the row most
     * recently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        GlobalFilterRow mRow;
        View mRowView;
        final TextView mRowTitleView;
        final TextView mRowSelectedItemTextView;

        public ViewHolder(View view) {
            super(view);
            mRowView = view;
            mRowTitleView = (TextView) view.findViewById(R.id.global_row_title);
            mRowSelectedItemTextView = (TextView) view.findViewById(R.id.global_selected_value_title);

        }

        @Override
        public String toString() {
            // Dereferences mRow, which is only set once onBindViewHolder has run, so calling this
            // before the first bind fails.
            return super.toString() + " '" + mRow.globalFilter.getTitle() + "'";
        }
    }
}
