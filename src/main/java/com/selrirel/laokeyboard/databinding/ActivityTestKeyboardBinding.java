/*
 * Holds typed references to the four views of the activity_test_keyboard layout, so callers skip
 * repeated id lookups. A caller either calls inflate(), which inflates the layout and hands its
 * new root to bind(), or passes an already inflated root straight to bind(). bind() looks up each
 * required id under that root and builds the immutable instance only when all four views are
 * found. Otherwise it throws, naming the first id it could not find.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Binding for activity_test_keyboard: a header (imageView, txtDashboard), the field edtTest to try
 * the keyboard in and btnApplyNew.
 */
public final class ActivityTestKeyboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyNew;

  @NonNull
  public final EditText edtTest;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDashboard;

  private ActivityTestKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyNew, @NonNull EditText edtTest, @NonNull ImageView imageView,
      @NonNull TextView txtDashboard) {
    this.rootView = rootView;
    this.btnApplyNew = btnApplyNew;
    this.edtTest = edtTest;
    this.imageView = imageView;
    this.txtDashboard = txtDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached; the caller sets the root as content or adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become LayoutParams for it.
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind() needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_test_keyboard, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves it holding the
    // id that failed and the throw below reports that one. Checks run in field order, so if
    // several views are missing btnApplyNew is reported first.
    missingId: {
      id = R.id.btnApplyNew;
      Button btnApplyNew = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNew == null) {
        break missingId;
      }

      id = R.id.edtTest;
      EditText edtTest = ViewBindings.findChildViewById(rootView, id);
      if (edtTest == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTestKeyboardBinding((ConstraintLayout) rootView, btnApplyNew, edtTest,
          imageView, txtDashboard);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
