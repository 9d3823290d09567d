package pl.com.bravivex.mobilenet.view.activity.transfers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.bravivex.mobilenet.view.activity.AppDriver;
import pl.com.bravivex.mobilenet.view.activity.UserSession;

@RunWith(RobolectricTestRunner.class)
public class DomesticTransferTest {
    private UserSession session;
    private AppDriver app;

    @Before
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        session = UserSession.start().pairJan();
        app = session.app;
    }

    @After
    public void stop() {
        session.stop();
    }

    private void step(String name, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            System.out.println("XX " + name + " " + t);
            for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("app") || e.getClassName().startsWith("pl") || e.getClassName().startsWith("stubs")) System.out.println("   at " + e);
            if (t.getCause() != null) System.out.println("   cause " + t.getCause());
        }
        System.out.println("SS " + name + " :: " + session.screen() + " msg " + app.message());
    }

    @Test
    public void explore() {
        step("login", () -> { });
        step("tab", () -> app.tap("navigation_transfers").settle(1000));
        step("tile", () -> app.tap("Przelew krajowy").settle(1500));
        step("sender", () -> app.tap("sender_account_layout").settle(1500));
        step("senderBack", () -> app.back());
        step("recipients", () -> app.tap("transfer_domestic_show_recipients_layout").settle(1500));
        step("recipientPick", () -> app.tap("Anna").settle(1000));
        step("fast", () -> app.tap("immediate_transfer_choice_button").settle(1000));
        step("fastBack", () -> app.back());
        step("fill", () -> {
            session.type("transfer_title_text_field", "Czynsz");
            session.type("transfer_amount_text_field", "100,00");
        });
        step("send", () -> app.tap("send_domestic_transfer_button").settle(1500));
        step("continue", () -> app.tap("send_transfer_button").settle(500));
        step("pin", () -> app.keys(UserSession.PIN).tap("confirm_transfer_button").settle(1500));
        step("next", () -> System.out.println("BAL " + session.customer(0).accounts.get(0).balance + " anna " + session.customer(1).accounts.get(0).balance));
        step("own", () -> { app.back(); app.back(); app.tap("navigation_transfers").settle(1000); app.tap("Przelew własny").settle(1500); });
        step("ownRecipient", () -> app.tap("own_recipient_account_layout").settle(1500));
        step("ownPick", () -> app.tap("Konto oszczędnościowe").settle(1000));
        step("ownFill", () -> session.type("transfer_own_amount_text_field", "50,00"));
        step("ownSend", () -> app.tap("send_own_transfer_button").settle(1500));
        step("ownConfirm", () -> app.tap("own_confirm_transfer_button").settle(1500));
        step("topup", () -> { app.back(); app.back(); app.tap("navigation_transfers").settle(1000); app.tap("Doładowanie telefonu").settle(1500); });
        step("operator", () -> app.tap("operator_select_field").settle(1500));
        step("operatorPick", () -> app.tap("Operator A").settle(1000));
        step("amounts", () -> app.tap("amount_select_layout").settle(1500));
        step("amountPick", () -> app.tap("50,00").settle(1000));
        step("phone", () -> { session.type("phone_number_text_field", "600100200"); app.tap("top_up_regulation_checkbox"); });
        step("topupSend", () -> app.tap("send_top_up_button").settle(1500));
        step("topupContinue", () -> app.tap("send_transfer_button").settle(500));
        step("topupPin", () -> app.keys(UserSession.PIN).tap("confirm_transfer_button").settle(1500));
        step("vat", () -> { app.back(); app.back(); app.tap("navigation_transfers").settle(1000); app.tap("Przelew VAT").settle(1500); });
        step("vatFill", () -> {
            session.type("recipient_account_number_text_field", "66 8002 0004 0000 0000 0002 2001");
            session.type("recipient_name_text_field", "Anna Nowak");
            session.type("recipient_tax_identifier_text_field", "5260250274");
            session.type("vat_invoice_number_text_field", "FV 1/2026");
            session.type("gross_amount_text_field", "123,00");
            session.type("vat_amount_text_field", "23,00");
        });
        step("vatSend", () -> app.tap("send_vat_transfer_button").settle(1500));
        step("vatContinue", () -> app.tap("send_transfer_button").settle(500));
        step("vatPin", () -> app.keys(UserSession.PIN).tap("confirm_transfer_button").settle(1500));
        step("vatt", () -> { app.back(); app.back(); app.tap("navigation_transfers").settle(1000); app.tap("Przeksięgowanie VAT").settle(1500); });
        step("vattRecipient", () -> app.tap("vat_transmission_recipient_account_layout").settle(1500));
        step("vattPick", () -> app.tap("Rachunek VAT firmowy").settle(1000));
        step("vattFill", () -> {
            session.type("transfer_tax_identifier_text_field", "5260250274");
            session.type("transfer_invoice_number_text_field", "FV 2/2026");
            session.type("transfer_amount_text_field", "30,00");
        });
        step("vattSend", () -> app.tap("send_vat_transmission_transfer_button").settle(1500));
        step("vattConfirm", () -> app.tap("confirm_transfer_button").settle(1500));
        step("tax", () -> { app.back(); app.back(); app.tap("navigation_transfers").settle(1000); app.tap("Przelew podatkowy").settle(1500); });
        step("taxForm", () -> app.tap("tax_form_code_layout").settle(1500));
        step("taxFormPick", () -> app.tap("PIT-37").settle(1000));
        step("taxRecipients", () -> app.tap("show_recipients_layout").settle(1500));
        step("taxRecipientsBack", () -> app.back());
    }
}
