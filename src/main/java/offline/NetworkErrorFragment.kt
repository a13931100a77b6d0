/*
 * Fragment that inflates the no-connection layout and fills its text from the
 * no_internet_connection string once the view exists.
 */
package offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.selvivia.home.R

/** The no-connection screen, shown in place of the screens while the network is lost. */
class NetworkErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_network_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the layout lacks network_error_text, so layout and id must
        // stay in step.
        ViewCompat.requireViewById<TextView>(view, R.id.network_error_text).text = getString(R.string.no_internet_connection)
    }
}
