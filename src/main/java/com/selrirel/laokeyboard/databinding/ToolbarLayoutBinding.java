/*
 * Typed references for toolbar_layout: two TextViews, btnPremium and txtDashboard, and one
 * ImageView. It is used on its own through inflate(), or nested: other bindings find their
 * included toolbar view and pass it to bind(). bind() checks the three ids in field order under
 * the given root and throws, naming the first absent one. Lookups are scoped to that root, so the
 * same ids can also appear in other layouts without clashing.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Binding for toolbar_layout, which screens include; bind() gets the include's root.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with this id may be a TextView or any subclass, a Button
   * included; a view of another type fails with ClassCastException in bind().
   */
  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDashboard;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPremium,
      @NonNull ImageView imageView, @NonNull TextView txtDashboard) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.imageView = imageView;
    this.txtDashboard = txtDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching to parent happens
    // by hand only when requested.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null the break carries the failing id
    // to the throw.
    missingId: {
      id = R.id.btnPremium;
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      // Looked up only under rootView, so an imageView id elsewhere in a hosting screen is not
      // picked up instead.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDashboard;
      TextView txtDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboard == null) {
        break missingId;
      }

      // The layout's root, or the included view passed in, must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, btnPremium, imageView,
          txtDashboard);
    }
    // The message names the missing id; when this binding is nested, that id belongs to the
    // toolbar layout, not to the outer screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
