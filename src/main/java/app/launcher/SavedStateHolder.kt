package app.launcher

import android.os.Bundle

/** What SavedStateSaver asks for its state when the SavedStateRegistry saves. */
abstract class SavedStateHolder {
    abstract fun saveToBundle(): Bundle
}

/** The holder that a SavedStateSaver is made with. */
abstract class SavedStateHolderImpl : SavedStateHolder()
