/*
 * Defines the topic answer and a fragment that shows one topic page. The fragment fetches the
 * topic by the key_topic_id argument in a coroutine bound to the view lifecycle, then sets the
 * title and renders the body from HTML. Without data, or on an exception, the message goes to the
 * activity's errorEvent.
 */
package topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.selvivia.home.R
import com.selvivia.networking.common.BaseResponse
import kotlinx.coroutines.launch
import network.ApiClient
import com.google.gson.annotations.SerializedName

/** A topic page of the shop: its title and HTML body. */
data class TopicModel(@SerializedName("Title") val title: String? = null, @SerializedName("Body") val body: String? = null)

/**
 * The answer wraps the topic under "Data"; error fields come from BaseResponse.
 */
data class TopicResponse(@SerializedName("Data") val data: TopicModel? = null) : BaseResponse()

/** The topic screen (arg key_topic_id): the topic's title and body. */
class TopicFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_topic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as BaseActivity
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A missing key_topic_id reads as 0.
                val response = ApiClient.api.getTopic(requireArguments().getInt("key_topic_id"))
                val topic = response.data
                if (topic == null) {
                    activity.activityViewModel.errorEvent.value = response.errorMessage
                    return@launch
                }
                ViewCompat.requireViewById<TextView>(view, R.id.topic_title).text = topic.title
                // A null body renders as empty text; HtmlCompat turns the tags into styled text.
                ViewCompat.requireViewById<TextView>(view, R.id.topic_body).text =
                    HtmlCompat.fromHtml(topic.body.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } catch (e: Exception) {
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }
}
