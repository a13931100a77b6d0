/*
 * Holds the home fragment's tab container and its bottom navigation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvivia.home.R;

/** Binding of layout fragment_home: the tab container over the bottom navigation. */
public final class FragmentHomeBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout container;

  public final BottomNavigationView bottomNavigation;

  private FragmentHomeBinding(View rootView, FrameLayout container, BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent with attach set to false still gives the root layout parameters
   * suited to parent's type. The root is added by hand afterwards only when attachToParent is
   * true, and then parent must not be null. HomeFragment passes false because the fragment manager
   * attaches the view itself.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentHomeBinding(root, root.findViewById(R.id.container), root.findViewById(R.id.bottom_navigation));
  }
}
