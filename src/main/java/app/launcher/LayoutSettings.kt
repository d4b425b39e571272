package app.launcher

import dralalio.launcher.ui.InsetsControllerHolder

/**
 * The search bar's layout values (top inset, margin, height) come from the home screen's insets
 * controller.
 */
typealias LayoutSettings = InsetsControllerHolder.Type
