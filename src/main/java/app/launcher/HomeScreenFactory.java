package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.NotificationSettingsView;

/**
 * Builds a HomeScreen by resolving each of its seventeen collaborators from the locator, in the
 * constructor's parameter order.
 */
public final class HomeScreenFactory
extends FunctionBase
implements Function2 {
   /**
    * Shared stateless instance; create keeps no fields, so one object can serve every resolution.
    */
   public static final HomeScreenFactory INSTANCE = new HomeScreenFactory();

   /**
    * The 2 passed to the base is the arity, matching the two arguments create takes.
    */
   public HomeScreenFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      // Both arguments arrive untyped; a locator of any other type fails here with
      // ClassCastException.
      ServiceLocator locator = (ServiceLocator)serviceLocator;
      // The injection context is cast but never read; no dependency here depends on it.
      InjectionContext injectionContext = (InjectionContext)context;
      // Arguments are positional, so reordering this list must follow the HomeScreen constructor
      // exactly or casts will fail.
      return
      new HomeScreen(
          (ShortcutProvider)locator.resolve(null, ClassRefs.of(ShortcutProvider.class), null),
          (WidgetHost)locator.resolve(null, ClassRefs.of(WidgetHost.class), null),
          (Launcher)locator.resolve(null, ClassRefs.of(Launcher.class), null),
          (Workspace)locator.resolve(null, ClassRefs.of(Workspace.class), null),
          (ToolbarController)locator.resolve(null, ClassRefs.of(ToolbarController.class), null),
          (Client)locator.resolve(null, ClassRefs.of(Client.class), null),
          (ActivityLauncher)locator.resolve(null, ClassRefs.of(ActivityLauncher.class), null),
          (ResourceProvider)locator.resolve(null, ClassRefs.of(ResourceProvider.class), null),
          (GestureHandler)locator.resolve(null, ClassRefs.of(GestureHandler.class), null),
          (PageNavigator)locator.resolve(null, ClassRefs.of(PageNavigator.class), null),
          (DragSession)locator.resolve(null, ClassRefs.of(DragSession.class), null),
          (ItemPickerActions)locator.resolve(null, ClassRefs.of(ItemPickerActions.class), null),
          (ViewHolderFactory)locator.resolve(null, ClassRefs.of(ViewHolderFactory.class), null),
          (DragDispatcher)locator.resolve(null, ClassRefs.of(DragDispatcher.class), null),
          (IconPackManager)locator.resolve(null, ClassRefs.of(IconPackManager.class), null),
          (ItemDecorator)locator.resolve(null, ClassRefs.of(ItemDecorator.class), null),
          (NotificationSettingsView)locator.resolve(null, ClassRefs.of(NotificationSettingsView.class), null));
   }
}
