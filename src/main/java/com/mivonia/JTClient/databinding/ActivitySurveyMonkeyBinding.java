/*
 * Binds the activity_survey_monkey layout: inflate builds the tree, and bind checks that it
 * contains the content_ll LinearLayout and stores that next to the root, which must itself be a
 * LinearLayout.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivitySurveyMonkeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by resource id content_ll; bind throws if it is absent, so this field is never null.
   */
  @NonNull
  public final LinearLayout contentLl;

  private ActivitySurveyMonkeyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl) {
    this.rootView = rootView;
    this.contentLl = contentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyMonkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyMonkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the new root rather than parent comes back for bind. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey_monkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyMonkeyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The root is cast only after content_ll is found, so a missing child is reported before a
      // wrong root class could throw ClassCastException.
      return new ActivitySurveyMonkeyBinding((LinearLayout) rootView, contentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
