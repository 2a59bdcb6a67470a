/*
 * Holds the views of the messages list layout: a RecyclerView, a bottom RelativeLayout and two
 * TextViews under a LinearLayoutCompat root. inflate loads the layout and passes its root to bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first one absent, so the private constructor runs only after all four are found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final TextView readTv;

  private ActivityMessagesListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout bottomRl, @NonNull TextView deleteTv,
      @NonNull RecyclerView messagesRv, @NonNull TextView readTv) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.deleteTv = deleteTv;
    this.messagesRv = messagesRv;
    this.readTv = readTv;
  }

  /**
   * Returns the LinearLayoutCompat type itself, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind sees the layout root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that, on a break, it names the view that was missing.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.read_tv;
      TextView readTv = ViewBindings.findChildViewById(rootView, id);
      if (readTv == null) {
        break missingId;
      }

      // The root is cast here; a root of another class throws ClassCastException instead of the
      // missing-view error.
      return new ActivityMessagesListBinding((LinearLayoutCompat) rootView, bottomRl, deleteTv,
          messagesRv, readTv);
    }
    // Example: with delete_tv absent, the break comes after bottom_rl is found, and the message
    // names delete_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
