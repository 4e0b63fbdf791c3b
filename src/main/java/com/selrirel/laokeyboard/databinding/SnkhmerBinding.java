/*
 * Wraps the view inflated from R.layout.snkhmer; its root is a single TextView, so there are no
 * child lookups and getRoot returns that TextView directly.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selrirel.laokeyboard.R;

public final class SnkhmerBinding implements ViewBinding {
    private final TextView rootView;

    private SnkhmerBinding(TextView textView) {
        this.rootView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static SnkhmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    public static SnkhmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snkhmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null check yields a named NullPointerException; a non-null root that is not a
     * TextView fails the cast instead.
     */
    public static SnkhmerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SnkhmerBinding((TextView) rootView);
    }
}
