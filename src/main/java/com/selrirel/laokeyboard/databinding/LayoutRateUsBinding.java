/*
 * Binds the tree from R.layout.layout_rate_us: a ConstraintLayout root and three required
 * children, a Button, a RatingBar and a TextView. inflate builds the tree and passes it to bind,
 * which looks the children up in turn and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class LayoutRateUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnRateUsSubmit;
    public final RatingBar ratingBar;
    public final TextView txtRateUs;

    private LayoutRateUsBinding(ConstraintLayout constraintLayout, Button button, RatingBar ratingBar, TextView textView) {
        this.rootView = constraintLayout;
        this.btnRateUsSubmit = button;
        this.ratingBar = ratingBar;
        this.txtRateUs = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutRateUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps its return value the inflated root; with attachToParent
     * true, parent must be non-null for addView.
     */
    public static LayoutRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rate_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
     * child is reported before a wrong root type would surface as ClassCastException.
     */
    public static LayoutRateUsBinding bind(View rootView) {
        int i = R.id.btnRateUsSubmit;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, i);
            if (ratingBar != null) {
                i = R.id.txtRateUs;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    return new LayoutRateUsBinding((ConstraintLayout) rootView, button, ratingBar, textView);
                }
            }
        }
        // i still holds the id of the lookup that returned null, for example R.id.ratingBar when
        // the Button is found but the RatingBar is not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
