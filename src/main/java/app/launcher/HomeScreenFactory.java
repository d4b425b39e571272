/*
 * Assembles a HomeScreen for Koin from seventeen collaborators, all resolved from the scope given
 * to invoke. Nothing is cached here: each invoke repeats every lookup and constructs a new
 * HomeScreen. The scope decides whether each dependency is a shared instance or a fresh one. The
 * factory itself is stateless and is reached through INSTANCE.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.NotificationSettingsView;

public final class HomeScreenFactory
extends Lambda
implements Function2 {
   public static final HomeScreenFactory INSTANCE = new HomeScreenFactory();

   public HomeScreenFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      // The first argument must be the Koin Scope that performs resolution; any other object makes
      // this cast throw.
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // Java evaluates arguments left to right, so HostActivity is resolved first and
      // NotificationSettingsView last. If any lookup throws, the later ones never run and no
      // HomeScreen is built. Every lookup uses a null qualifier and null parameters, so only the
      // default binding of each type is found. Each lookup's position must match the matching
      // HomeScreen constructor parameter.
      return
      new HomeScreen(
          (HostActivity)locator.get(Reflection.getOrCreateKotlinClass(HostActivity.class), null, null),
          (AppSettings)locator.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
          (Launcher)locator.get(Reflection.getOrCreateKotlinClass(Launcher.class), null, null),
          (TouchHelper)locator.get(Reflection.getOrCreateKotlinClass(TouchHelper.class), null, null),
          (Hotseat)locator.get(Reflection.getOrCreateKotlinClass(Hotseat.class), null, null),
          (Client)locator.get(Reflection.getOrCreateKotlinClass(Client.class), null, null),
          (NotificationListenerRef)locator.get(Reflection.getOrCreateKotlinClass(NotificationListenerRef.class), null, null),
          (HomePresenter)locator.get(Reflection.getOrCreateKotlinClass(HomePresenter.class), null, null),
          (GestureHandler)locator.get(Reflection.getOrCreateKotlinClass(GestureHandler.class), null, null),
          (ItemStore)locator.get(Reflection.getOrCreateKotlinClass(ItemStore.class), null, null),
          (ClickEvent)locator.get(Reflection.getOrCreateKotlinClass(ClickEvent.class), null, null),
          (ItemPickerActions)locator.get(Reflection.getOrCreateKotlinClass(ItemPickerActions.class), null, null),
          (ViewHolderFactory)locator.get(Reflection.getOrCreateKotlinClass(ViewHolderFactory.class), null, null),
          (DragDispatcher)locator.get(Reflection.getOrCreateKotlinClass(DragDispatcher.class), null, null),
          (IconPackManager)locator.get(Reflection.getOrCreateKotlinClass(IconPackManager.class), null, null),
          (ItemDecorator)locator.get(Reflection.getOrCreateKotlinClass(ItemDecorator.class), null, null),
          (NotificationSettingsView)locator.get(Reflection.getOrCreateKotlinClass(NotificationSettingsView.class), null, null));
   }
}
