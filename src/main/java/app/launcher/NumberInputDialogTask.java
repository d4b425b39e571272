/*
 * Zero-argument callback that, when invoked, starts a NumberInputCoroutine on the sheet dialog's
 * UI scope. It hands that coroutine the weather settings controller, the number format, both input
 * fields with their layouts, the dialog and a reference object. It returns Unit at once, without
 * waiting for the coroutine.
 */
package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

import dralalio.launcher.dialog.SimpleSheetDialog;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NumberInputDialogTask extends Lambda<Object> implements Function0<Object> {
   public final SimpleSheetDialog dialog;

   public final WeatherSettingsController controller;

   public final NumberFormat numberFormat;

   public final EditText firstInput;

   public final EditText secondInput;

   public final TextInputLayout firstInputLayout;

   public final TextInputLayout secondInputLayout;

   public final x9GAR4JSF0uEOL5iR<iSuoG5VLdI> ref;

   @Override
   public final Object invoke() {
      SimpleSheetDialog sheetDialog = dialog;
      // The coroutine takes the dialog between the two input layouts, which differs from this
      // constructor's parameter order, so keep the arguments aligned when editing.
      BuildersKt.launch(sheetDialog.uiScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new NumberInputCoroutine(controller, numberFormat, firstInput, secondInput, firstInputLayout,
                  sheetDialog, secondInputLayout, ref, null));
      return Unit.INSTANCE;
   }

   public NumberInputDialogTask(SimpleSheetDialog dialog, WeatherSettingsController controller, NumberFormat numberFormat, EditText firstInput, EditText secondInput, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, x9GAR4JSF0uEOL5iR<iSuoG5VLdI> ref) {
      // super(0) declares an arity of zero, matching Function0.
      super(0);
      this.dialog = dialog;
      this.controller = controller;
      this.numberFormat = numberFormat;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.firstInputLayout = firstInputLayout;
      this.secondInputLayout = secondInputLayout;
      this.ref = ref;
   }
}
