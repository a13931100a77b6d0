package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout app_bar_main: the toolbar (root) with the search input and the logo. */
public final class AppBarMainBinding implements ViewBinding {
  private final View rootView;

  public final Toolbar toolbar;

  public final SearchView searchInput;

  public final ImageView logo;

  private AppBarMainBinding(View rootView, Toolbar toolbar, SearchView searchInput, ImageView logo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.logo = logo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AppBarMainBinding bind(View rootView) {
    // The layout root is the toolbar (its id is the include's, app_bar).
    return new AppBarMainBinding(rootView, (Toolbar) rootView,
        rootView.findViewById(R.id.search_input), rootView.findViewById(R.id.logo));
  }
}
