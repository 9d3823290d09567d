/*
 * Pairs a file name with raw PDF bytes through hand-written getters and setters, while Lombok adds
 * only the two constructors, so equals stays identity-based.
 */
package pl.com.bravivex.mobilenet.client.model.domain.response;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class PdfResponse {

    private String fileName;
    private byte[] pdf;

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the stored array reference rather than a copy, so caller edits show through here.
     */
    public byte[] getPdf() {
        return pdf;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPdf(byte[] pdf) {
        this.pdf = pdf;
    }
}
