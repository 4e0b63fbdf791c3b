/*
 * Holds typed references to the views of the activity_home layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated root to bind directly. bind looks up
 * each view by id and passes them all to the private constructor, which stores them in final
 * fields. Every field may be null, so callers must check a view before using it. The nested banner
 * is exposed as its own BannerLayoutBinding rather than as a raw view.
 */
package com.selrirel.laokeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.laokeyboard.R;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding reflects the
 * tree as it was when bind ran; views added or replaced later are not seen through it.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind here never casts the root, unlike the other bindings in this
   * package, which require a specific root type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final FrameLayout adViewContainerHome;

  /**
   * Nested binding for the included banner layout rather than the included view itself; when the
   * include is absent this is null and none of the banner's inner views are reachable from here.
   */
  @Nullable
  public final BannerLayoutBinding bannerAdView;

  @Nullable
  public final TextView btnPremium;

  @Nullable
  public final CardView cardDisable;

  @Nullable
  public final CardView cardExit;

  @Nullable
  public final CardView cardFeedback;

  @Nullable
  public final CardView cardPrivacy;

  @Nullable
  public final CardView cardQRText;

  @Nullable
  public final CardView cardRateUs;

  @Nullable
  public final CardView cardSettings;

  @Nullable
  public final CardView cardShare;

  @Nullable
  public final CardView cardTest;

  @Nullable
  public final CardView cardThemes;

  @Nullable
  public final ConstraintLayout constToolbar;

  @Nullable
  public final EditText editTextTest;

  @Nullable
  public final EditText edtTest;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final ImageView imgDisable;

  @Nullable
  public final ImageView imgExit;

  @Nullable
  public final ImageView imgFeedback;

  @Nullable
  public final ImageView imgItems;

  @Nullable
  public final ImageView imgPrivacy;

  @Nullable
  public final ImageView imgRateUs;

  @Nullable
  public final ImageView imgSettings;

  @Nullable
  public final ImageView imgTest;

  @Nullable
  public final ImageView imgTextQR;

  @Nullable
  public final ImageView imgcardShare;

  /**
   * Bound from the list_view id but typed as GridView, so anything assigned to it, such as an
   * adapter, must suit a GridView.
   */
  @Nullable
  public final GridView listView;

  @Nullable
  public final TextView txtDashboard;

  @Nullable
  public final TextView txtDisable;

  @Nullable
  public final TextView txtExit;

  @Nullable
  public final TextView txtFeedback;

  @Nullable
  public final TextView txtPrivacy;

  @Nullable
  public final TextView txtRateUs;

  @Nullable
  public final TextView txtSettings;

  @Nullable
  public final TextView txtTest;

  @Nullable
  public final TextView txtTextQR;

  @Nullable
  public final TextView txtThemes;

  @Nullable
  public final TextView txtcardShare;

  /**
   * Only bind calls this. Many parameters share a type, so bind's final call must pass them in
   * exactly this order; a swapped pair would still compile but wire the wrong views to the fields.
   */
  private ActivityHomeBinding(@NonNull View rootView, @Nullable FrameLayout adViewContainerHome,
      @Nullable BannerLayoutBinding bannerAdView, @Nullable TextView btnPremium,
      @Nullable CardView cardDisable, @Nullable CardView cardExit, @Nullable CardView cardFeedback,
      @Nullable CardView cardPrivacy, @Nullable CardView cardQRText, @Nullable CardView cardRateUs,
      @Nullable CardView cardSettings, @Nullable CardView cardShare, @Nullable CardView cardTest,
      @Nullable CardView cardThemes, @Nullable ConstraintLayout constToolbar,
      @Nullable EditText editTextTest, @Nullable EditText edtTest, @Nullable ImageView imageView,
      @Nullable ImageView imgDisable, @Nullable ImageView imgExit, @Nullable ImageView imgFeedback,
      @Nullable ImageView imgItems, @Nullable ImageView imgPrivacy, @Nullable ImageView imgRateUs,
      @Nullable ImageView imgSettings, @Nullable ImageView imgTest, @Nullable ImageView imgTextQR,
      @Nullable ImageView imgcardShare, @Nullable GridView listView, @Nullable TextView txtDashboard,
      @Nullable TextView txtDisable, @Nullable TextView txtExit, @Nullable TextView txtFeedback,
      @Nullable TextView txtPrivacy, @Nullable TextView txtRateUs, @Nullable TextView txtSettings,
      @Nullable TextView txtTest, @Nullable TextView txtTextQR, @Nullable TextView txtThemes,
      @Nullable TextView txtcardShare) {
    this.rootView = rootView;
    this.adViewContainerHome = adViewContainerHome;
    this.bannerAdView = bannerAdView;
    this.btnPremium = btnPremium;
    this.cardDisable = cardDisable;
    this.cardExit = cardExit;
    this.cardFeedback = cardFeedback;
    this.cardPrivacy = cardPrivacy;
    this.cardQRText = cardQRText;
    this.cardRateUs = cardRateUs;
    this.cardSettings = cardSettings;
    this.cardShare = cardShare;
    this.cardTest = cardTest;
    this.cardThemes = cardThemes;
    this.constToolbar = constToolbar;
    this.editTextTest = editTextTest;
    this.edtTest = edtTest;
    this.imageView = imageView;
    this.imgDisable = imgDisable;
    this.imgExit = imgExit;
    this.imgFeedback = imgFeedback;
    this.imgItems = imgItems;
    this.imgPrivacy = imgPrivacy;
    this.imgRateUs = imgRateUs;
    this.imgSettings = imgSettings;
    this.imgTest = imgTest;
    this.imgTextQR = imgTextQR;
    this.imgcardShare = imgcardShare;
    this.listView = listView;
    this.txtDashboard = txtDashboard;
    this.txtDisable = txtDisable;
    this.txtExit = txtExit;
    this.txtFeedback = txtFeedback;
    this.txtPrivacy = txtPrivacy;
    this.txtRateUs = txtRateUs;
    this.txtSettings = txtSettings;
    this.txtTest = txtTest;
    this.txtTextQR = txtTextQR;
    this.txtThemes = txtThemes;
    this.txtcardShare = txtcardShare;
  }

  /**
   * Returns the root passed to bind, which is the top of the tree that every field was looked up
   * in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_home and binds it. The parent is dereferenced only when attachToRoot is
   * true, so a null parent is usable only with false.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // suited to that parent, and attaching separately below means bind always receives the
    // inflated layout root rather than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Every view of this layout is optional; missing ones are bound as null.
    FrameLayout adViewContainerHome = ViewBindings.findChildViewById(rootView, R.id.ad_view_container_home);

    // The included banner is first found as a plain view and only wrapped in BannerLayoutBinding
    // when present, so a missing include gives a null bannerAdView instead of an exception here.
    View bannerAdView = ViewBindings.findChildViewById(rootView, R.id.bannerAdView);
    BannerLayoutBinding bannerAdView1;
    if (bannerAdView != null) {
      bannerAdView1 = BannerLayoutBinding.bind(bannerAdView);
    } else {
      bannerAdView1 = null;
    }

    TextView btnPremium = ViewBindings.findChildViewById(rootView, R.id.btnPremium);
    CardView cardDisable = ViewBindings.findChildViewById(rootView, R.id.cardDisable);
    CardView cardExit = ViewBindings.findChildViewById(rootView, R.id.cardExit);
    CardView cardFeedback = ViewBindings.findChildViewById(rootView, R.id.cardFeedback);
    CardView cardPrivacy = ViewBindings.findChildViewById(rootView, R.id.cardPrivacy);
    CardView cardQRText = ViewBindings.findChildViewById(rootView, R.id.cardQRText);
    CardView cardRateUs = ViewBindings.findChildViewById(rootView, R.id.cardRateUs);
    CardView cardSettings = ViewBindings.findChildViewById(rootView, R.id.cardSettings);
    CardView cardShare = ViewBindings.findChildViewById(rootView, R.id.cardShare);
    CardView cardTest = ViewBindings.findChildViewById(rootView, R.id.cardTest);
    CardView cardThemes = ViewBindings.findChildViewById(rootView, R.id.cardThemes);
    ConstraintLayout constToolbar = ViewBindings.findChildViewById(rootView, R.id.constToolbar);
    EditText editTextTest = ViewBindings.findChildViewById(rootView, R.id.editTextTest);
    EditText edtTest = ViewBindings.findChildViewById(rootView, R.id.edtTest);
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    ImageView imgDisable = ViewBindings.findChildViewById(rootView, R.id.imgDisable);
    ImageView imgExit = ViewBindings.findChildViewById(rootView, R.id.imgExit);
    ImageView imgFeedback = ViewBindings.findChildViewById(rootView, R.id.imgFeedback);
    ImageView imgItems = ViewBindings.findChildViewById(rootView, R.id.imgItems);
    ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, R.id.imgPrivacy);
    ImageView imgRateUs = ViewBindings.findChildViewById(rootView, R.id.imgRateUs);
    ImageView imgSettings = ViewBindings.findChildViewById(rootView, R.id.imgSettings);
    ImageView imgTest = ViewBindings.findChildViewById(rootView, R.id.imgTest);
    ImageView imgTextQR = ViewBindings.findChildViewById(rootView, R.id.imgTextQR);
    ImageView imgcardShare = ViewBindings.findChildViewById(rootView, R.id.imgcardShare);
    // Like ad_view_container_home above, this snake_case id maps to a camelCase field, so renaming
    // the id in the layout breaks this reference rather than the field name.
    GridView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    TextView txtDashboard = ViewBindings.findChildViewById(rootView, R.id.txtDashboard);
    TextView txtDisable = ViewBindings.findChildViewById(rootView, R.id.txtDisable);
    TextView txtExit = ViewBindings.findChildViewById(rootView, R.id.txtExit);
    TextView txtFeedback = ViewBindings.findChildViewById(rootView, R.id.txtFeedback);
    TextView txtPrivacy = ViewBindings.findChildViewById(rootView, R.id.txtPrivacy);
    TextView txtRateUs = ViewBindings.findChildViewById(rootView, R.id.txtRateUs);
    TextView txtSettings = ViewBindings.findChildViewById(rootView, R.id.txtSettings);
    TextView txtTest = ViewBindings.findChildViewById(rootView, R.id.txtTest);
    TextView txtTextQR = ViewBindings.findChildViewById(rootView, R.id.txtTextQR);
    TextView txtThemes = ViewBindings.findChildViewById(rootView, R.id.txtThemes);
    TextView txtcardShare = ViewBindings.findChildViewById(rootView, R.id.txtcardShare);

    // Any of these may be null: a root lacking some views still yields a binding, and the gap only
    // shows up later as a null field at the caller.
    return new ActivityHomeBinding(rootView, adViewContainerHome, bannerAdView1, btnPremium,
        cardDisable, cardExit, cardFeedback, cardPrivacy, cardQRText, cardRateUs, cardSettings,
        cardShare, cardTest, cardThemes, constToolbar, editTextTest, edtTest, imageView,
        imgDisable, imgExit, imgFeedback, imgItems, imgPrivacy, imgRateUs, imgSettings, imgTest,
        imgTextQR, imgcardShare, listView, txtDashboard, txtDisable, txtExit, txtFeedback,
        txtPrivacy, txtRateUs, txtSettings, txtTest, txtTextQR, txtThemes, txtcardShare);
  }
}
