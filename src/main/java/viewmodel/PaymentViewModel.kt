package viewmodel

import base.BaseViewModel

/** The web payment screen's view model. */
class PaymentViewModel : BaseViewModel()
