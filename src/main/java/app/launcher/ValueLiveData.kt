package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * LiveData whose value can be set from outside, optionally starting with an initial value.
 */
open class ValueLiveData<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(initialValue: T) : super(initialValue)
}
