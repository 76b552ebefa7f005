/*
 * Full-screen dialog that shows the newest camera snapshot from the activity-scoped
 * SnapshotLiveViewModel. It lets the user switch between the inside and outside camera and share
 * the current image as a PNG. Choosing a camera requests a snapshot, locks the radio buttons and
 * share button, and shows a progress bar. The snapshot observer, or a failed status, unlocks them
 * again. Snapshot data arrives Base64-encoded and is decoded to a Bitmap both for display and for
 * sharing. Tapping the image toggles a controls overlay whose state is kept in controlsVisible and
 * reapplied on resume.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot;

import jalsania.webservice.authorized.camera.owl_snapshot.SnapshotWebServiceHandler;
import jalsania.webservice.authorized.camera.owl_snapshot.model.Snapshot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This shows the most recent snapshot received for a given tracker:
 */
public class SnapshotViewerFragment extends DialogFragment {

    /**
     * Taken from the activity's ViewModelProvider, so the same instance outlives this fragment
     * across configuration changes. It is also shared with anything else in that activity that
     * asks for it.
     */
    private SnapshotLiveViewModel vm;

    // The views in the activity:
  private ConstraintLayout mControlsView;
  private ImageButton backButton;
  private RadioGroup insideOutsideCameraRadioGroup;

  private ImageView snapshotView;

  /**
   * Set to true in each onCreate and flipped only by toggle. onPause shows the controls without
   * changing it, so onResume can restore the user's choice.
   */
  private boolean controlsVisible;

