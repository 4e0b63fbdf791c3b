/*
 * Binds the activity_splash layout: a ConstraintLayout root with a start button, an image, three
 * text views and a RoundedProgressBar from the app's utils package. The inflate overloads inflate
 * without attaching and then call bind. bind requires every one of these views and throws on the
 * first one missing, so callers can use every field of a returned binding without null checks.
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
import com.selrirel.laokeyboard.utils.RoundedProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSplashStart;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final TextView loading;

  /**
   * Holds a custom progress view type. The layout element with this id must be a
   * RoundedProgressBar or a subclass of it, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtActionStart;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSplashStart,
      @NonNull ImageView imgSplash, @NonNull TextView loading,
      @NonNull RoundedProgressBar progressBar, @NonNull TextView textView,
      @NonNull TextView txtActionStart) {
    this.rootView = rootView;
    this.btnSplashStart = btnSplashStart;
    this.imgSplash = imgSplash;
    this.loading = loading;
    this.progressBar = progressBar;
    this.textView = textView;
    this.txtActionStart = txtActionStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create layout params suited to it, while attaching manually
   * afterwards keeps bind working on the inflated root; attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order btnSplashStart, imgSplash, loading, progressBar, textView,
    // txtActionStart. id is reassigned before each lookup, so when the block is left by a break it
    // holds the id that failed.
    missingId: {
      id = R.id.btnSplashStart;
      Button btnSplashStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSplashStart == null) {
        break missingId;
      }

      id = R.id.imgSplash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtActionStart;
      TextView txtActionStart = ViewBindings.findChildViewById(rootView, id);
      if (txtActionStart == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast here assumes a ConstraintLayout
      // root.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnSplashStart, imgSplash,
          loading, progressBar, textView, txtActionStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
