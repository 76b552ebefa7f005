/*
 * Shows a list of cameras as checkbox rows and keeps at most one of them selected. setAllCameras
 * loads the list and preselects the camera whose driver id matches the given tracker id. It also
 * stores that camera separately, so getOldSelectedCamera can still return it after the user
 * changes the choice. Ticking or unticking a row updates selectedCamera and redraws every row,
 * which is how the previously ticked row gets unticked. getSelectedCamera reports the current
 * choice, or null when nothing is ticked.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail;

import jalsania.database.entities.cameras.Camera;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class CamerasListAdapter extends RecyclerView.Adapter<CamerasListAdapter.ViewHolder> {
    private List<Camera> allCameras = new ArrayList<>();
    private Camera selectedCamera = null;
    private Camera initiallyAssignedCamera = null;

    public void setSelectedCamera(Camera camera) {
        this.selectedCamera = camera;
        // notify the adapter of the change so that it can update the UI
        notifyDataSetChanged();
    }

    public void setAllCameras(List<Camera> allCameras, Long trackerId) {
        setInitiallyAssignedCameraForUnassigningLater(allCameras, trackerId);
        this.allCameras = allCameras;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first camera whose driver id equals trackerId, so if there are duplicates the
     * earlier list entry wins. A null trackerId matches nothing and leaves both fields as they
     * were.
     */
    private void setInitiallyAssignedCameraForUnassigningLater(List<Camera> allCameras, Long trackerId) {
        for (Camera c : allCameras) {
            if (trackerId != null && trackerId.equals(c.getDriverId())) {
                initiallyAssignedCamera = c;
                selectedCamera = c;
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.camera = allCameras.get(position);
        holder.itemTextView.setText(holder.camera.getCameraSerialNumber());

        // Set up the checkbox
        holder.checkboxView.setOnCheckedChangeListener(null);
        // Rows are matched by serial number rather than by object identity, so a selected camera
        // object from another list still ticks the same row. The listener was cleared just before
        // this, so setChecked on a recycled view cannot fire the previous row's listener and
        // change the selection.
        holder.checkboxView.setChecked(selectedCamera != null && selectedCamera.getCameraSerialNumber().equals(holder.camera.getCameraSerialNumber()));
        holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unticking the ticked row sets the selection to null. Ticking any row replaces the
            // selection, and the full redraw then unticks the others.
            if (isChecked) {
                // a new camera is selected
                setSelectedCamera(holder.camera);
            } else {
                // the current camera is unselected
                setSelectedCamera(null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return allCameras.size();
    }

    public Camera getSelectedCamera() {
        return selectedCamera;
    }

    public Camera getOldSelectedCamera() {
        return initiallyAssignedCamera;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Camera camera;
        TextView itemTextView;
        CheckBox checkboxView;
        public ViewHolder(View view) {
            super(view);
            itemTextView = view.findViewById(R.id.option_title_text_view);
            checkboxView = view.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
