/*
 * Binds the motd_body_layout view tree, whose ConstraintLayout root must contain a TextView with
 * ID motd_body_text_view, and exposes it as motdBodyTextView; inflate builds the tree and passes
 * it to bind, which checks for that view before calling the private constructor.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class MotdBodyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView motdBodyTextView;

  private MotdBodyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView motdBodyTextView) {
    this.rootView = rootView;
    this.motdBodyTextView = motdBodyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotdBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotdBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns the layout root itself;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.motd_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotdBodyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.motd_body_text_view;
      TextView motdBodyTextView = rootView.findViewById(id);
      if (motdBodyTextView == null) {
        break missingId;
      }

      return new MotdBodyLayoutBinding((ConstraintLayout) rootView, motdBodyTextView);
    }
    // Reached only through the single break above, so id is always R.id.motd_body_text_view here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
