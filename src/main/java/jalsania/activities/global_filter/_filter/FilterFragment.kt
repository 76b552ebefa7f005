/*
 * Shows a filter screen: a toolbar titled with the filter name, a divided list of options and an
 * "all" checkbox, and reports the chosen options back when the user leaves. Constructor values are
 * copied into a FilterViewModel on first creation, and the view is built from the ViewModel's
 * copy. The adapter receives the ViewModel's selected list, and it is given a listener that drives
 * the "all" checkbox. Leaving through toolbar navigation or the back button passes
 * adapter.selectedOptions to the callback, then pops the back stack.
 */
package jalsania.activities.global_filter._filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

class FilterFragment(
    private val filterTitle: String = "",
    private val selectedOptions: MutableList<FilterOption> = mutableListOf(),
    private val allOptions: List<FilterOption> = listOf(),
    private val callback: ((List<FilterOption>) -> Unit)? = null
) : Fragment() {

    private lateinit var filterViewModel: FilterViewModel

    companion object {
        @JvmStatic
        fun newInstance(filterTitle: String, selectedOptions: List<FilterOption>, allOptions: List<FilterOption>, callback: ((List<FilterOption>) -> Unit)? = null) =
            FilterFragment(filterTitle, selectedOptions.toMutableList(), allOptions, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterViewModel = ViewModelProviders.of(this).get(FilterViewModel::class.java)

        // Copies constructor values only on first creation. On recreation the ViewModel already
        // holds the earlier values, so they are not overwritten.
        if (savedInstanceState == null) {
            filterViewModel.filterTitle = filterTitle
            filterViewModel.allOptions = allOptions
            filterViewModel.selectedOptions = selectedOptions
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_filter, container, false)

        val allCheckbox = root.findViewById<CheckBox>(R.id.all_checkbox)

        val currentValue = filterViewModel.selectedOptions
        val options = filterViewModel.allOptions

        // The adapter calls this listener. A true status ticks "all" and disables it, so the user
        // cannot untick it directly while every option is selected.
        val allCheckBoxListener = { status: Boolean ->
            allCheckbox.isChecked = status
            allCheckbox.isEnabled = !status
        }

        val adapter = FilterAdapter(currentValue, options, allCheckBoxListener)
        val recyclerView = root.findViewById<RecyclerView>(R.id.filter_options_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }

        // Compares only the list sizes. For example, 3 of 3 options selected starts the box
        // checked.
        allCheckbox.isChecked = filterViewModel.allOptions.size == filterViewModel.selectedOptions.size
        // Unticking "all" only re-enables the box. It does not clear any selections.
        allCheckbox.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                adapter.selectAll()
            }

            allCheckbox.isEnabled = !checked
        }

        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = filterViewModel.filterTitle
        toolbar.setNavigationOnClickListener {
            callback?.invoke(adapter.selectedOptions)
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed. The
        // local name shadows the constructor callback, which is why this@FilterFragment is used.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@FilterFragment.callback?.invoke(adapter.selectedOptions)
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        return root
    }
}
