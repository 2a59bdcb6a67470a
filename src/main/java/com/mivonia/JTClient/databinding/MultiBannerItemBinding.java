/*
 * Binds an inflated multi_banner_item layout, giving typed access to its LinearLayout root and one
 * ImageView. Both inflate overloads funnel into bind, which does the single child lookup and alone
 * calls the private constructor. A binding therefore never holds a null image field.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

/**
 * A view binding class for the layout file R.layout.multi_banner_item
 */
public final class MultiBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  /**
   * Reachable only from bind, which passes a child already checked for null.
   */
  private MultiBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImg) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent only shape layout params. A true
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.multi_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiBannerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_img;
      // The search covers descendants of the root, excluding the root itself. The result is cast
      // unchecked to ImageView here.
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MultiBannerItemBinding((LinearLayout) rootView, bannerImg);
    }
    // The resource name has the form package:type/entry, so the message ends in id/banner_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
