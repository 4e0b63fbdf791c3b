/*
 * Binds the activity_rewarded_ad layout, a ConstraintLayout root with a close button, an icon card
 * and four text views. Either inflate overload ends in bind, which looks each view up in a fixed
 * order. It returns a binding only when all views are present and otherwise throws a
 * NullPointerException with the resource name of the first missing id. The root is exposed twice,
 * through getRoot() and the main field.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class ActivityRewardedAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CardView cardIcon;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txtAdsFree;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDescSinhala;

  @NonNull
  public final TextView txtName;

  private ActivityRewardedAdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull CardView cardIcon, @NonNull ConstraintLayout main, @NonNull TextView txtAdsFree,
      @NonNull TextView txtDesc, @NonNull TextView txtDescSinhala, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardIcon = cardIcon;
    this.main = main;
    this.txtAdsFree = txtAdsFree;
    this.txtDesc = txtDesc;
    this.txtDescSinhala = txtDescSinhala;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only when attachToParent is false, since only the attach branch
   * dereferences it.
   */
  @NonNull
  public static ActivityRewardedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rewarded_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardedAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root itself; the cast assumes the
      // layout root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtAdsFree;
      TextView txtAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFree == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Each block sets id before its lookup so that on failure the error path reports this exact
      // view; for instance, a missing txtDescSinhala after txtDesc was found yields an exception
      // naming txtDescSinhala.
      id = R.id.txtDescSinhala;
      TextView txtDescSinhala = ViewBindings.findChildViewById(rootView, id);
      if (txtDescSinhala == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityRewardedAdBinding((ConstraintLayout) rootView, btnClose, cardIcon, main,
          txtAdsFree, txtDesc, txtDescSinhala, txtName);
    }
    // getResourceName resolves the id against the root's resources and returns its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
