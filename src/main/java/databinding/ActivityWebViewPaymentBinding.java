/*
 * Holds the web payment screen's toolbar and the WebView that shows the payment page. inflate
 * creates the layout without a parent and hands its root to bind. bind finds the WebView by id and
 * binds the included toolbarLayout through ToolbarPaymentBinding, the same toolbar binding the
 * barcode screen uses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout activity_web_view_payment: the toolbar and the payment page. */
public final class ActivityWebViewPaymentBinding implements ViewBinding {
  private final View rootView;

  public final ToolbarPaymentBinding toolbarLayout;

  public final WebView webView;

  private ActivityWebViewPaymentBinding(View rootView, ToolbarPaymentBinding toolbarLayout, WebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityWebViewPaymentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_web_view_payment, null, false));
  }

  public static ActivityWebViewPaymentBinding bind(View rootView) {
    return new ActivityWebViewPaymentBinding(rootView, ToolbarPaymentBinding.bind(rootView.findViewById(R.id.toolbarLayout)),
        rootView.findViewById(R.id.webView));
  }
}
