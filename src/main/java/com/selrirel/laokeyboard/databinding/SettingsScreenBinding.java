/*
 * Binds the tree from R.layout.settings_screen: a ConstraintLayout root, a FrameLayout child, and
 * an included layout whose root view is wrapped in its own ToolbarLayoutBinding. bind checks
 * constToolbar first, then frameSettings, and throws a NullPointerException naming the first one
 * missing.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

public final class SettingsScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Holds a nested binding rather than a View; it is built from the subtree found under the
     * constToolbar id.
     */
    public final ToolbarLayoutBinding constToolbar;
    public final FrameLayout frameSettings;

    private SettingsScreenBinding(ConstraintLayout constraintLayout, ToolbarLayoutBinding toolbarLayoutBinding, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.constToolbar = toolbarLayoutBinding;
        this.frameSettings = frameLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SettingsScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsScreenBinding bind(View rootView) {
        int i;
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.constToolbar);
        if (findChildViewById != null) {
            // The nested binding is built before frameSettings is checked, so if
            // ToolbarLayoutBinding.bind throws, that exception surfaces ahead of a missing
            // frameSettings.
            ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(findChildViewById);
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameSettings);
            if (frameLayout != null) {
                return new SettingsScreenBinding((ConstraintLayout) rootView, bind, frameLayout);
            }
            // Reached only when frameSettings is null; a missing constToolbar is recorded in the
            // else branch instead.
            i = R.id.frameSettings;
        } else {
            i = R.id.constToolbar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
