package app.launcher

/** Where an item is shown on a page, as a section finds it (see [BaseController.findItemHandle]). */
interface ItemHandle
