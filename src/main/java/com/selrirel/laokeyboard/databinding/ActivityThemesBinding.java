/*
 * Gives typed access to the activity_themes layout: its toolbar, wrapped in a nested
 * ToolbarLayoutBinding, and the list view of themes. inflate() inflates the layout and hands its
 * root to bind(). bind() resolves both ids under that root and throws, naming the missing id, if
 * either is absent.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Binding for activity_themes. constToolbar is the included toolbar_layout.
 */
public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding constToolbar;

  @NonNull
  public final ListView simpleListView;

  private ActivityThemesBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding constToolbar, @NonNull ListView simpleListView) {
    this.rootView = rootView;
    this.constToolbar = constToolbar;
    this.simpleListView = simpleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include is found by its own id and then bound separately.
      id = R.id.constToolbar;
      View constToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constToolbar == null) {
        break missingId;
      }
      // A toolbar missing one of its inner views throws from ToolbarLayoutBinding.bind() here,
      // before simpleListView is even looked up.
      ToolbarLayoutBinding binding_constToolbar = ToolbarLayoutBinding.bind(constToolbar);

      id = R.id.simpleListView;
      ListView simpleListView = ViewBindings.findChildViewById(rootView, id);
      if (simpleListView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityThemesBinding((LinearLayout) rootView, binding_constToolbar,
          simpleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
