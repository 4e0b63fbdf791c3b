/*
 * Typed references for created_qr_screen: the share button, the image that shows the QR code, and
 * the included toolbar as its own binding. An instance comes either from inflate(), which inflates
 * and then binds, or from bind() on an existing root. All three views must be present, or bind()
 * throws naming the first absent id. Ids are checked in the order btnshare, imgQR, toolbar.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Binding for created_qr_screen. toolbar is the included toolbar_layout.
 */
public final class CreatedQrScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private CreatedQrScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnshare,
      @NonNull ImageView imgQR, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btnshare = btnshare;
    this.imgQR = imgQR;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatedQrScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatedQrScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() expects; attaching
    // to parent is done by hand.
    View root = inflater.inflate(R.layout.created_qr_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatedQrScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnshare;
      Button btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.imgQR;
      ImageView imgQR = ViewBindings.findChildViewById(rootView, id);
      if (imgQR == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and only then bound, so its inner views are checked
      // after btnshare and imgQR.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A failure inside the toolbar throws from ToolbarLayoutBinding.bind(), reporting that
      // layout's id rather than one of this screen's.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreatedQrScreenBinding((LinearLayout) rootView, btnshare, imgQR,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
