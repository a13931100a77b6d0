/*
 * Wraps the result screen's included toolbar, exposing the toolbar as container and its title as
 * topBarTitle. It is built only through bind, on the view ActivityResultBinding finds by the id
 * toolbar. The toolbar is then searched for by the id container inside that view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout toolbar_result: the toolbar and its title. */
public final class ToolbarResultBinding implements ViewBinding {
  private final View rootView;

  public final MaterialToolbar container;

  public final TextView topBarTitle;

  private ToolbarResultBinding(View rootView, MaterialToolbar container, TextView topBarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.topBarTitle = topBarTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarResultBinding bind(View rootView) {
    return new ToolbarResultBinding(rootView, rootView.findViewById(R.id.container),
        rootView.findViewById(R.id.topBarTitle));
  }
}
