/*
 * Binds the activity_privacy layout: a ConstraintLayout root with a button, a text view and an
 * included toolbar exposed as a nested ToolbarLayoutBinding. Inflating always goes through bind,
 * which either returns a binding with every field set or throws, naming the first missing id.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVisit;

  /**
   * Nested binding for the include, not the included view; the toolbar's own root view is reached
   * through this binding's getRoot().
   */
  @NonNull
  public final ToolbarLayoutBinding constToolbar;

  @NonNull
  public final TextView textPrivacy;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonVisit,
      @NonNull ToolbarLayoutBinding constToolbar, @NonNull TextView textPrivacy) {
    this.rootView = rootView;
    this.buttonVisit = buttonVisit;
    this.constToolbar = constToolbar;
    this.textPrivacy = textPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.buttonVisit;
      Button buttonVisit = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisit == null) {
        break missingId;
      }

      // The toolbar include is first located as a plain view and null-checked here, so its absence
      // is reported under the constToolbar id; only then is it handed to ToolbarLayoutBinding.bind
      // for its inner views.
      id = R.id.constToolbar;
      View constToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constToolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_constToolbar = ToolbarLayoutBinding.bind(constToolbar);

      id = R.id.textPrivacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every required view exists.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, buttonVisit,
          binding_constToolbar, textPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
