/*
 * Wraps an included payment toolbar view, exposing the MaterialToolbar and its title text. It is
 * built only through bind, which ActivityBarcodeBinding and ActivityWebViewPaymentBinding call on
 * their toolbarLayout include, so the lookups search only below that view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout toolbar_payment: the toolbar and its title. */
public final class ToolbarPaymentBinding implements ViewBinding {
  private final View rootView;

  public final MaterialToolbar toolbar;

  public final TextView title;

  private ToolbarPaymentBinding(View rootView, MaterialToolbar toolbar, TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarPaymentBinding bind(View rootView) {
    return new ToolbarPaymentBinding(rootView, rootView.findViewById(R.id.toolbar),
        rootView.findViewById(R.id.title));
  }
}
