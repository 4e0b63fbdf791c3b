/*
 * Binds the activity_premium layout, which needs a ConstraintLayout root holding two buttons, two
 * images and four text views. The inflate overloads inflate without attaching, add the result to
 * the given parent when asked, and call bind. bind checks each view in a fixed order. It either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * id, so no field of a returned binding is null.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtAdsFree;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtUnlock;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnUpgrade, @NonNull ImageView imgClose, @NonNull ImageView imgCrown,
      @NonNull ConstraintLayout main, @NonNull TextView txtAdsFree, @NonNull TextView txtPro,
      @NonNull TextView txtRemove, @NonNull TextView txtUnlock) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnUpgrade = btnUpgrade;
    this.imgClose = imgClose;
    this.imgCrown = imgCrown;
    this.main = main;
    this.txtAdsFree = txtAdsFree;
    this.txtPro = txtPro;
    this.txtRemove = txtRemove;
    this.txtUnlock = txtUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since only that branch touches it. Inflating with
   * the parent but without attaching gives the root layout params suited to that parent, while
   * bind still receives the new root rather than the parent.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btnContinue, btnUpgrade, imgClose, imgCrown, txtAdsFree, txtPro,
    // txtRemove, txtUnlock. When several are missing only the earliest is reported, so supplying
    // one may reveal the next on the following run.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCrown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      // main is the root cast rather than a looked-up child, so it needs no null check; it is the
      // same object getRoot() returns, and the cast runs only after the four earlier views were
      // found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtAdsFree;
      TextView txtAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFree == null) {
        break missingId;
      }

      id = R.id.txtPro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtUnlock;
      TextView txtUnlock = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlock == null) {
        break missingId;
      }

      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnContinue, btnUpgrade,
          imgClose, imgCrown, main, txtAdsFree, txtPro, txtRemove, txtUnlock);
    }
    // Reached only through a break; id still names the view that failed, and getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
