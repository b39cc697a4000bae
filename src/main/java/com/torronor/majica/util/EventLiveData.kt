package com.torronor.majica.util

import androidx.lifecycle.MutableLiveData

/** LiveData holding the latest value of an event stream, set by its view model. */
class EventLiveData<T> : MutableLiveData<T>()
