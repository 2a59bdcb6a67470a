/*
 * Binds the activity_recipients_info_layout layout, a LinearLayoutCompat root with one required
 * AppCompatTextView under tvSubmit, to a typed reference. inflate builds the view tree and hands
 * it to bind, which builds the binding only if tvSubmit is present.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityRecipientsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityRecipientsInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipientsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns this layout's root, which bind casts to
    // LinearLayoutCompat after the lookup.
    View root = inflater.inflate(R.layout.activity_recipients_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipientsInfoLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      // There is only one lookup, so the missing-view message can only ever name tvSubmit.
      if (tvSubmit == null) {
        break missingId;
      }

      // A root of another class passes the lookup and then fails here with ClassCastException.
      return new ActivityRecipientsInfoLayoutBinding((LinearLayoutCompat) rootView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
