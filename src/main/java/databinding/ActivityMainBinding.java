/*
 * Holds the main screen's drawer and app bar. The layout root is itself the DrawerLayout, so bind
 * casts it, and getRoot and drawerLayout return that same object. A root of any other type fails
 * with a ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout activity_main: the drawer layout, its app bar and the two fragment containers. */
public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  public final AppBarMainBinding appBar;

  private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBar) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.appBar = appBar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // The app bar include is found by the id app_bar and handed to AppBarMainBinding, which treats
    // that view as its toolbar.
    return new ActivityMainBinding((DrawerLayout) rootView,
        AppBarMainBinding.bind(rootView.findViewById(R.id.app_bar)));
  }
}
