/*
 * Holds the required views of the activity_capture layout as final typed fields. These include a
 * ScanFrameLayout, a RecyclerView, a CheckBox and several buttons and text views. inflate builds
 * the tree from the layout and hands it to bind. bind resolves the ten children in field order and
 * either constructs the holder or throws for the first one absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.scan.ScanFrameLayout;
import com.mivonia.JTClient.R;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * bind casts the root view to RelativeLayout, so a layout whose top element has another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView flashButtonIv;

  @NonNull
  public final RelativeLayout flashButtonRl;

  @NonNull
  public final LinearLayout massScanTips;

  @NonNull
  public final TextView repeatTipsTv;

  /**
   * Only the view is bound here. It gets no adapter or layout manager from this class, so the
   * caller must set those before any items appear.
   */
  @NonNull
  public final RecyclerView rvScanOrderList;

  /**
   * Typed as the library's ScanFrameLayout, so a view of another class under this id makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ScanFrameLayout scanLayout;

  @NonNull
  public final CheckBox scanTypeCb;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView tvScanTypeDes;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageView flashButtonIv, @NonNull RelativeLayout flashButtonRl,
      @NonNull LinearLayout massScanTips, @NonNull TextView repeatTipsTv,
      @NonNull RecyclerView rvScanOrderList, @NonNull ScanFrameLayout scanLayout,
      @NonNull CheckBox scanTypeCb, @NonNull Button searchBtn, @NonNull TextView tvScanTypeDes) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.flashButtonIv = flashButtonIv;
    this.flashButtonRl = flashButtonRl;
    this.massScanTips = massScanTips;
    this.repeatTipsTv = repeatTipsTv;
    this.rvScanOrderList = rvScanOrderList;
    this.scanLayout = scanLayout;
    this.scanTypeCb = scanTypeCb;
    this.searchBtn = searchBtn;
    this.tvScanTypeDes = tvScanTypeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller is left to place the returned root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent but defers
    // adding it to the next step. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still names the view
    // that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.flash_button_iv;
      ImageView flashButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonIv == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so flash_button_Rl must match the layout's spelling
      // exactly.
      id = R.id.flash_button_Rl;
      RelativeLayout flashButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonRl == null) {
        break missingId;
      }

      id = R.id.massScanTips;
      LinearLayout massScanTips = ViewBindings.findChildViewById(rootView, id);
      if (massScanTips == null) {
        break missingId;
      }

      id = R.id.repeat_tips_tv;
      TextView repeatTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTipsTv == null) {
        break missingId;
      }

      id = R.id.rvScanOrderList;
      RecyclerView rvScanOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanOrderList == null) {
        break missingId;
      }

      id = R.id.scanLayout;
      ScanFrameLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scan_type_cb;
      CheckBox scanTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (scanTypeCb == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tvScanTypeDes;
      TextView tvScanTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTypeDes == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so no field is null.
      return new ActivityCaptureBinding((RelativeLayout) rootView, backBtn, flashButtonIv,
          flashButtonRl, massScanTips, repeatTipsTv, rvScanOrderList, scanLayout, scanTypeCb,
          searchBtn, tvScanTypeDes);
    }
    // For example, if back_btn was found but flash_button_iv is missing, id holds
    // R.id.flash_button_iv. The exception then names it in the form package:id/flash_button_iv,
    // whatever else is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
