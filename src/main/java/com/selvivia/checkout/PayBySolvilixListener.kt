/*
 * Relays a source request's outcome to CheckoutViewModel: on success it saves the source id, and
 * on failure it reports a mapped error.
 */
package com.selvivia.checkout

import co.solvilix.android.api.RequestListener
import co.solvilix.android.models.Source
import androidx.lifecycle.viewModelScope
import errors.mapError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayBySolvilixListener(private val viewModel: CheckoutViewModel) : RequestListener<Source> {

    override fun onRequestSucceed(model: Source) {
        val solvilixSource = model.id ?: ""
        // Launched in the view model's scope on the IO dispatcher, so the save runs off the main
        // thread and is cancelled along with the view model.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveSource("solvilixSource", solvilixSource)
        }
    }

    override fun onRequestFailed(throwable: Throwable) {
        viewModel.hideLoading()
        viewModel.showError(throwable.mapError())
    }
}
