/*
 * Inflates the facebook_native_template layout and resolves each required child view by id,
 * returning a binding that holds the root LinearLayout and eight child views as final fields.
 * inflate checks eleven ids in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Three of the checked views (ad_unit, llview, native_ad_container)
 * must be present for inflation to succeed but are not stored. getRoot hands back the inflated
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.ellevo.urdu.R;

public final class FacebookNativeTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final MediaView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adSocialContext;

  @NonNull
  public final TextView adSponsoredLabel;

  @NonNull
  public final TextView adTitle;

  /**
   * Stores the views exactly as passed; inflate is what guarantees each one was found, so direct
   * callers must supply non-null views themselves.
   */
  public FacebookNativeTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull MediaView adIcon, @NonNull MediaView adMedia,
      @NonNull TextView adSocialContext, @NonNull TextView adSponsoredLabel,
      @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adSocialContext = adSocialContext;
    this.adSponsoredLabel = adSponsoredLabel;
    this.adTitle = adTitle;
  }

  @NonNull
  public static FacebookNativeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root unattached, so no parent
    // layout params are applied and the caller decides where to add it.
    View rootView = inflater.inflate(R.layout.facebook_native_template, null, false);
    // id is reassigned before every lookup so that, when a break leaves the block, it still holds
    // the id that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.ad_choices_container;
      // findChildViewById searches the root's descendants and gives null when no child carries the
      // id; the cast throws ClassCastException if the found view has another type.
      LinearLayout adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_unit;
      LinearLayout adUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.llview;
      LinearLayout llview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = (NativeAdLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView adIcon = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView adSocialContext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView adSponsoredLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new FacebookNativeTemplateBinding((LinearLayout) rootView, adChoicesContainer, adBody,
          adCallToAction, adIcon, adMedia, adSocialContext, adSponsoredLabel, adTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example one ending in id/native_ad_title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
