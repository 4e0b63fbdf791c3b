/*
 * Typed references for text_qr_screen: the text field, the button that creates the code, four
 * tappable images and the included toolbar, nested as a ToolbarLayoutBinding. inflate() inflates
 * the layout without attaching it, attaches it by hand if asked, then calls bind(). bind()
 * resolves all seven ids under the root in field order and builds the instance only if every one
 * is found. The first missing id stops the lookups and is named in the exception.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Binding for text_qr_screen. toolbar is the included toolbar_layout.
 */
public final class TextQrScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateQR;

  @NonNull
  public final EditText edtTextQR;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgMikeFrom;

  @NonNull
  public final ImageView imgPasteFrom;

  @NonNull
  public final ImageView imgSpeakFrom;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so every instance comes from bind(), which has already checked that each argument is
   * non-null; the fields are final and never change afterwards.
   */
  private TextQrScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateQR,
      @NonNull EditText edtTextQR, @NonNull ImageView imgClear, @NonNull ImageView imgMikeFrom,
      @NonNull ImageView imgPasteFrom, @NonNull ImageView imgSpeakFrom,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btnCreateQR = btnCreateQR;
    this.edtTextQR = edtTextQR;
    this.imgClear = imgClear;
    this.imgMikeFrom = imgMikeFrom;
    this.imgPasteFrom = imgPasteFrom;
    this.imgSpeakFrom = imgSpeakFrom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextQrScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextQrScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind() must receive.
    View root = inflater.inflate(R.layout.text_qr_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextQrScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so the break carries the failing id to the throw below;
    // with several views missing, the one earliest in this order is reported.
    missingId: {
      id = R.id.btnCreateQR;
      Button btnCreateQR = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQR == null) {
        break missingId;
      }

      id = R.id.edtTextQR;
      EditText edtTextQR = ViewBindings.findChildViewById(rootView, id);
      if (edtTextQR == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgMikeFrom;
      ImageView imgMikeFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgMikeFrom == null) {
        break missingId;
      }

      id = R.id.imgPasteFrom;
      ImageView imgPasteFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgPasteFrom == null) {
        break missingId;
      }

      id = R.id.imgSpeakFrom;
      ImageView imgSpeakFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeakFrom == null) {
        break missingId;
      }

      // The include tag's id is what gets found here; its inner views are checked next by
      // ToolbarLayoutBinding.bind().
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the toolbar throws from the nested bind() with the toolbar's own
      // missing id.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new TextQrScreenBinding((LinearLayout) rootView, btnCreateQR, edtTextQR, imgClear,
          imgMikeFrom, imgPasteFrom, imgSpeakFrom, binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
