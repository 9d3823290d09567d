/*
 * Mutable Lombok data bean grouping a download type, its payload and a file hash, with a builder
 * and both constructors.
 */
package pl.com.bravivex.mobilenet.model.file;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DownloadRequest {

    private DownloadType downloadType;
    private DownloadData downloadData;
    private byte[] fileHash;

}
