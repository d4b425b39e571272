package common

import androidx.lifecycle.MutableLiveData

/** Colours the home screen applies: the large FAB colour and the background tint (null hides it). */
class ColorViewModel {
    val fabColor = MutableLiveData<Int>()
    val backgroundTint = MutableLiveData<Int?>()
}
