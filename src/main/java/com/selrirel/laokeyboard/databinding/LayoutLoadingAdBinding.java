/*
 * Binds the tree from R.layout.layout_loading_ad: a ConstraintLayout root plus a ProgressBar and a
 * TextView that bind must find by id. inflate builds the tree and hands it to bind, which either
 * returns a binding with every field set or throws a NullPointerException naming the first missing
 * child; the root is exposed both through getRoot and as myAnim.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class LayoutLoadingAdBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Refers to the same ConstraintLayout as rootView, not to a child: bind passes the root for
     * both constructor arguments.
     */
    public final ConstraintLayout myAnim;
    public final ProgressBar progressAd;
    public final TextView txtLoading;

    private LayoutLoadingAdBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ProgressBar progressBar, TextView textView) {
        this.rootView = constraintLayout;
        this.myAnim = constraintLayout2;
        this.progressAd = progressBar;
        this.txtLoading = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutLoadingAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_loading_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingAdBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException ahead of any missing-child check.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.progressAd;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
        if (progressBar != null) {
            i = R.id.txtLoading;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                return new LayoutLoadingAdBinding(constraintLayout, constraintLayout, progressBar, textView);
            }
        }
        // i holds progressAd if the ProgressBar is missing, or txtLoading if only the TextView is,
        // so the message names the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
