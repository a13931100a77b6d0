/*
 * Holds the barcode payment screen's views, looked up once by id so callers reach them as fields.
 * inflate builds the layout without a parent and passes its root to bind, which finds each view
 * and binds the included toolbar through ToolbarPaymentBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout activity_barcode: the toolbar, the amount and the barcode as image or page. */
public final class ActivityBarcodeBinding implements ViewBinding {
  private final View rootView;

  public final ToolbarPaymentBinding toolbarLayout;

  public final View contentLayout;

  public final TextView amountText;

  public final ImageView barcodeImage;

  public final WebView webView;

  private ActivityBarcodeBinding(View rootView, ToolbarPaymentBinding toolbarLayout, View contentLayout, TextView amountText, ImageView barcodeImage, WebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.barcodeImage = barcodeImage;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from the XML are not applied until something
   * attaches it.
   */
  public static ActivityBarcodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_barcode, null, false));
  }

  /**
   * These lookups search the whole tree under rootView; the nested toolbar binding searches only
   * inside the toolbarLayout view.
   */
  public static ActivityBarcodeBinding bind(View rootView) {
    return new ActivityBarcodeBinding(rootView, ToolbarPaymentBinding.bind(rootView.findViewById(R.id.toolbarLayout)),
        rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.amountText),
        rootView.findViewById(R.id.barcodeImage),
        rootView.findViewById(R.id.webView));
  }
}
