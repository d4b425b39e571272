/*
 * Declares the operations a dialog-building block calls to assemble a sheet dialog: buttons,
 * checkboxes, text fields, list items, icons, a message and callbacks. Callbacks are Kotlin
 * function objects, and those ending in a Continuation are Kotlin suspend functions seen from
 * Java. A few default methods map alias names onto the abstract setOnViewReady and
 * setCustomViewBuilder. The nested helper classes give Kotlin-style default arguments: a caller
 * passes every argument plus an int mask, and each set bit replaces one argument with its default
 * before the abstract method runs. DefaultImpls, DialogDefaultsKt and DialogDefaults forward to
 * Defaults, except setRawMessage, which reads a raw resource itself.
 */
package dralalio.launcher.dialog;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import app.launcher.AnalyticsTracker;
import kotlin.coroutines.Continuation;
import app.launcher.DialogResult;
import kotlin.jvm.functions.Function2;
import app.launcher.IntegrationSwitch;
import app.launcher.TextInputValidator;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

public interface DialogActions {
    void addButton(int textRes, Function2<? super SimpleSheetDialog, ? super View, Unit> onClick);

    /**
     * onChanged takes a Continuation as its last parameter, which is the Java shape of a Kotlin
     * suspend function receiving the dialog and the checkbox view; its return type is left open
     * for that reason.
     */
    void addCheckbox(CharSequence text, boolean checked, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ?> onChanged);

    void addEditText(CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ?> onChange);

    void addListItem(AnalyticsTracker analyticsTracker, IntegrationSwitch integrationSwitch, boolean checked, boolean showDivider, Function2<? super SimpleSheetDialog, ? super Continuation<? super Unit>, ?> iconLoader, Function3<? super SimpleSheetDialog, ? super Boolean, ? super Continuation<? super Unit>, ?> onChanged);

    void addTextInput(CharSequence title, CharSequence message, CharSequence hint, CharSequence text, Drawable icon, int lines, boolean password, CharSequence positiveText, Function4<? super SimpleSheetDialog, ? super CharSequence, ? super TextInputLayout, ? super EditText, Unit> validator, Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Boolean> onValidate, Function3<? super SimpleSheetDialog, ? super TextInputLayout, ? super EditText, Unit> onSubmit);

    void setBehavior(IntegrationSwitch integrationSwitch, boolean enabled);

    void setButton(int textRes, Function1 onClick, boolean dismiss, boolean highlighted);

