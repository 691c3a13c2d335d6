/*
 * Inflates the native ad layout and finds its child views by ID, returning a holder whose root is
 * the NativeAdView. inflate looks the views up one at a time inside a labeled block. The first
 * lookup that comes back null breaks out with id still holding that view's ID, and that ID becomes
 * the message of the thrown exception. The holder is built only after all seven lookups succeed,
 * and six of the found views are kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ellevo.urdu.R;

public final class NativeAdLayoutBinding implements ViewBinding {

  public final Button actionButton;

  public final ImageFilterView iconView;

  public final NativeAdView adView;

  public final MediaView mediaView;

  public final TextView adLabel;

  public final TextView bodyView;

  public final TextView titleView;

  public NativeAdLayoutBinding(NativeAdView adView, Button actionButton,
      ImageFilterView iconView, MediaView mediaView,
      TextView adLabel, TextView bodyView, TextView titleView) {
    this.adView = adView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.adLabel = adLabel;
    this.bodyView = bodyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return adView;
  }

  /**
   * A layout whose required child is missing fails here with a NullPointerException rather than
   * later at first use.
   */
  @NonNull
  public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    View rootView = inflater.inflate(R.layout.native_layout_admob, null, false);
    // Declared outside the labeled block so the ID of the failed lookup can still be read after
    // the break.
    int id;
    missingId: {
      id = R.id.btn_action;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // the container is required but not kept
      id = R.id.cl_container;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ifv_ad_icon;
      ImageFilterView iconView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mv_Media;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView adLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a NativeAdView, otherwise a
      // ClassCastException is thrown.
      return new NativeAdLayoutBinding((NativeAdView) rootView, actionButton, iconView,
          mediaView, adLabel, bodyView, titleView);
    }
    // Gives the full resource name, for example "com.ellevo.urdu:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
