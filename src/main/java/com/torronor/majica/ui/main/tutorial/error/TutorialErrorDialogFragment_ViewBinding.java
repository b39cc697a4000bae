/*
 * Connects a TutorialErrorDialogFragment to its retry container and progress image, and drops both
 * references on unbind. It implements Unbinder directly because no base binding is involved.
 */
package com.torronor.majica.ui.main.tutorial.error;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.view.ProgressImageView;

public final class TutorialErrorDialogFragment_ViewBinding implements Unbinder {
  private TutorialErrorDialogFragment target;

  @UiThread
  public TutorialErrorDialogFragment_ViewBinding(TutorialErrorDialogFragment target,
      View view) {
    this.target = target;

    target.vRetry = Utils.findRequiredViewAsType(view, R.id.ll_retry, "field 'vRetry'", LinearLayout.class);
    target.vProgressImageRetry = Utils.findRequiredViewAsType(view, R.id.progress_image_retry, "field 'vProgressImageRetry'", ProgressImageView.class);
  }

  @Override
  public void unbind() {
    TutorialErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of silently clearing the fields
    // again.
    this.target = null;

    target.vRetry = null;
    target.vProgressImageRetry = null;
  }
}