  public static SnapshotViewerFragment newInstance() {
    return new SnapshotViewerFragment();
  }

  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.snapshot_activity, container, false);
      // Scoping the model to the activity is what lets onDestroy skip disconnecting during a
      // rotation. The rebuilt fragment picks up the same connection and snapshot.
      vm = ViewModelProviders.of(requireActivity()).get(SnapshotLiveViewModel.class);

      // Returns the current view to the DialogFragment for rendering:
      return view;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    controlsVisible = true;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ImageButton sharebutton = view.findViewById(R.id.share_button);

    mControlsView = (ConstraintLayout)view.findViewById(R.id.fullscreen_content_controls);
    snapshotView = (ImageView) view.findViewById(R.id.snapshot_image_view);
    // Tapping the image is the only way to hide or reveal the controls overlay.
    snapshotView.setOnClickListener(v -> toggle());

    backButton = (ImageButton) view.findViewById(R.id.back_button);
    // Disconnecting before dismissing also resets the model's snapshot to null. A later viewer
    // therefore does not start from the old image.
    backButton.setOnClickListener((click) -> {
        vm.disconnectCamera();
        dismiss();
    });

    insideOutsideCameraRadioGroup = (RadioGroup) view.findViewById(R.id.inside_or_outside_radio_group);
    final RadioButton insideRadioButton = (RadioButton) view.findViewById(R.id.inside_radio_button);
    final RadioButton outsideRadioButton = (RadioButton) view.findViewById(R.id.outside_radio_button);
    final ProgressBar loadingIndicator = (ProgressBar) view.findViewById(R.id.loading_indicator);
    // RadioGroup calls this only when the checked button changes, so tapping the already-checked
    // camera sends no new request. Both buttons stay disabled until the snapshot or status
    // observer re-enables them, which stops a second request while one is pending.
    insideOutsideCameraRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
        if(checkedId == R.id.outside_radio_button) {
            vm.requestSnapshot(SnapshotWebServiceHandler.CAMERA_POSITION.OUTSIDE);
        } else if(checkedId == R.id.inside_radio_button) {
            vm.requestSnapshot(SnapshotWebServiceHandler.CAMERA_POSITION.INSIDE);
        }
        insideRadioButton.setEnabled(false);
        outsideRadioButton.setEnabled(false);
        loadingIndicator.setVisibility(View.VISIBLE);
        sharebutton.setEnabled(false);
    });

    // start with the share disabled until we get a snapshot:
    sharebutton.setEnabled(false);
    // Reads the plain field rather than the LiveData so the click gets the current snapshot
    // synchronously. It decodes the Base64 data again instead of reusing the bitmap already on
    // screen.
    sharebutton.setOnClickListener(v -> {
        final Snapshot latestSnapshot = ((SnapshotLiveViewModel)vm).getLatestSnapshotNotLiveData();
        if(latestSnapshot != null) {
            byte[] decodedString = Base64.decode(latestSnapshot.getData(), Base64.DEFAULT);
            Bitmap decodedSnapshot = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            SnapshotViewerFragment.this.shareBitmap(decodedSnapshot);
        }
    });

    // Whenever we get a new snapshot, update the image and the time:
    final TextView titleView = (TextView) view.findViewById(R.id.title_textview);
    // set up a date format:
    final SimpleDateFormat smf = new SimpleDateFormat("h:mm a M/dd/yy");
    // A null snapshot, including the null set by disconnectCamera, or a snapshot without data is
    // shown as a failure. A 1x1 blank bitmap replaces the previous image. Either way the camera
    // buttons and progress bar are reset.
    Observer<Snapshot> observer = snapshot -> {
        if(snapshot != null && snapshot.getData() != null) {
            byte[] decodedString = Base64.decode(snapshot.getData(), Base64.DEFAULT);
            Bitmap decodedSnapshot = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            snapshotView.setImageBitmap(decodedSnapshot);
            // The exact time is preferred when present, and the timestamp is used only as a
            // fallback. Either value is passed to Date as milliseconds since the epoch.
            Long timestamp;
            if(snapshot.getExact() != null) {
                timestamp = snapshot.getExact();
            } else {
                timestamp = snapshot.getTimestamp();
            }
            String title = "Snapshot ("+smf.format(new Date(timestamp))+")";
            titleView.setText(title);
            sharebutton.setEnabled(true);
        } else {
            titleView.setText("Failed to load");
            sharebutton.setEnabled(false);
            Bitmap decodedSnapshot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            snapshotView.setImageBitmap(decodedSnapshot);
        }
        insideRadioButton.setEnabled(true);
        outsideRadioButton.setEnabled(true);
        loadingIndicator.setVisibility(View.GONE);
    };
    // The observer is bound to the fragment's own lifecycle, so it stops receiving values once the
    // fragment is destroyed.
    vm.getLatestSnapshot().observe(this, observer);

    // Set up an observer for status updates:
    vm.getSnapshotStatus().observe(this, status -> {
        // Only the two failure statuses change the screen. They repeat the reset done for a null
        // snapshot, and every other status is ignored here.
        switch (status) {
            case OutsideFailed:
            case InsideFailed:
                titleView.setText("Failed to load");
                sharebutton.setEnabled(false);
                Bitmap decodedSnapshot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                snapshotView.setImageBitmap(decodedSnapshot);
                insideRadioButton.setEnabled(true);
                outsideRadioButton.setEnabled(true);
                loadingIndicator.setVisibility(View.GONE);
                break;
        }
    });

  }

    /**
     * Writes the bitmap to a fixed file name in the external cache, so each share overwrites the
     * previous file. The file is then offered to other apps through a content URI.
     */
    private void shareBitmap (Bitmap bitmap){
        //---Save bitmap to external cache directory---//
        //get cache directory
        File cachePath = new File(getActivity().getExternalCacheDir(), "my_images/");
        // The result is ignored. mkdirs returns false when the folder already exists, and writing
        // then proceeds into it.
        cachePath.mkdirs();

        //create png file
        File file = new File(cachePath, "dashcam_snapshot.png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //---Share File---//
        //get file uri
        Uri myImageFileUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);

        //create a intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the FileProvider URI. The provider authority,
        // package name plus ".provider", must match a provider declared for the app, or
        // getUriForFile throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, myImageFileUri);
        intent.setType("image/png");
        // Wrapping the intent in a chooser makes the system show its app picker each time instead
        // of using a default app.
        startActivity(Intent.createChooser(intent,"Share with"));
    }

  @Override
  public void onResume() {
    // A pause forces the controls visible, and this call puts back the state recorded in
    // controlsVisible.
    super.onResume();
    // When resumed, restore the controls to their last visibility:
    hideOrShowControls();
  }

  // Shows the controls when we pause
  @Override
  public void onPause() {
    super.onPause();
    show();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mControlsView = null;
    // disconnect from the camera when we finish:
    if (getActivity() == null || !getActivity().isChangingConfigurations()) {
      vm.disconnectCamera();
    }
  }

  /**
   * Allows the user to hide or show the controls by tapping the snapshot
   */
  private void toggle() {
    // The current state decides the action, and the flag is flipped afterwards to match what is
    // now shown.
    if (controlsVisible) {
      hide();
    } else {
      show();
    }
    controlsVisible = !controlsVisible;
  }

  /**
   * Show or hide the controls according to the current visibility state
   */
  private void hideOrShowControls() {
    if (controlsVisible) {
      show();
    } else {
      hide();
    }
  }

  /**
   * Hide the controls
   */
  private void hide() {
    // Hides the whole controls overlay, including the back, share and camera buttons.
    mControlsView.setVisibility(View.GONE);
  }

  @SuppressLint("InlinedApi")
  private void show() {
    mControlsView.setVisibility(View.VISIBLE);
  }
}
