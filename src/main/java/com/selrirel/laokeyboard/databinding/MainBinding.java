/*
 * Binds the tree from R.layout.main, whose root may be any View. Only the two Buttons under
 * configure_imes_setup_btn and setup_input_lang are required, and bind throws a
 * NullPointerException naming whichever is missing first. The other seven lookups are stored as
 * returned, so those fields are null when the layout lacks the id, and callers must check them
 * before use.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class MainBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind applies no cast to the root and any root class is accepted.
     */
    private final View rootView;
    public final FrameLayout adViewContainerMain;
    public final CardView cardEnable;
    public final Button configureImesSetupBtn;
    public final ImageView imgCheck;
    public final ImageView imgCheck2;
    public final ImageView imgIconEnable;
    public final Button setupInputLang;
    public final TextView txtEnable;
    public final TextView txtSelect;

    private MainBinding(View rootView, FrameLayout frameLayout, CardView cardView, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, Button button2, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.adViewContainerMain = frameLayout;
        this.cardEnable = cardView;
        this.configureImesSetupBtn = button;
        this.imgCheck = imageView;
        this.imgCheck2 = imageView2;
        this.imgIconEnable = imageView3;
        this.setupInputLang = button2;
        this.txtEnable = textView;
        this.txtSelect = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View rootView) {
        int i;
        // These two lookups run before the first required check and are never tested, so a null
        // result here does not stop construction.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_container_main);
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardEnable);
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.configure_imes_setup_btn);
        if (button != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgCheck);
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgCheck2);
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgIconEnable);
            // i is set before the second required lookup so the throw already names
            // setup_input_lang if it is null; the else branch covers the first Button.
            i = R.id.setup_input_lang;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.setup_input_lang);
            if (button2 != null) {
                // txtEnable and txtSelect are looked up inline and, like the other optional views,
                // may be passed as null.
                return new MainBinding(rootView, frameLayout, cardView, button, imageView, imageView2, imageView3, button2, (TextView) ViewBindings.findChildViewById(rootView, R.id.txtEnable), (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSelect));
            }
        } else {
            i = R.id.configure_imes_setup_btn;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
