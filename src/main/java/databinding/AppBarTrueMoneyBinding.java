/*
 * Wraps an already inflated app bar, exposing its toolbar and title. It has no inflate method, so
 * it is built only through bind on a view that another binding looked up, as TrueMoneyFormBinding
 * does with its allAppbarMain include.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout app_bar_true_money: the toolbar and its title. */
public final class AppBarTrueMoneyBinding implements ViewBinding {
  private final View rootView;

  public final Toolbar allToolbar;

  public final TextView allToolbarTitle;

  private AppBarTrueMoneyBinding(View rootView, Toolbar allToolbar, TextView allToolbarTitle) {
    this.rootView = rootView;
    this.allToolbar = allToolbar;
    this.allToolbarTitle = allToolbarTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AppBarTrueMoneyBinding bind(View rootView) {
    return new AppBarTrueMoneyBinding(rootView, rootView.findViewById(R.id.allToolbar),
        rootView.findViewById(R.id.allToolbarTitle));
  }
}
