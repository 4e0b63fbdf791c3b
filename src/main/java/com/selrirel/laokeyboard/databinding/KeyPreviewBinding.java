/*
 * Wraps the view inflated from R.layout.key_preview, whose root is itself a TextView, so the
 * binding has no child fields and getRoot returns that TextView.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selrirel.laokeyboard.R;

public final class KeyPreviewBinding implements ViewBinding {
    private final TextView rootView;

    private KeyPreviewBinding(TextView textView) {
        this.rootView = textView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static KeyPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    public static KeyPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.key_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup exists to fail first, so null is rejected by name here; a non-TextView root
     * fails the cast below.
     */
    public static KeyPreviewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new KeyPreviewBinding((TextView) rootView);
    }
}
