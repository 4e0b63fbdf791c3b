/*
 * Turns the view tree inflated from R.layout.input into one object whose public final fields hold
 * its LinearLayout root and twenty-five child views. Callers either use inflate, which creates the
 * tree and may add it to a parent, or pass an existing tree to bind; both routes end in bind, the
 * only caller of the private constructor. bind looks each child up by resource id in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id,
 * so a returned binding never has a null field.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selrirel.laokeyboard.R;
import com.selrirel.laokeyboard.android.LatinKeyboardView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this field set.
 */
public final class InputBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the very view handed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    /**
     * Declared as plain View because bind stores it from findChildViewById without a cast, so any
     * view class under the bottom_bar id is accepted; topBar is handled the same way.
     */
    public final View bottomBar;
    public final Button btnAction;
    public final ConstraintLayout constPremium;
    public final RelativeLayout emojiKeyboardLayout;
    public final ImageButton emojisBackspace;
    public final ViewPager emojisPager;
    public final RelativeLayout emojisTab;
    /**
     * The eight ImageButton fields from emojisTab0Recents to emojisTabKeyboard share one type, so
     * only the ids used in bind tell them apart.
     */
    public final ImageButton emojisTab0Recents;
    public final ImageButton emojisTab1People;
    public final ImageButton emojisTab2Nature;
    public final ImageButton emojisTab3Foods;
    public final ImageButton emojisTab4Objects;
    public final ImageButton emojisTab5Cars;
    public final ImageButton emojisTab6Punctuation;
    public final ImageButton emojisTabKeyboard;
    public final Button imgThemes;
    public final ImageView ivBackground;
    /**
     * Typed as the app's own LatinKeyboardView, so the layout must put that class under the
     * keyboard id or the cast in bind fails.
     */
    public final LatinKeyboardView keyboard;
    public final LinearLayout llKeyboard;
    public final LinearLayout llSuggessions;
    public final RelativeLayout rlKeyboard;
    public final RelativeLayout rlKeyboard1;
    public final ConstraintLayout svSuggessions;
    public final View topBar;
    public final TextView tvTitle;

    /**
     * Takes views in the exact order bind passes them and stores each unchanged; since many
     * parameters share a type (the ImageButtons above all), swapping two of them would still
     * compile but wire fields to the wrong views.
     */
    private InputBinding(LinearLayout linearLayout, View bottomBar, Button btnAction, ConstraintLayout constPremium, RelativeLayout emojiKeyboardLayout, ImageButton emojisBackspace, ViewPager emojisPager, RelativeLayout emojisTab, ImageButton emojisTab0Recents, ImageButton emojisTab1People, ImageButton emojisTab2Nature, ImageButton emojisTab3Foods, ImageButton emojisTab4Objects, ImageButton emojisTab5Cars, ImageButton emojisTab6Punctuation, ImageButton emojisTabKeyboard, Button imgThemes, ImageView ivBackground, LatinKeyboardView keyboard, LinearLayout llKeyboard, LinearLayout llSuggessions, RelativeLayout rlKeyboard, RelativeLayout rlKeyboard1, ConstraintLayout svSuggessions, View topBar, TextView tvTitle) {
        this.rootView = linearLayout;
        this.bottomBar = bottomBar;
        this.btnAction = btnAction;
        this.constPremium = constPremium;
        this.emojiKeyboardLayout = emojiKeyboardLayout;
        this.emojisBackspace = emojisBackspace;
        this.emojisPager = emojisPager;
        this.emojisTab = emojisTab;
        this.emojisTab0Recents = emojisTab0Recents;
        this.emojisTab1People = emojisTab1People;
        this.emojisTab2Nature = emojisTab2Nature;
        this.emojisTab3Foods = emojisTab3Foods;
        this.emojisTab4Objects = emojisTab4Objects;
        this.emojisTab5Cars = emojisTab5Cars;
        this.emojisTab6Punctuation = emojisTab6Punctuation;
        this.emojisTabKeyboard = emojisTabKeyboard;
        this.imgThemes = imgThemes;
        this.ivBackground = ivBackground;
        this.keyboard = keyboard;
        this.llKeyboard = llKeyboard;
        this.llSuggessions = llSuggessions;
        this.rlKeyboard = rlKeyboard;
        this.rlKeyboard1 = rlKeyboard1;
        this.svSuggessions = svSuggessions;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can add or show the root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container LayoutParams and is not attached
     * anywhere; the caller must add getRoot itself.
     */
    public static InputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it;
     * a non-null parent with attachToParent false still lets the inflater build LayoutParams
     * suited to that parent.
     */
    public static InputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards keeps the inflater's return value equal to
        // the inflated root; with true it would return parent, and bind would then search and cast
        // the wrong tree.
        View root = inflater.inflate(R.layout.input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing the exception
        // comes after the root is already in parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only ones from inflate; each child is found with
     * ViewBindings.findChildViewById among the descendants of rootView, and each cast fixes the
     * view class the layout must use for that id.
     */
    public static InputBinding bind(View rootView) {
        // Holds the id of the lookup in progress; every later step assigns it before searching, so
        // when the chain falls through, i names the first view that came back null.
        int i;
        // bottom_bar is looked up with its id written inline instead of through i, which is why
        // the final else branch must assign i before the throw.
        View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
        if (findChildViewById != null) {
            // Each nested if adds one required view, and only when all twenty-five lookups are
            // non-null is the constructor reached. For example, if the tree lacks emojis_pager,
            // the five earlier checks pass, i is left as R.id.emojis_pager, every deeper block is
            // skipped and control drops to the throw.
            i = R.id.btnAction;
            Button button = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button != null) {
                i = R.id.constPremium;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (constraintLayout != null) {
                    i = R.id.emoji_keyboard_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                    if (relativeLayout != null) {
                        i = R.id.emojis_backspace;
                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                        if (imageButton != null) {
                            i = R.id.emojis_pager;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, i);
                            if (viewPager != null) {
                                i = R.id.emojis_tab;
                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                if (relativeLayout2 != null) {
                                    i = R.id.emojis_tab_0_recents;
                                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                    if (imageButton2 != null) {
                                        i = R.id.emojis_tab_1_people;
                                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                        if (imageButton3 != null) {
                                            i = R.id.emojis_tab_2_nature;
                                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                            if (imageButton4 != null) {
                                                i = R.id.emojis_tab_3_foods;
                                                ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                if (imageButton5 != null) {
                                                    i = R.id.emojis_tab_4_objects;
                                                    ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                    if (imageButton6 != null) {
                                                        i = R.id.emojis_tab_5_cars;
                                                        ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                        if (imageButton7 != null) {
                                                            i = R.id.emojis_tab_6_punctuation;
                                                            ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                            if (imageButton8 != null) {
                                                                i = R.id.emojis_tab_keyboard;
                                                                ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                                                                if (imageButton9 != null) {
                                                                    i = R.id.imgThemes;
                                                                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
                                                                    if (button2 != null) {
                                                                        i = R.id.iv_background;
                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (imageView != null) {
                                                                            i = R.id.keyboard;
                                                                            // Casting null succeeds, so the null check after
                                                                            // each cast still catches an absent view; only a
                                                                            // present view of the wrong class fails at the cast
                                                                            // itself, with ClassCastException rather than the
                                                                            // missing-view message.
                                                                            LatinKeyboardView latinKeyboardView = (LatinKeyboardView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (latinKeyboardView != null) {
                                                                                i = R.id.ll_keyboard;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                if (linearLayout != null) {
                                                                                    i = R.id.ll_suggessions;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (linearLayout2 != null) {
                                                                                        i = R.id.rl_keyboard;
                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (relativeLayout3 != null) {
                                                                                            i = R.id.rl_keyboard1;
                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (relativeLayout4 != null) {
                                                                                                i = R.id.sv_suggessions;
                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (constraintLayout2 != null) {
                                                                                                    i = R.id.top_bar;
                                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (findChildViewById2 != null) {
                                                                                                        i = R.id.tvTitle;
                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (textView != null) {
                                                                                                            // The root cast to LinearLayout happens only here,
                                                                                                            // after every child is found, so a wrong root type
                                                                                                            // is reported after, not before, a missing child.
                                                                                                            return new InputBinding((LinearLayout) rootView, findChildViewById, button, constraintLayout, relativeLayout, imageButton, viewPager, relativeLayout2, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, imageButton8, imageButton9, button2, imageView, latinKeyboardView, linearLayout, linearLayout2, relativeLayout3, relativeLayout4, constraintLayout2, findChildViewById2, textView);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when bottom_bar is missing; i is otherwise still unassigned at this
            // point, so it is set here for the message.
            i = R.id.bottom_bar;
        }
        // Single exit for every failed lookup: getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and an id unknown to rootView's Resources would
        // make that call throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
