/*
 * Holds the order result screen's toolbar, order number text and done button. inflate builds the
 * layout with no parent and passes its root to bind. bind looks each view up by id and binds the
 * included toolbar through ToolbarResultBinding, which searches only inside that included view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout activity_result: the toolbar, the order number and the done button. */
public final class ActivityResultBinding implements ViewBinding {
  private final View rootView;

  /**
   * A nested binding: the toolbar's own views, such as its title, are reached through it.
   */
  public final ToolbarResultBinding toolbar;

  public final TextView orderNumberTv;

  public final Button doneBtn;

  private ActivityResultBinding(View rootView, ToolbarResultBinding toolbar, TextView orderNumberTv, Button doneBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.orderNumberTv = orderNumberTv;
    this.doneBtn = doneBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityResultBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_result, null, false));
  }

  public static ActivityResultBinding bind(View rootView) {
    return new ActivityResultBinding(rootView, ToolbarResultBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.orderNumberTv),
        rootView.findViewById(R.id.doneBtn));
  }
}
