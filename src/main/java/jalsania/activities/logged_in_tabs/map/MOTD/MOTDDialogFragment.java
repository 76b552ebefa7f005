/*
 * Shows a message of the day as an alert dialog, filling its body, title and positive button from
 * the MOTD model, with "New Message" and "Go" used when the title or button text is null or empty.
 * The positive button opens the model's target URL, tells the listener and sets a flag. On
 * dismissal, onDismiss uses that flag to tell the listener about a plain dismissal only. When the
 * fragment is rebuilt without constructor arguments, the listener and model come from the
 * activity-scoped MOTDViewModel.
 */
package jalsania.activities.logged_in_tabs.map.MOTD;

import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTD;
import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTDDialogListener;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

/**
 * View one of our recently added MOTD (Messages Of The Day) messages
 */

public class MOTDDialogFragment extends DialogFragment {

    MOTD model;
    MOTDDialogListener listener;
    /**
     * Set by the positive button so that onDismiss, which still runs once the button closes the
     * dialog, does not report the same message as dismissed as well.
     */
    boolean wasTargetURLSelected = false;

    /**
     * Used when the framework recreates the fragment; model and listener stay null until
     * onCreateDialog fills them.
     */
    public MOTDDialogFragment() {}
    public MOTDDialogFragment(MOTD motdModel, MOTDDialogListener listener)
    {
        this.model = motdModel;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // recreated by the framework after the screen turns: the map tab's model still holds the message
        if (listener == null)
        {
            MOTDViewModel motdViewModel = ViewModelProviders.of(requireActivity()).get(MOTDViewModel.class);
            listener = motdViewModel;
            model = motdViewModel.getMOTD().getValue();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Pass null as the parent view because its going in the dialog layout
        View v = inflater.inflate(R.layout.motd_body_layout, null);

        final TextView body = v.findViewById(R.id.motd_body_text_view);

        // With a null body the text view keeps whatever the layout gives it.
        if (model.data.body != null)
        {
            body.setText(model.data.body);
        }

        String positiveButtonString = "Go";
        // Example: a buttonText of "" keeps the label "Go", while "Read more" replaces it.
        if (model.data.buttonText != null && !model.data.buttonText.isEmpty())
        {
            positiveButtonString = model.data.buttonText;
        }

        String titleText = "New Message";
        if (model.data.title != null && !model.data.title.isEmpty())
        {
            titleText = model.data.title;
        }

        builder.setView(v)
                .setPositiveButton(positiveButtonString, (dialog, id) -> {
                    // With no target URL nothing is opened, but the listener is still told of the
                    // click and the flag is still set.
                    if (model.data.targetUrl != null)
                    {
                        try
                        {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.data.targetUrl));
                            startActivity(browserIntent);

                        } catch (Exception ex)
                        {
                            // A failure to start the viewer, such as no app handling the URL, is
                            // only logged and does not stop the listener call below.
                            Log.e("MOTD", "Error loading target url " + model.data.targetUrl);

                        }
                    }
                    listener.onMOTDTargetUrlClicked();
                    wasTargetURLSelected = true;
                })
                .setNegativeButton("Dismiss", (dialog, id) -> {

                })
                .setTitle(titleText);

        // Runs every time the dialog is built, so a rebuild after the screen turns logs another
        // display.
        new JalsaniaGAEventLogger(getActivity().getApplication()).logMOTDDisplayed();
        return builder.create();
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // the dialog is also dismissed while the screen turns; the message stays for the recreated one
        if (!wasTargetURLSelected && !requireActivity().isChangingConfigurations())
        {
            // Reached for the Dismiss button or any other close that did not follow the positive
            // button.
            listener.onMOTDDismissed();
        }
    }
}
