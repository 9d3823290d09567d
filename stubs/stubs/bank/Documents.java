/*
 * Bank gateway stand-in (stubs.bank): downloadFile on download/{bankCode}/{message}. Not part of the
 * app. The body is DownloadRequest{downloadType, downloadData{transactionId}, fileHash (the IV)};
 * the reply is the document, a one-page PDF written here from the stored data (a transaction
 * confirmation from the history line, or a deposit regulation), AES-GCM encrypted as the app expects,
 * in the JSON the app reads it as: PdfResponse{fileName, pdf (the encrypted bytes, Base64)}.
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class Documents {
    private Documents() {
    }

    static void register(BankGateway gateway) {
        gateway.register("downloadFile", "T", Documents::download);
    }

    static Reply download(Call call) throws Exception {
        JsonNode request = call.body == null ? BankData.JSON.createObjectNode() : BankData.JSON.readTree(call.body);
        String id = request.path("downloadData").path("transactionId").asText("");
        String password = call.get("downloadFilePassword");
        String iv = request.path("fileHash").asText("");
        if (password == null || iv.isEmpty()) {
            return Reply.status("BAD_REQUEST", "WRONG_INPUT");
        }
        boolean confirmation = "TRANSACTION_CONFIRMATION".equals(request.path("downloadType").asText());
        List<String> lines = confirmation ? confirmation(call, id) : regulation(call, id);
        if (lines == null) {
            return Reply.status("NOT_FOUND", "WRONG_INPUT");
        }
        byte[] pdf = pdf(lines);
        com.fasterxml.jackson.databind.node.ObjectNode file = BankData.JSON.createObjectNode();
        file.put("fileName", (confirmation ? "potwierdzenie_" : "regulamin_") + id.replaceAll("[^A-Za-z0-9_-]", "") + ".pdf");
        file.put("pdf", GatewayCrypto.encryptFile(pdf, password, call.profile.profileId, Base64.getDecoder().decode(iv)));
        return Reply.file(BankData.JSON.writeValueAsBytes(file));
    }

    static List<String> confirmation(Call call, String itemId) {
        for (BankData.Account account : call.customer.accounts) {
            for (BankData.HistoryEntry entry : account.history) {
                if (entry.itemId.equals(itemId)) {
                    boolean debit = "DEBIT".equals(entry.category);
                    List<String> lines = new ArrayList<>();
                    lines.add(call.bank.name);
                    lines.add("Potwierdzenie operacji " + entry.itemId);
                    lines.add("");
                    lines.add("Data ksiegowania: " + entry.bookingDate);
                    lines.add("Rodzaj: " + AccountOperations.typeLabel(entry.type));
                    lines.add((debit ? "Z rachunku: " : "Na rachunek: ") + account.accountNumber + " (" + call.customer.name + ")");
                    lines.add((debit ? "Odbiorca: " : "Nadawca: ") + (entry.counterpartyName == null ? "" : entry.counterpartyName)
                            + (entry.counterpartyAccount == null ? "" : ", " + entry.counterpartyAccount));
                    lines.add("Tytul: " + entry.title);
                    lines.add("Kwota: " + BankData.amount(entry.amount) + " " + entry.currency);
                    return lines;
                }
            }
        }
        return null;
    }

    static List<String> regulation(Call call, String id) {
        for (JsonNode product : call.data.investmentProducts) {
            for (JsonNode regulation : product.path("regulations")) {
                if (regulation.path("id").asText().equals(id)) {
                    List<String> lines = new ArrayList<>();
                    lines.add(call.bank.name);
                    lines.add("Regulamin " + regulation.path("filename").asText());
                    lines.add("");
                    lines.add("Dotyczy: " + product.path("name").asText() + ", oprocentowanie " + product.path("percentage").asText() + "%");
                    return lines;
                }
            }
        }
        return null;
    }

    /** A one-page PDF with the lines in Helvetica (letters outside ASCII lose their marks). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            String ascii = Normalizer.normalize(line.replace('ł', 'l').replace('Ł', 'L'), Normalizer.Form.NFD)
                    .replaceAll("[^\\x20-\\x7e]", "");
            text.append('(').append(ascii.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }
}
