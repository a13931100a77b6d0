package viewmodel

import base.BaseViewModel

/** The order confirmed screen's view model. */
class ResultViewModel : BaseViewModel()