    void setButtonStyle(int textRes, boolean enabled, boolean highlighted);

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean cancel);

    Context getContext();

    DialogComposer getScope();

    CharSequence getText(int resId);

    void setCustomViewBuilder(Function2<? super SimpleSheetDialog, ? super DialogResult, Unit> builder);

    void setHeaderIcon(Drawable icon);

    void setIcon(Drawable icon, String contentDescription);

    void setIconLoader(boolean circular, boolean tinted, Function2<? super Context, ? super Continuation<? super Drawable>, ?> iconLoader);

    void setMessage(CharSequence message, boolean selectable, boolean centered);

    void setOkButton(boolean enabled, Function2<? super SimpleSheetDialog, ? super Continuation<? super Unit>, ?> onClick, Function3<? super SimpleSheetDialog, ? super Boolean, ? super Continuation<? super Unit>, ?> onToggle);

    void setOnDismissListener(Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ?> onDismissRequest);

    void setOnViewReady(Function3<? super SimpleSheetDialog, ? super View, ? super Continuation<? super Unit>, ?> onViewReady);

    void setSubtitle(CharSequence subtitle, String contentDescription);

    void setTag(String tag);

    void setTitle(CharSequence title);

    /** The title set so far; null before setTitle. Kotlin callers write it as the title property. */
    CharSequence getTitle();

    void setTitleWithIcon(CharSequence title, Function2<? super Context, ? super Continuation<? super Drawable>, ?> iconLoader);

    /** The Cancel button (DialogDefaults.kt's show): closes the dialog, [onPressed] first when given. */
    default void show(Function3 onPressed) {
        setOnViewReady(onPressed);
    }

    /** The callback when the dialog closes (setCustomViewBuilder); null sets none, so the builder's own applies. */
    default void setOnDismiss(Function2 onDismiss) {
        if (onDismiss != null) {
            setCustomViewBuilder(onDismiss);
        }
    }

    /** The callback when the dialog closes, with how it closed (the fixed-location dialog's). */
    default void setListener(Function2<? super SimpleSheetDialog, ? super DialogResult, Unit> onClosed) {
        setCustomViewBuilder(onClosed);
    }

    /** The callback when the dialog is cancelled; the font removal dialog sets none (null), which the sheets here run by default. */
    default void setOnCancelListener(Function1 onCancel) {
    }

    /** The same as setOnCancelListener, under the name the root access dialog uses. */
    default void setOnCancel(Function1 onCancel) {
        setOnCancelListener(onCancel);
    }

    /** The default-argument helpers (Defaults) under the name the font dialogs use. */
    final class DefaultImpls {
        /** Shows the text of the raw resource rawRes as the message; bit 2 of mask leaves it unselectable. */
        public static void setRawMessage(DialogActions actions, int rawRes, boolean selectable, int mask) {
            // Bit 2 forces false, and otherwise the caller's value stands, so mask 2 with
            // selectable true still gives an unselectable message; rawRes has no default, so no
            // bit replaces it.
            boolean isSelectable = (mask & 2) != 0 ? false : selectable;
            // try-with-resources closes the raw stream even when reading fails; readAllBytes loads
            // the whole resource into memory at once, and it is decoded as UTF-8.
            try (java.io.InputStream in = actions.getContext().getResources().openRawResource(rawRes)) {
                actions.setMessage(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), isSelectable, false);
            } catch (java.io.IOException e) {
                // The IOException is rethrown unchecked so the method needs no throws clause; in
                // that case setMessage is never reached.
                throw new java.io.UncheckedIOException(e);
            }
        }

        /**
         * The mask is not read here; Defaults.setMessageDefault decides which bits apply.
         */
        public static void setMessageDefault(DialogActions actions, CharSequence message, boolean selectable, boolean centered, int mask) {
            Defaults.setMessageDefault(actions, message, selectable, centered, mask);
        }

        public static void addEditTextDefault(DialogActions actions, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            Defaults.addEditTextDefault(actions, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }
    }

    /** The Kotlin default-argument forms of the helpers below (DialogDefaults.kt), as Java callers name them. */
    final class DialogDefaultsKt {
        /**
         * The $default names match the names Kotlin gives its default-argument bridges; this
         * method and the plain setMessageDefault below reach the same Defaults method.
         */
        public static void addMessageDefault$default(DialogActions actions, CharSequence message, boolean selectable, boolean centered, int mask) {
            Defaults.setMessageDefault(actions, message, selectable, centered, mask);
        }

        public static void addEditTextDefault$default(DialogActions actions, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            Defaults.addEditTextDefault(actions, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }

        public static void setMessageDefault(DialogActions actions, CharSequence message, boolean selectable, boolean centered, int mask) {
            Defaults.setMessageDefault(actions, message, selectable, centered, mask);
        }

        /**
         * Text, checked state and callback are all decided by mask in Defaults.addCheckboxDefault,
         * exactly as in the un-suffixed form below.
         */
        public static void addCheckboxDefault$default(DialogActions actions, CharSequence text, Function3 onChanged, int mask) {
            Defaults.addCheckboxDefault(actions, text, onChanged, mask);
        }

        public static void addEditTextDefault(DialogActions actions, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            Defaults.addEditTextDefault(actions, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }

        public static void addCheckboxDefault(DialogActions actions, CharSequence text, Function3 onChanged, int mask) {
            Defaults.addCheckboxDefault(actions, text, onChanged, mask);
        }
    }

    // Default-argument helpers: each bit of mask selects the default value for one parameter.
    /** Defaults' helpers under the name that Java callers give them. */
    final class DialogDefaults {
        public static void setMessageDefault(DialogActions actions, CharSequence message, boolean selectable, boolean centered, int mask) {
            Defaults.setMessageDefault(actions, message, selectable, centered, mask);
        }

        public static void addEditTextDefault(DialogActions actions, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            Defaults.addEditTextDefault(actions, text, hint, singleLine, selectAll, showKeyboard, onChange, mask);
        }
    }

    final class Defaults {
        public static void setButtonDefault(DialogActions actions, int textRes, boolean highlighted, int mask) {
            // There is no dismiss parameter, so dismiss is true exactly when bit 2 is set.
            // Example: mask 10 (2|8) gives dismiss true, highlighted as passed and
            // LottieAnimationCallback.instance as the click callback; mask 4 gives dismiss false,
            // highlight false and a null callback.
            boolean dismiss = (mask & 2) != 0;
            boolean highlight = (mask & 4) == 0 ? highlighted : false;
            actions.setButton(textRes, (mask & 8) != 0 ? LottieAnimationCallback.instance : null, dismiss, highlight);
        }

        public static void addTextInputDefault(DialogActions actions, String title, String message, String hint, Drawable icon, int lines, boolean password, CharSequence positiveText, TextInputValidator textInputValidator, Function3 onValidate, Function3 onSubmit, int mask) {
            // Bits 1, 2 and 4 null the title, message and hint, and bits 16 to 1024 default the
            // remaining arguments. The text argument to addTextInput is null for any mask.
            // Example: mask 33 (1|32) drops the title and forces a single line.
            String titleText = (mask & 1) != 0 ? null : title;
            String messageText = (mask & 2) != 0 ? null : message;
            String hintText = (mask & 4) != 0 ? null : hint;
            Drawable inputIcon = (mask & 16) != 0 ? null : icon;
            int lineCount = (mask & 32) != 0 ? 1 : lines;
            boolean isPassword = (mask & 64) != 0 ? false : password;
            // The default positive label is looked up through getText with R.string.button_okay,
            // so it comes from the dialog's own resources.
            CharSequence text = (mask & 128) != 0 ? actions.getText(R.string.button_okay) : positiveText;
            TextInputValidator validator = (mask & 256) != 0 ? null : textInputValidator;
            Function3 validateCallback = (mask & 512) != 0 ? null : onValidate;
            Function3 submitCallback = (mask & 1024) != 0 ? null : onSubmit;
            actions.addTextInput(titleText, messageText, hintText, null, inputIcon, lineCount, isPassword, text, validator, validateCallback, submitCallback);
        }

        public static void setMessageDefault(DialogActions actions, CharSequence message, boolean selectable, boolean centered, int mask) {
            // Bit 2 forces selectable to false and bit 4 forces centered to false, while the
            // message always passes through; mask 6 gives a message that is neither selectable nor
            // centered.
            actions.setMessage(message, (mask & 2) != 0 ? false : selectable, (mask & 4) != 0 ? false : centered);
        }

        public static void addListItemDefault(DialogActions actions, AnalyticsTracker analyticsTracker, IntegrationSwitch integrationSwitch, boolean checked, boolean showDivider, Function2 listItemBuilder, Function3 onChanged, int mask) {
            // analyticsTracker, integrationSwitch, checked and onChanged pass through unchanged.
            // Only bit 8 (showDivider becomes false) and bit 16 (a null icon loader) are read.
            actions.addListItem(analyticsTracker, integrationSwitch, checked, (mask & 8) != 0 ? false : showDivider, (mask & 16) != 0 ? null : listItemBuilder, onChanged);
        }

        public static void setButtonStyleDefault(DialogActions actions, int textRes) {
            // No mask is taken here: the style is always enabled and never highlighted.
            actions.setButtonStyle(textRes, true, false);
        }

        public static void addCheckboxDefault(DialogActions actions, CharSequence text, Function3 onChanged, int mask) {
            CharSequence checkboxText = (mask & 1) != 0 ? null : text;
            // There is no checked parameter, so bit 2 alone sets it: mask 2 adds a checked box and
            // mask 0 adds an unchecked one.
            boolean checked = (mask & 2) != 0;
            Function3 changeCallback = (mask & 4) != 0 ? null : onChanged;
            actions.addCheckbox(checkboxText, checked, changeCallback);
        }

        public static void addEditTextDefault(DialogActions actions, CharSequence text, CharSequence hint, boolean singleLine, boolean selectAll, boolean showKeyboard, Function3 onChange, int mask) {
            CharSequence editText = (mask & 1) != 0 ? null : text;
            CharSequence hintText = (mask & 2) != 0 ? null : hint;
            boolean isSingleLine = (mask & 4) != 0 ? false : singleLine;
            boolean shouldSelectAll = (mask & 8) != 0 ? false : selectAll;
            // Unlike the other flags, bit 16 defaults showKeyboard to true, so mask 16 opens the
            // keyboard even when false was passed.
            boolean shouldShowKeyboard = (mask & 16) != 0 ? true : showKeyboard;
            Function3 changeCallback = (mask & 32) != 0 ? null : onChange;
            actions.addEditText(editText, hintText, isSingleLine, shouldSelectAll, shouldShowKeyboard, changeCallback);
        }
    }
}
