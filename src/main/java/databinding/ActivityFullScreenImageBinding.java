/*
 * Holds the full-screen gallery's page list and close button. The class has no bind method:
 * inflate creates the layout without a parent and looks up both views in the same step. A binding
 * can therefore only come from a fresh inflation, never from a view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout activity_full_screen_image: the image pages and the close button. */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView recyclerView;

  public final ImageButton closeButton;

  private ActivityFullScreenImageBinding(View rootView, RecyclerView recyclerView, ImageButton closeButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityFullScreenImageBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_full_screen_image, null, false);
    return new ActivityFullScreenImageBinding(root, root.findViewById(R.id.recycler_view), root.findViewById(R.id.close_button));
  }
}
