/*
 * Binds the activity_messaging_tab layout the same way: inflate builds the tree and passes its
 * root to bind, which requires six views below the root. bind throws on the first one missing,
 * otherwise it stores all of them in final fields. The root doubles as the container field, so
 * both refer to the same ConstraintLayout.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMessagingTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to it instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView messageThreadsListView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FloatingActionButton newThreadButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  private ActivityMessagingTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView messageThreadsListView,
      @NonNull BottomNavigationView navView, @NonNull FloatingActionButton newThreadButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.container = container;
    this.messageThreadsListView = messageThreadsListView;
    this.navView = navView;
    this.newThreadButton = newThreadButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent; a
    // true attachToParent with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_messaging_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The id name mixes underscores with camel case (message_threads_listView) and must match
      // the layout exactly; lookups run in field-name order, and the first one that returns null
      // is reported.
      id = R.id.message_threads_listView;
      RecyclerView messageThreadsListView = rootView.findViewById(id);
      if (messageThreadsListView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.new_thread_button;
      FloatingActionButton newThreadButton = rootView.findViewById(id);
      if (newThreadButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      AppBarLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, so getRoot() and container
      // return the same instance.
      return new ActivityMessagingTabBinding((ConstraintLayout) rootView, container,
          messageThreadsListView, navView, newThreadButton, swipeRefresh, toolbar, toolbarSection);
    }
    // id still holds the id whose lookup failed; getResourceName resolves it for the message and
    // throws Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
