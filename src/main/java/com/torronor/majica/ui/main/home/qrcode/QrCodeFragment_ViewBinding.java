/*
 * Binds five views of the QR-code fragment from the inflated layout: a title text, the code image,
 * a loading spinner and two SafeWrapperWebView instances. It releases them on unbind. Every lookup
 * is required, so a layout lacking any of the five ids makes construction throw before the
 * fragment can use a half-filled set of fields.
 */
package com.torronor.majica.ui.main.home.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.torronor.majica.R;
import com.torronor.majica.ui.base.fragment.BaseApiFragment_ViewBinding;
import com.torronor.majica.ui.view.SafeWrapperWebView;

public final class QrCodeFragment_ViewBinding extends BaseApiFragment_ViewBinding {
  private QrCodeFragment target;

  @UiThread
  public QrCodeFragment_ViewBinding(QrCodeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'vTitle'", TextView.class);
    target.vImageQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'vImageQrCode'", ImageView.class);
    target.vQrLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'vQrLoading'", ProgressBar.class);
    // The two web views are told apart only by their ids; swapping the ids would fill the title
    // field with the description view without any error, since both share one type.
    target.vWebTitle = Utils.findRequiredViewAsType(source, R.id.sw_qr_code_title, "field 'vWebTitle'", SafeWrapperWebView.class);
    target.vWebDescription = Utils.findRequiredViewAsType(source, R.id.sw_qr_code_description, "field 'vWebDescription'", SafeWrapperWebView.class);
  }

  @Override
  public void unbind() {
    QrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views so they are not kept alive
    // after unbind.
    target.vTitle = null;
    target.vImageQrCode = null;
    target.vQrLoading = null;
    target.vWebTitle = null;
    target.vWebDescription = null;

    super.unbind();
  }
}
