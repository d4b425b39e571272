package app.launcher

import androidx.fragment.app.FragmentTransitionImpl

/** androidx.fragment's transition implementation under the name TransitionTargetsListener gives it. */
abstract class TransitionImpl : FragmentTransitionImpl()
