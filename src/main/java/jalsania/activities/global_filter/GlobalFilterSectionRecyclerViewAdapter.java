/*
 * Shows filter sections as a vertical list in which each item is a titled section holding its own
 * nested list of rows. Every bind gives the nested RecyclerView a new layout manager and a new
 * GlobalFilterRowRecyclerViewAdapter over that section's rows. The same listener is passed into
 * each of those adapters, so a tap on a row in any section reaches one listener. A divider is
 * hidden for sections marked as blank cells.
 */
package jalsania.activities.global_filter;

import jalsania.activities.global_filter.view_model.GlobalFilterSection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;

public class GlobalFilterSectionRecyclerViewAdapter extends RecyclerView.Adapter<GlobalFilterSectionRecyclerViewAdapter.ViewHolder> {
    private final GlobalFilterFragment.OnListFragmentInteractionListener mListener;
    /**
     * Held by reference; positions in this list map directly to adapter positions.
     */
    private final ArrayList<GlobalFilterSection> sections;
    private final Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        GlobalFilterSection mSection;
        final TextView mSectionTitleView;
        final RecyclerView mGlobalSectionRowList;
        View mSectionDivider;

        public ViewHolder(View view) {
            super(view);
            mSectionTitleView = (TextView) view.findViewById(R.id.global_section_title);
            mGlobalSectionRowList = (RecyclerView) view.findViewById(R.id.global_section_row_list);
            mSectionDivider = view.findViewById(R.id.section_divider);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mSection.title + "'";
        }
    }

    public GlobalFilterSectionRecyclerViewAdapter(Context context, ArrayList<GlobalFilterSection> sections, GlobalFilterFragment.OnListFragmentInteractionListener listener) {
        mListener = listener;
        mContext = context;
        this.sections = sections;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_new_global_filter_section_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mSection = sections.get(position);
        holder.mSectionTitleView.setText(holder.mSection.title);

        // The layout manager and adapter are replaced on every bind, so a reused holder lays out
        // its nested list again from the new section's rows rather than keeping the previous
        // section's state.
        holder.mGlobalSectionRowList.setLayoutManager(new LinearLayoutManager(mContext));
        GlobalFilterRowRecyclerViewAdapter adapter = new GlobalFilterRowRecyclerViewAdapter(
                holder.mSection.rows,
                mListener
        );
        holder.mGlobalSectionRowList.setAdapter(adapter);
        // Item decorations stay on a recycled holder across binds, so the divider is added only on
        // the first bind; without this check each rebind would stack one more divider.
        if (holder.mGlobalSectionRowList.getItemDecorationCount() == 0) {
            holder.mGlobalSectionRowList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        // INVISIBLE rather than GONE keeps the divider's space in the layout, so a blank cell
        // takes up the same room as a divider that is shown.
        if (holder.mSection.isBlankCell) {
            holder.mSectionDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.mSectionDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
