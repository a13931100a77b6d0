/*
 * Fragment that loads the notification campaigns and lists them. In a coroutine bound to the view
 * lifecycle it calls getNotifications, reports any error message the answer carries, fills the
 * RecyclerView and toggles the empty text. A thrown exception goes to the activity's errorEvent
 * and leaves the list unset. The nested adapter shows one campaign per row.
 */
package screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.selvivia.home.R
import com.selvivia.notification.model.data.NotificationCampaign
import kotlinx.coroutines.launch
import network.ApiClient

/** The notification list the push target opens: each campaign's title, body and sending time. */
class PushTargetFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_push_target, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BaseActivity
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = ApiClient.api.getNotifications()
                // A null Data gives an empty list, so the screen shows the empty text rather than
                // failing.
                val campaigns = response.data?.notificationCampaigns.orEmpty()
                // Reported even alongside data; the list is still filled afterwards.
                response.errorMessage?.let { activity.activityViewModel.errorEvent.value = it }
                ViewCompat.requireViewById<RecyclerView>(view, R.id.notification_list).adapter = Adapter(campaigns)
                // Visible exactly when there is nothing to list, whether from no campaigns or no
                // data.
                ViewCompat.requireViewById<View>(view, R.id.empty_text).visibility =
                    if (campaigns.isEmpty()) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }

    class Adapter(private val campaigns: List<NotificationCampaign>) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = ViewCompat.requireViewById(view, R.id.notification_title)
            val body: TextView = ViewCompat.requireViewById(view, R.id.notification_body)
            val date: TextView = ViewCompat.requireViewById(view, R.id.notification_date)
        }

        override fun getItemCount() = campaigns.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val campaign = campaigns[position]
            holder.title.text = campaign.title
            holder.body.text = campaign.body
            // The sending time is shown as the already formatted sendingWillStartOnDisplay text.
            holder.date.text = campaign.sendingWillStartOnDisplay
        }
    }
}
