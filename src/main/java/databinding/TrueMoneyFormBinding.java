/*
 * Holds the phone number form's views: the app bar, the number field, the error text and the
 * submit button. inflate creates the layout with no parent and passes the root to bind. bind looks
 * each view up by id and wraps the included allAppbarMain view in AppBarTrueMoneyBinding to reach
 * its toolbar and title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selvivia.home.R;

/** Binding of layout true_money_form: the toolbar, the phone number field, its error and the submit button. */
public final class TrueMoneyFormBinding implements ViewBinding {
  private final View rootView;

  public final AppBarTrueMoneyBinding allAppbarMain;

  public final EditText editPhoneNumber;

  public final TextView textPhoneNumberError;

  public final Button btnSubmit;

  private TrueMoneyFormBinding(View rootView, AppBarTrueMoneyBinding allAppbarMain, EditText editPhoneNumber, TextView textPhoneNumberError, Button btnSubmit) {
    this.rootView = rootView;
    this.allAppbarMain = allAppbarMain;
    this.editPhoneNumber = editPhoneNumber;
    this.textPhoneNumberError = textPhoneNumberError;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TrueMoneyFormBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.true_money_form, null, false));
  }

  /**
   * findViewById returns null for an id the layout lacks, so a renamed id leaves its field null
   * without any error here.
   */
  public static TrueMoneyFormBinding bind(View rootView) {
    return new TrueMoneyFormBinding(rootView, AppBarTrueMoneyBinding.bind(rootView.findViewById(R.id.allAppbarMain)),
        rootView.findViewById(R.id.editPhoneNumber),
        rootView.findViewById(R.id.textPhoneNumberError),
        rootView.findViewById(R.id.btnSubmit));
  }
}
