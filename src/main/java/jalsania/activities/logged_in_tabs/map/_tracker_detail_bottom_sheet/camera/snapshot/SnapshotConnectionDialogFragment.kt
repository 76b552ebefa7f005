package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import com.evneza.databinding.SnapshotProgressDialogFragmentBinding

/**
 * Shown while the app connects to the tracker's dash camera for a snapshot; the tracker detail sheet dismisses it
 * when the connection is made or times out. Cancel drops the connection.
 */
class SnapshotConnectionDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so cancel acts on the same view model the host uses.
     */
    private val snapshotLiveViewModel: SnapshotLiveViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SnapshotProgressDialogFragmentBinding.inflate(inflater, container, false)

        binding.title.text = "Connecting to camera..."
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.cancelButton.text = "Cancel"
        // Only this button calls disconnectCamera; any other way of closing this dialog leaves the
        // connection alone.
        binding.cancelButton.setOnClickListener {
            snapshotLiveViewModel.disconnectCamera()
            dismiss()
        }

        return binding.root
    }

    companion object {
        fun newInstance(): SnapshotConnectionDialogFragment {
            return SnapshotConnectionDialogFragment()
        }
    }
}
