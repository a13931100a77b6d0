/*
 * Holds the views of a product's price box: book type, price, old price, discount text and three
 * badge views. The constructor looks up every view by id itself. The only way to build one is
 * inflate, which creates the layout with no parent; there is no bind for a view that already
 * exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout view_price_in_box: a product's book type and price, with its badges. */
public final class ViewPriceInBoxBinding implements ViewBinding {
  private final View rootView;

  public final TextView bookType;

  public final TextView price;

  /**
   * The badges are kept as plain View, so only View-level properties are reachable through this
   * binding.
   */
  public final View discountBadge;

  public final TextView oldPrice;

  public final TextView discount;

  public final View premiumBadge;

  public final View freeShipping;

  private ViewPriceInBoxBinding(View rootView) {
    this.rootView = rootView;
    this.bookType = rootView.findViewById(R.id.book_type);
    this.price = rootView.findViewById(R.id.price);
    this.discountBadge = rootView.findViewById(R.id.discount_badge);
    this.oldPrice = rootView.findViewById(R.id.old_price);
    this.discount = rootView.findViewById(R.id.discount);
    this.premiumBadge = rootView.findViewById(R.id.premium_badge);
    this.freeShipping = rootView.findViewById(R.id.free_shipping);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewPriceInBoxBinding inflate(LayoutInflater inflater) {
    return new ViewPriceInBoxBinding(inflater.inflate(R.layout.view_price_in_box, null, false));
  }
}
