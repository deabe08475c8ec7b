/*
 * Walks the merchant registration screens by clicking views and idling the main looper, then reads
 * the backend's stored state to check what arrived. fillForm, chooseStateAndPlace, enterPayment
 * and scan each perform one screen's steps and leave the looper idle, so the next step finds the
 * next screen ready. The pending-merchant tests enter through login, which hands over to
 * RegistrationActivity at the progress screen. The payment is refused or validated depending on
 * whether a matching received payment was placed in the backend beforehand. A scanned serial
 * either gets a refusal toast or joins a device from stock.
 */
package com.alvivel.core.registration.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivel.testsupport.Host;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.util.ResourceIds2;
import standin.backend.State;

/**
 * A new merchant's form, confirmed, reaches the backend; the registration payment and the
 * device that joins the merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * fillForm types only 50000001-0, while the backend's registration is looked up under this
     * full value.
     */
    private static final String RIF = "J-50000001-0";

    /**
     * Order matters: form, submit, place choice, summary, confirm dialog; each click is followed
     * by an idle so the next fragment exists.
     */
    @Test
    public void newMerchantFormConfirmedReachesTheBackend() {
        View register = Host.startToLogin().findViewById(com.alvivel.core.menu.presentation.ViewIds.firstButton);
        assertEquals(View.VISIBLE, register.getVisibility());
        register.performClick();
        RegistrationActivity reg = Host.follow(RegistrationActivity.class, 5000);
        fillForm(reg);
        reg.findViewById(ViewIds.button1).performClick();
        idle();

        chooseStateAndPlace(reg);
        // The place info string is formatted with the place's name and address joined by a
        // newline.
        assertTrue(texts(reg), Host.texts(reg).contains(reg.getString(StringResources.placeInfo, "AGENTE CENTRO\nAV URDANETA, LOCAL 3")));
        reg.findViewById(ViewIds.primaryButton).performClick();
        idle();

        assertTrue(texts(reg), Host.texts(reg).contains("BODEGA NUEVA"));
        reg.findViewById(ViewIds.detailSecondaryButton).performClick();
        idle();
        // The dialog is found by its tag; the preceding idle lets the fragment transaction commit
        // first.
        DialogFragment confirm = (DialogFragment) reg.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        confirm.getView().findViewById(ResourceIds2.acceptButton).performClick();

        // Both conditions must hold: the backend has the registration and the activity has
        // finished itself.
        Host.waitUntil("the registration", 10000, () -> Host.backend().state().registration(RIF) != null && reg.isFinishing());
        State.Registration sent = Host.backend().state().registration(RIF);
        assertEquals("BODEGA NUEVA", sent.commerceName);
        assertEquals("30111222", sent.clientCI);
        assertEquals("01020000000000000009", sent.commerceAccount);
        // The device created for the registration's serial is checked for affProcess 20.
        assertEquals(20, Host.backend().state().device(sent.serial).affProcess);
    }

    @Test
    public void formWithARequiredFieldEmptyIsRefused() {
        // Launched directly without login, since only the form's validation is tested.
        RegistrationActivity reg = Host.launch(RegistrationActivity.class);
        fillForm(reg);
        // Clearing the name after a full fill leaves exactly one required field empty.
        type(reg, ViewIds.inputLayout7, "");
        reg.findViewById(ViewIds.button1).performClick();
        idle();

        // The screen stays on the form, only the emptied field shows an error, and nothing reaches
        // the backend.
        assertEquals(R.id.reg_registrationFragment, destination(reg));
        assertNotNull(((TextInputLayout) reg.findViewById(ViewIds.inputLayout7)).getError());
        assertNull(((TextInputLayout) reg.findViewById(ViewIds.inputLayout1)).getError());
        assertNull(Host.backend().state().registration(RIF));
    }

    @Test
    public void unpaidRegistrationPaymentIsRefused() {
        RegistrationActivity reg = openForThePendingMerchant();
        enterPayment(reg);

        // No received payment was added, so the refusal is expected in a dialog; dialogTexts reads
        // only dialog fragments.
        Host.waitUntil("the refusal", 10000, () -> String.valueOf(Host.dialogTexts(reg)).contains("Pago no verificado"));
        assertEquals(R.id.reg_confirmationFragment, destination(reg));
        // The pending merchant's device stays at 20.
        assertEquals(20, Host.backend().state().device("AF00000001").affProcess);
    }

    @Test
    public void paidRegistrationJoinsTheScannedDevice() {
        // The date and the 0102 bank code match what enterPayment enters, so the backend can
        // verify the payment.
        Host.backend().state().receivedPayments.add(new State.ReceivedPayment("04141234567", "0102", "15-01-2024"));
        RegistrationActivity reg = openForThePendingMerchant();
        enterPayment(reg);

        Host.waitUntil("the validated payment", 10000, () -> destination(reg) == R.id.reg_progressFragment);
        // After validation the progress screen reads 30 % and the validated status.
        assertEquals("30 %", text(reg, ViewIds.valueText));
        assertEquals("PAGO VALIDADO", text(reg, ViewIds.statusText));
        // cancelButton leaves the progress screen here and the flow moves on to the place choice.
        reg.findViewById(ViewIds.cancelButton).performClick();
        idle();

        chooseStateAndPlace(reg);
        // Only after a place is chosen must the scan button be shown.
        assertEquals(View.VISIBLE, reg.findViewById(ViewIds.actionButton).getVisibility());

        // A too-short serial is refused with a toast containing INVALIDO, and the stock keeps its
        // 3 devices.
        scan(reg, "WP4000");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("INVALIDO"));
        assertEquals(3, Host.backend().state().stock.size());

        // Lowercase input is accepted; the backend's device is then found under the upper-case
        // serial.
        scan(reg, "wp40000001");
        Host.waitUntil("the joined device", 10000, () -> destination(reg) == R.id.reg_progressFragment);
        State.Device device = Host.backend().state().device("WP40000001");
        // Joining sets affProcess 100 and the device's RIF, and takes one device from stock,
        // leaving 2.
        assertEquals(100, device.affProcess);
        assertEquals("J-40000001-0", device.deviceRif);
        assertEquals(2, Host.backend().state().stock.size());
        assertEquals("80 %", text(reg, ViewIds.valueText));
        // At 80 % the same button ends the flow and finishes the activity.
        reg.findViewById(ViewIds.cancelButton).performClick();
        assertTrue(reg.isFinishing());
    }

    /** The pending merchant of the stand-in's data logs in, and the login hands over to the registration at its step. */
    private static RegistrationActivity openForThePendingMerchant() {
        // These credentials belong to the pending merchant; follow allows 30 s because login and
        // the handover both call the backend.
        Host.submitLogin(Host.startToLogin(), "22333444", "4321");
        RegistrationActivity reg = Host.follow(RegistrationActivity.class, 30000);
        // The progress screen first reads 20 %, and cancelButton moves past it to the payment
        // form.
        assertEquals("20 %", text(reg, ViewIds.valueText));
        reg.findViewById(ViewIds.cancelButton).performClick();
        idle();
        return reg;
    }

    private static void enterPayment(RegistrationActivity reg) {
        // The price loads from the backend; text returns an empty string while the view is
        // missing, so the wait covers that too.
        Host.waitUntil("the price", 10000, () -> text(reg, ViewIds.textView9).length() > 0);
        type(reg, ViewIds.inputLayout15, "15-01-2024");
        select(reg, ViewIds.spinner7, 1);
        type(reg, ViewIds.inputLayout16, "1234567");
        select(reg, ViewIds.spinner8, 1);
        reg.findViewById(ViewIds.button1).performClick();
        idle();
        // The summary must list the bank as "0102 - BDV" before detailSecondaryButton confirms the
        // payment.
        assertTrue(texts(reg), Host.texts(reg).contains("0102 - BDV"));
        reg.findViewById(ViewIds.detailSecondaryButton).performClick();
        idle();
    }

    private static void fillForm(RegistrationActivity reg) {
        // select position 1 needs at least two entries, so the loaded activities are awaited
        // before typing.
        Host.waitUntil("the economic activities", 10000, () -> spinner(reg, ViewIds.spinner4).getCount() > 1);
        type(reg, ViewIds.inputLayout1, "PEDRO PEREZ");
        type(reg, ViewIds.inputLayout2, "30111222");
        type(reg, ViewIds.inputLayout3, "1234567");
        type(reg, ViewIds.inputLayout4, "pedro@example.com");
        type(reg, ViewIds.inputLayout5, "9876");
        type(reg, ViewIds.inputLayout6, "9876");
        type(reg, ViewIds.inputLayout7, "BODEGA NUEVA");
        type(reg, ViewIds.inputLayout8, "50000001-0");
        type(reg, ViewIds.inputLayout9, "CARACAS");
        type(reg, ViewIds.inputLayout10, "AV BARALT 10");
        type(reg, ViewIds.inputLayout11, "CENTRO");
        type(reg, ViewIds.inputLayout12, "1010");
        type(reg, ViewIds.inputLayout13, "01020000000000000009");
        type(reg, ViewIds.inputLayout14, "01020000000000000009");
        select(reg, ViewIds.spinner4, 1);
        select(reg, ViewIds.spinner5, 1);
        select(reg, ViewIds.spinner6, 1);
    }

    /** The stand-in's first state and municipality with devices in stock, and its one place there. */
    private static void chooseStateAndPlace(RegistrationActivity reg) {
        // Entries load from the backend; each select idles the looper before the next one.
        Host.waitUntil("the states", 10000, () -> spinner(reg, ViewIds.secondSpinner).getCount() > 1);
        select(reg, ViewIds.secondSpinner, 1);
        select(reg, ViewIds.firstSpinner, 1);
        reg.findViewById(ViewIds.secondaryButton).performClick();
        idle();

        RecyclerView places = reg.findViewById(ViewIds.recyclerView);
        // The list is measured and laid out by hand at 1080x1920; without a layout,
        // findViewHolderForAdapterPosition finds no holder and returns null.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 1080, 1920);
        // Exactly one place must be offered for the chosen state and municipality.
        assertEquals(1, places.getAdapter().getItemCount());
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    /** The scanner's answer, as the camera's activity gives it back. */
    private static void scan(RegistrationActivity reg, String serial) {
        // The click must start an activity for result, which is then taken from the shadow's
        // queue.
        reg.findViewById(ViewIds.actionButton).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(reg).getNextStartedActivityForResult();
        // Null here means the button started no activity.
        assertFalse(started == null);
        // The result is fed back as RESULT_OK, with the serial under zxing's scan result extra,
        // the way a camera scanner returns it.
        shadowOf(reg).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, serial));
        idle();
    }

    private static int destination(RegistrationActivity reg) {
        // Reads the destination of the NavController bound to the fragment container.
        return Navigation.findNavController(reg, ViewIds.fragmentContainer).getCurrentDestination().getId();
    }

    /**
     * Expects a TextInputLayout holding an EditText; an empty string clears the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    private static Spinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void select(Activity activity, int id, int position) {
        // false turns off the selection animation; the idle lets the selection listener run before
        // the caller goes on.
        spinner(activity, id).setSelection(position, false);
        idle();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view yields an empty string instead of throwing, so polling callers can use it
        // before the view exists.
        return view == null ? "" : view.getText().toString();
    }

    private static String texts(Activity activity) {
        return Host.texts(activity).toString();
    }

    private static void idle() {
        // Runs only the tasks posted to the main looper; background work needs Host.waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
